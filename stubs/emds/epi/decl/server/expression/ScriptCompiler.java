// Stand-in for the host platform.
package emds.epi.decl.server.expression;

import emds.epi.decl.exceptions.TechnicalException;
import emds.epi.decl.modell.*;
import emds.util.type.*;

import java.net.*;
import java.util.List;

import org.codehaus.janino.ClassBodyEvaluator;

public class ScriptCompiler<T>
{
   private final Reference<JarFile> jar;
   private final Class<T> baseClass;
   private final String[] defaultImports;
   private final StringBuilder body;

   public ScriptCompiler(Channel channel, Reference<JarFile> jar, String imports, List<Parameter> parameters, Class<T> baseClass, String source, String[] defaultImports)
   {
      this.jar = jar;
      this.baseClass = baseClass;
      this.defaultImports = defaultImports;
      body = new StringBuilder(imports == null ? "" : imports).append('\n');
      for (Parameter p : parameters)
      {
         body.append("public ").append(PredefinedType.javaClassOf(p.getType()).getName()).append(' ').append(p.getName()).append(";\n");
      }
      body.append("public void execute() throws Exception {\n").append(source == null ? "" : source).append("\n}\n");
   }

   public Class<? extends T> compile() throws TechnicalException
   {
      try
      {
         ClassBodyEvaluator evaluator = new ClassBodyEvaluator();
         evaluator.setExtendedClass(baseClass);
         evaluator.setDefaultImports(defaultImports);
         ClassLoader parent = baseClass.getClassLoader();
         if (jar != null)
         {
            parent = new URLClassLoader(new URL[] {jar.get().getFile().toURI().toURL()}, parent);
         }
         evaluator.setParentClassLoader(parent);
         evaluator.cook(body.toString());
         return evaluator.getClazz().asSubclass(baseClass);
      }
      catch (Exception e)
      {
         throw new TechnicalException(e.getMessage(), e, false);
      }
   }
}
