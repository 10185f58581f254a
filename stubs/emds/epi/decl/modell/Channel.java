// Stand-in for the host platform.
package emds.epi.decl.modell;

import emds.epi.decl.exceptions.EpiBaseException;
import emds.util.type.TypeHelper;

import java.util.List;

public class Channel extends ScenarioElement
{
   private final String processScenario;
   private Reference<ServiceInterface> defaultOperation;

   public Channel(String processScenario, long id)
   {
      super(id, null);
      this.processScenario = processScenario;
   }

   public Reference<ServiceInterface> getDefaultOperation()
   {
      return defaultOperation;
   }

   public void setDefaultOperation(Reference<ServiceInterface> defaultOperation)
   {
      this.defaultOperation = defaultOperation;
   }

   public String getQualifiedName()
   {
      return processScenario + "." + getName();
   }

   public String getChannelTypeName()
   {
      return getClass().getSimpleName();
   }

   public void getReferenceElements(ProcessScenarioReader scenario, List<Reference<?>> referenceList)
   {
      referenceList.add(defaultOperation);
   }

   public void copyState(ProcessScenario scenario, Channel target) throws EpiBaseException
   {
      ServiceInterface source = (ServiceInterface) scenario.load(defaultOperation);
      ServiceInterface copy = new ServiceInterface(scenario.newId(), source.getName(), source.getPattern());
      copy.setParameter(TypeHelper.cloneParameterList(source.getParameter()));
      scenario.store(copy);
      target.setDefaultOperation(new Reference<ServiceInterface>(copy));
   }
}
