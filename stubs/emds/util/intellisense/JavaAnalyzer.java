// Stand-in for the host platform.
package emds.util.intellisense;

import emds.epi.decl.intellisense.JavaVariableDeclaration;

import java.util.*;
import java.util.regex.*;

public class JavaAnalyzer
{
   private static final Pattern declaration = Pattern.compile("\\b([A-Za-z_][\\w.]*)(?:<[^>]*>)?\\s+([A-Za-z_]\\w*)\\s*[=;]");

   public static List<String> analyzeImports(String text)
   {
      List<String> imports = new ArrayList<String>();
      for (String line : text.split("\n"))
      {
         if (line.trim().startsWith("import "))
         {
            imports.add(line.trim().substring(7).replace(";", "").trim());
         }
      }
      return imports;
   }

   public void setExtClassLoader(ClassLoader classLoader)
   {
   }

   public List<JavaVariableDeclaration> analyzeVariableDecls(Class<?> context, String text, List<String> imports)
   {
      List<JavaVariableDeclaration> decls = new ArrayList<JavaVariableDeclaration>();
      Matcher m = declaration.matcher(text);
      while (m.find())
      {
         decls.add(new JavaVariableDeclaration(m.group(2), m.group(1)));
      }
      return decls;
   }
}
