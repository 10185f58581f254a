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

   public Class<?> getJavaClass()
   {
      return javaClass;
   }
}
