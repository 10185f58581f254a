// Stand-in for the host platform.
package emds.epi.graph;

import java.awt.Font;
import java.util.*;

import javax.swing.event.*;

public class GuiPreferences
{
   private static final List<ChangeListener> listeners = new ArrayList<ChangeListener>();
   private static Font scriptFont = new Font(Font.MONOSPACED, Font.PLAIN, 12);

   public static Font getPreferredScriptFont()
   {
      return scriptFont;
   }

   public static void setPreferredScriptFont(Font font)
   {
      scriptFont = font;
      ChangeEvent event = new ChangeEvent(new GuiPreferences());
      listeners.forEach(listener -> listener.stateChanged(event));
   }

   public static void addChangeListener(ChangeListener listener)
   {
      listeners.add(listener);
   }
}
