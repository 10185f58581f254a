// Stand-in for the host platform.
package emds.epi.decl.server.ScriptionService;

import emds.epi.decl.exceptions.*;
import emds.epi.decl.modell.Channel;
import emds.epi.decl.server.expression.*;
import emds.epi.decl.server.processengine.VariableContainer;
import emds.epi.impl.processengine.LocalVars;

import java.lang.reflect.Field;
import java.util.*;

public class ScriptService
{
   private final Map<String, Class<? extends PropertyAccessor>> scripts = new HashMap<String, Class<? extends PropertyAccessor>>();

   public void registerScript(Channel channel, String name, ScriptConfiguration configuration, String[] defaultImports) throws EpiBaseException
   {
      scripts.put(name, new ScriptCompiler<PropertyAccessor>(channel, configuration.jarReference, configuration.imports, configuration.scriptParameters, PropertyAccessor.class, configuration.script, defaultImports).compile());
   }

   public void removeScript(String name)
   {
      scripts.remove(name);
   }

   public VariableContainer executeScript(String name, VariableContainer variables) throws Exception
   {
      Class<? extends PropertyAccessor> type = scripts.get(name);
      if (type == null)
      {
         throw new TechnicalException("No script registered as " + name, false);
      }
      PropertyAccessor script = type.getDeclaredConstructor().newInstance();
      // the public fields are the parameters
      for (Field field : type.getFields())
      {
         if (variables.getProperties().containsKey(field.getName()))
         {
            field.set(script, variables.getProperties().get(field.getName()));
         }
      }
      script.execute();
      Map<String, Object> result = new HashMap<String, Object>();
      for (Field field : type.getFields())
      {
         result.put(field.getName(), field.get(script));
      }
      return new LocalVars(result);
   }
}
