// Stand-in for the host platform.
package emds.util.swing;

import java.awt.Dimension;

import javax.swing.*;

public class JInfoDetailSettingColl extends JPanel
{
   private JInfoDetailCallback callback;

   public JInfoDetailSettingColl()
   {
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
   }

   public void setCallback(JInfoDetailCallback callback)
   {
      this.callback = callback;
      ToolTipManager.sharedInstance().registerComponent(this);
   }

   @Override
   public String getToolTipText()
   {
      return callback == null ? null : callback.getDetailInfo();
   }

   public void setDescription(String description)
   {
      add(new JLabel(description), 0);
   }

   public void append(String label, JComponent component)
   {
      component.setMaximumSize(new Dimension(Integer.MAX_VALUE, component.getPreferredSize().height));
      appendSized(label, component);
   }

   public void appendSized(JComponent component)
   {
      component.setAlignmentX(LEFT_ALIGNMENT);
      add(component);
   }

   public void appendSized(String label, JComponent component)
   {
      add(new JLabel(label));
      appendSized(component);
   }
}
