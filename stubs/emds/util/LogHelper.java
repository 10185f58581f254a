// Stand-in for the host platform.
package emds.util;

public class LogHelper
{
   public static void logError(String text, Throwable error)
   {
      System.err.println(text + " " + error);
   }
}
