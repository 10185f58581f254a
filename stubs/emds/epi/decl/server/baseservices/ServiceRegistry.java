// Stand-in for the host platform.
package emds.epi.decl.server.baseservices;

import java.util.*;

public class ServiceRegistry
{
   private static final Map<String, Object> services = new HashMap<String, Object>();

   public static synchronized Object getServiceInstance(String name, Class<?> type)
   {
      return services.computeIfAbsent(name, key ->
      {
         try
         {
            return type.getDeclaredConstructor().newInstance();
         }
         catch (ReflectiveOperationException e)
         {
            throw new IllegalStateException(e);
         }
      });
   }
}
