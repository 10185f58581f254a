// Stand-in for the host platform.
package emds.util.type;

public class PropertyTypes
{
   public static String[] defaultImports()
   {
      return new String[] {"java.util.*", "java.math.*"};
   }
}
