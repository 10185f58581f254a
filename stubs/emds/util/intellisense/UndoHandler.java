// Stand-in for the host platform.
package emds.util.intellisense;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

public class UndoHandler
{
   public static void attach(JTextComponent component, boolean unused)
   {
      UndoManager undo = new UndoManager();
      component.getDocument().addUndoableEditListener(undo);
      component.getInputMap().put(KeyStroke.getKeyStroke("control Z"), "undo");
      component.getInputMap().put(KeyStroke.getKeyStroke("control Y"), "redo");
      component.getActionMap().put("undo", action(() -> undo.canUndo(), undo::undo));
      component.getActionMap().put("redo", action(() -> undo.canRedo(), undo::redo));
   }

   private static AbstractAction action(java.util.function.BooleanSupplier possible, Runnable step)
   {
      return new AbstractAction()
      {
         @Override
         public void actionPerformed(ActionEvent e)
         {
            if (possible.getAsBoolean())
            {
               step.run();
            }
         }
      };
   }
}
