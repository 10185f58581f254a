// Stand-in for the host platform.
package emds.epi.graph.dialogs.szenariotest;

import javax.swing.JTextArea;

public class JMessagePanel extends JTextArea
{
   private static JMessagePanel panel;

   public static synchronized JMessagePanel getOrCreatePanel()
   {
      if (panel == null)
      {
         panel = new JMessagePanel();
      }
      return panel;
   }

   public void addMessageEntry(String text, boolean unused)
   {
      append(text + "\n");
   }
}
