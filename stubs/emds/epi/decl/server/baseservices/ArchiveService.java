// Stand-in for the host platform.
package emds.epi.decl.server.baseservices;

import emds.epi.decl.exceptions.EpiBaseException;
import emds.epi.decl.modell.*;

import java.net.*;
import java.util.*;

public class ArchiveService
{
   public ClassLoader getScenarioClassLoader(String scenarioId) throws EpiBaseException
   {
      ProcessScenario scenario = ((EditorService) ServiceRegistry.getServiceInstance("EditorService", EditorService.class)).getCurrentProcessScenario();
      if (scenario == null || !scenario.getUnqiueID().equals(scenarioId))
      {
         throw new EpiBaseException("Unknown scenario " + scenarioId);
      }
      List<URL> urls = new ArrayList<URL>();
      try
      {
         for (JarFile jar : scenario.getElements(JarFile.class))
         {
            urls.add(jar.getFile().toURI().toURL());
         }
      }
      catch (MalformedURLException e)
      {
         throw new EpiBaseException(e.getMessage(), e);
      }
      return new URLClassLoader(urls.toArray(new URL[0]), getClass().getClassLoader());
   }
}
