// Stand-in for the host platform.
package emds.epi.impl.validation;

import emds.epi.decl.modell.ScenarioElement;
import emds.epi.decl.validation.*;

public class ValidationHelper
{
   public static void checkNullString(ScenarioElement element, String value, String message, ValidationResult result)
   {
      if (value == null || value.isEmpty())
      {
         result.addResult(ValidationType.ERROR, element.getReference(), null, element.getName(), message);
      }
   }
}
