// Stand-in for the host platform.
package emds.util.intellisense;

import emds.epi.decl.intellisense.IntelliSense;

import java.util.*;

import javax.swing.text.*;

import org.fife.ui.autocomplete.*;

public class TextUtil
{
   public static void attachAllExceptUndo(JTextComponent area, IntelliSense intelliSense, Object unused)
   {
      DefaultCompletionProvider provider = new DefaultCompletionProvider()
      {
         @Override
         protected List<Completion> getCompletionsImpl(JTextComponent component)
         {
            List<Completion> completions = new ArrayList<Completion>();
            String text = component.getText().substring(0, component.getCaretPosition());
            for (String proposal : intelliSense.inferContext(text, List.of()).proposals())
            {
               completions.add(new BasicCompletion(this, proposal));
            }
            return completions;
         }

         @Override
         public boolean isAutoActivateOkay(JTextComponent component)
         {
            int caret = component.getCaretPosition();
            return caret > 0 && intelliSense.isContextChar(component.getText().charAt(caret - 1));
         }
      };
      AutoCompletion completion = new AutoCompletion(provider);
      completion.setAutoActivationEnabled(true);
      completion.install(area);
   }
}
