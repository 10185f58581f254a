// Stand-in for the host platform.
package emds.epi.decl.intellisense;

import java.util.List;

public class ContextInfo
{
   private final List<String> proposals;

   public ContextInfo(List<String> proposals)
   {
      this.proposals = proposals;
   }

   public List<String> getProposals()
   {
      return proposals;
   }
}
