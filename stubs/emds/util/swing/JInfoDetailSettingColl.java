// Stand-in for the host platform.
package emds.util.swing;

import java.awt.*;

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
      JPanel row = row(label, component);
      row.setMaximumSize(new Dimension(Integer.MAX_VALUE, row.getPreferredSize().height));
   }

   public void appendSized(JComponent component)
   {
      appendSized(null, component);
   }

   public void appendSized(String label, JComponent component)
   {
      row(label, component);
   }

   private JPanel row(String label, JComponent component)
   {
      JPanel row = new JPanel(new BorderLayout(5, 0));
      if (label != null)
      {
         row.add(new JLabel(label), BorderLayout.WEST);
      }
      row.add(component);
      add(row);
      return row;
   }
}
