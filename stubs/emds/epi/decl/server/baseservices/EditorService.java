// Stand-in for the host platform.
package emds.epi.decl.server.baseservices;

import emds.epi.decl.modell.ProcessScenario;

public class EditorService
{
   private ProcessScenario currentProcessScenario;

   public ProcessScenario getCurrentProcessScenario()
   {
      return currentProcessScenario;
   }

   public void setCurrentProcessScenario(ProcessScenario currentProcessScenario)
   {
      this.currentProcessScenario = currentProcessScenario;
   }
}
