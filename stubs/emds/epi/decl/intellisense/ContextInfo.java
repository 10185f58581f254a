// Stand-in for the host platform.
package emds.epi.decl.intellisense;

import java.util.List;

public record ContextInfo(List<String> proposals)
{
}
