// Stand-in for the host platform.
package emds.util.swing;

import emds.epi.decl.modell.*;

import javax.swing.JComboBox;

public class ScenarioElementComboBox<T extends ScenarioElement> extends JComboBox<Object>
{
   private final Class<T> type;

   public ScenarioElementComboBox(Class<T> type)
   {
      this.type = type;
   }

   public void initialize(ProcessScenario scenario, String noneText)
   {
      removeAllItems();
      addItem(noneText);
      scenario.getElements(type).forEach(this::addItem);
   }

   public void selectByReference(Reference<T> reference)
   {
      setSelectedItem(reference == null ? getItemAt(0) : reference.get());
   }

   public Reference<T> getSelectedReference()
   {
      return type.isInstance(getSelectedItem()) ? new Reference<T>(type.cast(getSelectedItem())) : null;
   }
}
