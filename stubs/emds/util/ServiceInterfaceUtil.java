// Stand-in for the host platform.
package emds.util;

import emds.epi.decl.modell.*;
import emds.util.type.Parameter;

import java.util.List;

public class ServiceInterfaceUtil
{
   private final ProcessScenario scenario;

   public ServiceInterfaceUtil(ProcessScenario scenario)
   {
      this.scenario = scenario;
   }

   public ServiceInterface createDefaultServiceInterface(Channel channel, ServiceExchangePattern pattern, String name, boolean unused, List<Parameter> parameters)
   {
      ServiceInterface serviceInterface = new ServiceInterface(scenario.newId(), name, pattern);
      if (parameters != null)
      {
         serviceInterface.setParameter(parameters);
      }
      scenario.store(serviceInterface);
      channel.setDefaultOperation(new Reference<ServiceInterface>(serviceInterface));
      return serviceInterface;
   }
}
