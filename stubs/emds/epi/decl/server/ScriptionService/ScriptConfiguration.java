// Stand-in for the host platform.
package emds.epi.decl.server.ScriptionService;

import emds.epi.decl.modell.*;
import emds.util.type.Parameter;

import java.util.List;

public class ScriptConfiguration
{
   Reference<JarFile> jarReference;
   String script;
   List<Parameter> scriptParameters;
   String imports;

   public void setJarReference(Reference<JarFile> jarReference)
   {
      this.jarReference = jarReference;
   }

   public void setLanguage(String language)
   {
   }

   public void setScript(String script)
   {
      this.script = script;
   }

   public void setScriptParameters(List<Parameter> scriptParameters)
   {
      this.scriptParameters = scriptParameters;
   }

   public void setImports(String imports)
   {
      this.imports = imports;
   }
}
