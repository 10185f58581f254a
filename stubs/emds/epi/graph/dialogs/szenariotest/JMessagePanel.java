// Stand-in for the host platform.
package emds.epi.graph.dialogs.szenariotest;

import javax.swing.JTextArea;

public class JMessagePanel extends JTextArea
{
   private static final JMessagePanel panel = new JMessagePanel();

   private JMessagePanel()
   {
      super(5, 60);
   }

   public static JMessagePanel getOrCreatePanel()
   {
      return panel;
   }

   public void addMessageEntry(String text, boolean unused)
   {
      append(text + "\n");
   }
}
