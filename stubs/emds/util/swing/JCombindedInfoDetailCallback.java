// Stand-in for the host platform.
package emds.util.swing;

import java.util.Arrays;
import java.util.stream.Collectors;

public class JCombindedInfoDetailCallback implements JInfoDetailCallback
{
   private final JInfoDetailCallback[] parts;

   public JCombindedInfoDetailCallback(JInfoDetailCallback[] parts)
   {
      this.parts = parts;
   }

   @Override
   public String getDetailInfo()
   {
      return Arrays.stream(parts).map(JInfoDetailCallback::getDetailInfo).collect(Collectors.joining(", "));
   }
}
