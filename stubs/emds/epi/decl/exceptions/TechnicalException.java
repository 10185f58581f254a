// Stand-in for the host platform.
package emds.epi.decl.exceptions;

public class TechnicalException extends EpiBaseException
{
   public TechnicalException(String message, boolean unused)
   {
      super(message);
   }

   public TechnicalException(String message, Throwable cause, boolean unused)
   {
      super(message, cause);
   }
}
