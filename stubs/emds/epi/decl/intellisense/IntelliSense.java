// Stand-in for the host platform.
package emds.epi.decl.intellisense;

import emds.util.type.Parameter;

import java.util.List;

public interface IntelliSense
{
   ContextInfo getContextMenu();

   ContextInfo inferContext(String text, List<Parameter> params);

   boolean isContextChar(char character);

   String createXPath(String xpathFragment, String variable, String typeName);
}
