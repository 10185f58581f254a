// Stand-in for the host platform.
package emds.epi.decl.server.communicationengine.data;

import java.util.*;

public class AdapterDetailList
{
   private final List<Object[]> data = new ArrayList<Object[]>();

   public void addAdapterDetail(String group, String key, Object value)
   {
      data.add(new Object[] {group, key, value});
   }

   public List<Object[]> getData()
   {
      return data;
   }
}
