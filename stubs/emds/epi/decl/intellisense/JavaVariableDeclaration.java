// Stand-in for the host platform.
package emds.epi.decl.intellisense;

public class JavaVariableDeclaration
{
   private final String name;
   private final String typeName;

   public JavaVariableDeclaration(String name, String typeName)
   {
      this.name = name;
      this.typeName = typeName;
   }

   public String getName()
   {
      return name;
   }

   public String getTypeName()
   {
      return typeName;
   }
}
