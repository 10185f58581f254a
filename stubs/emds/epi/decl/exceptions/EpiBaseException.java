// Stand-in for the host platform.
package emds.epi.decl.exceptions;

public class EpiBaseException extends Exception
{
   public EpiBaseException(String message)
   {
      super(message);
   }

   public EpiBaseException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
