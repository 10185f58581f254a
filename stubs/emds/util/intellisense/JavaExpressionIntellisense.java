// Stand-in for the host platform.
package emds.util.intellisense;

import emds.epi.decl.intellisense.*;
import emds.util.type.*;

import java.util.*;
import java.util.regex.*;

public class JavaExpressionIntellisense
{
   private static final Pattern word = Pattern.compile("(?:(\\w+)\\.)?(\\w*)$");
   private final Class<?> context;
   private List<String> imports = new ArrayList<String>();
   private List<JavaVariableDeclaration> localVars = new ArrayList<JavaVariableDeclaration>();
   private ClassLoader extClassLoader;

   public JavaExpressionIntellisense(Class<?> context)
   {
      this.context = context;
   }

   public void setSupportXPath(boolean supportXPath)
   {
   }

   public List<String> getImports()
   {
      return imports;
   }

   public void setImports(List<String> imports)
   {
      this.imports = imports;
   }

   public void setExtClassLoader(ClassLoader extClassLoader)
   {
      this.extClassLoader = extClassLoader;
   }

   public void setLocalVars(List<JavaVariableDeclaration> localVars)
   {
      this.localVars = localVars;
   }

   public boolean isContextChar(char character)
   {
      return character == '.';
   }

   public String createXPath(String xpathFragment, String variable, String typeName)
   {
      return null;
   }

   public ContextInfo inferContext(String text, List<Parameter> params)
   {
      Matcher m = word.matcher(text);
      m.find();
      TreeSet<String> names = new TreeSet<String>();
      if (m.group(1) == null)
      {
         params.forEach(p -> names.add(p.getName()));
         localVars.forEach(v -> names.add(v.name()));
         addMethods(context, names);
      }
      else
      {
         addMethods(typeOf(m.group(1), params), names);
      }
      names.removeIf(name -> !name.startsWith(m.group(2)));
      return new ContextInfo(new ArrayList<String>(names));
   }

   private Class<?> typeOf(String variable, List<Parameter> params)
   {
      for (Parameter p : params)
      {
         if (p.getName().equals(variable))
         {
            return PredefinedType.javaClassOf(p.getType());
         }
      }
      for (JavaVariableDeclaration v : localVars)
      {
         if (v.name().equals(variable))
         {
            List<String> packages = new ArrayList<String>(List.of("", "java.lang."));
            imports.forEach(i -> packages.add(i.substring(0, i.lastIndexOf('.') + 1)));
            for (String p : packages)
            {
               try
               {
                  return Class.forName(p + v.typeName(), false, extClassLoader);
               }
               catch (ClassNotFoundException e)
               {
                  // try the next one
               }
            }
         }
      }
      return null;
   }

   private static void addMethods(Class<?> type, TreeSet<String> names)
   {
      if (type != null)
      {
         Arrays.stream(type.getMethods()).forEach(method -> names.add(method.getName()));
      }
   }
}
