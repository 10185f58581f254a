// Stand-in for the host platform.
package emds.epi.impl.processengine;

import emds.epi.decl.server.processengine.VariableContainer;

import java.util.Map;

public class LocalVars implements VariableContainer
{
   private final Map<String, Object> properties;

   public LocalVars(Map<String, Object> properties)
   {
      this.properties = properties;
   }

   @Override
   public Map<String, Object> getProperties()
   {
      return properties;
   }
}
