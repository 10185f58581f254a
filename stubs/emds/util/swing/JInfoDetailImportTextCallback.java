// Stand-in for the host platform.
package emds.util.swing;

import javax.swing.JTextArea;

public class JInfoDetailImportTextCallback implements JInfoDetailCallback
{
   private final JTextArea area;

   public JInfoDetailImportTextCallback(JTextArea area)
   {
      this.area = area;
   }

   @Override
   public String getDetailInfo()
   {
      return area.getText().lines().filter(line -> line.trim().startsWith("import ")).count() + " imports";
   }
}
