// Stand-in for the host platform.
package emds.epi.decl.server.processengine;

import java.util.Map;

public interface VariableContainer
{
   Map<String, Object> getProperties();
}
