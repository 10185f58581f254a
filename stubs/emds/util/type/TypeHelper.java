// Stand-in for the host platform.
package emds.util.type;

import java.util.*;

public class TypeHelper
{
   public static List<Parameter> cloneParameterList(List<Parameter> list)
   {
      List<Parameter> copy = new ArrayList<Parameter>();
      for (Parameter p : list)
      {
         copy.add(new Parameter(p.getName(), p.getType(), p.getUsagePattern(), p.isRequired(), p.getDescription()));
      }
      return copy;
   }
}
