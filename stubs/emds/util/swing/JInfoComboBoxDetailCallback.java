// Stand-in for the host platform.
package emds.util.swing;

import javax.swing.JComboBox;

public class JInfoComboBoxDetailCallback implements JInfoDetailCallback
{
   private final String label;
   private final JComboBox<?> box;

   public JInfoComboBoxDetailCallback(String label, JComboBox<?> box)
   {
      this.label = label;
      this.box = box;
   }

   @Override
   public String getDetailInfo()
   {
      return label + box.getSelectedItem();
   }
}
