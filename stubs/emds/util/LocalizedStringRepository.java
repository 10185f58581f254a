// Stand-in for the host platform.
package emds.util;

import java.util.ResourceBundle;

public class LocalizedStringRepository
{
   private static final ResourceBundle texts = ResourceBundle.getBundle("strings");

   public static String get(String key)
   {
      return texts.containsKey(key) ? texts.getString(key) : key;
   }
}
