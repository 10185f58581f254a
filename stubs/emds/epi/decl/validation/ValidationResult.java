// Stand-in for the host platform.
package emds.epi.decl.validation;

import emds.epi.decl.modell.Reference;

import java.util.*;

public class ValidationResult
{
   public record Entry(ValidationType type, Reference<?> reference, Object detail, String elementName, String message)
   {
   }

   private final List<Entry> results = new ArrayList<Entry>();

   public void addResult(ValidationType type, Reference<?> reference, Object detail, String elementName, String message)
   {
      results.add(new Entry(type, reference, detail, elementName, message));
   }

   public List<Entry> getResults()
   {
      return results;
   }
}
