// Stand-in for the host platform.
package emds.epi.decl.server.ScriptionService;

import emds.epi.decl.exceptions.*;
import emds.epi.decl.modell.Channel;
import emds.epi.decl.server.expression.*;
import emds.epi.decl.server.processengine.VariableContainer;
import emds.epi.impl.processengine.LocalVars;
import emds.util.type.Parameter;

import java.util.*;

public class ScriptService
{
   private final Map<String, Class<? extends PropertyAccessor>> scripts = new HashMap<String, Class<? extends PropertyAccessor>>();
   private final Map<String, List<Parameter>> parameters = new HashMap<String, List<Parameter>>();

   public void registerScript(Channel channel, String name, ScriptConfiguration configuration, String[] defaultImports) throws EpiBaseException
   {
      scripts.put(name, new ScriptCompiler<PropertyAccessor>(channel, configuration.jarReference, configuration.imports, configuration.scriptParameters, PropertyAccessor.class, configuration.script, defaultImports).compile());
      parameters.put(name, configuration.scriptParameters);
   }

   public void removeScript(String name)
   {
      scripts.remove(name);
      parameters.remove(name);
   }

   public VariableContainer executeScript(String name, VariableContainer variables) throws Exception
   {
      Class<? extends PropertyAccessor> type = scripts.get(name);
      if (type == null)
      {
         throw new TechnicalException("No script registered as " + name, false);
      }
      PropertyAccessor script = type.getDeclaredConstructor().newInstance();
      Map<String, Object> values = variables.getProperties();
      for (Parameter p : parameters.get(name))
      {
         if (values.containsKey(p.getName()))
         {
            type.getField(p.getName()).set(script, values.get(p.getName()));
         }
      }
      script.execute();
      Map<String, Object> result = new HashMap<String, Object>();
      for (Parameter p : parameters.get(name))
      {
         result.put(p.getName(), type.getField(p.getName()).get(script));
      }
      return new LocalVars(result);
   }
}
