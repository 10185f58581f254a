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
            // called before the caret passes the typed character
            String text = component.getText();
            return component.getCaretPosition() < text.length() && intelliSense.isContextChar(text.charAt(component.getCaretPosition()));
         }
      };
      AutoCompletion completion = new AutoCompletion(provider);
      completion.setAutoActivationEnabled(true);
      completion.install(area);
   }
}
