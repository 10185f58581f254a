// Stand-in for the host platform.
package emds.epi.decl.validation;

import emds.epi.decl.modell.*;

public interface ChannelValidator
{
   void validateChannel(ProcessScenarioReader scenario, Channel element, ValidationResult result);

   boolean needNullReferenceValidation(Channel element);
}
