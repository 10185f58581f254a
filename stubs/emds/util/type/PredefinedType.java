// Stand-in for the host platform.
package emds.util.type;

import java.util.Date;

public enum PredefinedType implements DataType
{
   STRING(String.class), INTEGER(Integer.class), LONG(Long.class), DOUBLE(Double.class), BOOLEAN(Boolean.class), DATE(Date.class);

   private final Class<?> javaClass;

   PredefinedType(Class<?> javaClass)
   {
      this.javaClass = javaClass;
   }

   // the Java class of a parameter's type: Object for any type that is not predefined
   public static Class<?> javaClassOf(DataType type)
   {
      return type instanceof PredefinedType ? ((PredefinedType) type).javaClass : Object.class;
   }
}
