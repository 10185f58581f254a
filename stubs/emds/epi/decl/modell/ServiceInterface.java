// Stand-in for the host platform.
package emds.epi.decl.modell;

import emds.util.type.Parameter;

import java.util.*;

public class ServiceInterface extends ScenarioElement
{
   private final ServiceExchangePattern pattern;
   private List<Parameter> parameter = new ArrayList<Parameter>();

   public ServiceInterface(long id, String name, ServiceExchangePattern pattern)
   {
      super(id, name);
      this.pattern = pattern;
   }

   public ServiceExchangePattern getPattern()
   {
      return pattern;
   }

   public List<Parameter> getParameter()
   {
      return parameter;
   }

   public void setParameter(List<Parameter> parameter)
   {
      this.parameter = parameter;
   }
}
