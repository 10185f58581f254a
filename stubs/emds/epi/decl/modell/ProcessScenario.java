// Stand-in for the host platform.
package emds.epi.decl.modell;

import java.util.*;
import java.util.stream.Collectors;

public class ProcessScenario implements ProcessScenarioReader
{
   private final String uniqueId;
   private final Map<Long, ScenarioElement> elements = new LinkedHashMap<Long, ScenarioElement>();
   private long lastId;

   public ProcessScenario(String uniqueId)
   {
      this.uniqueId = uniqueId;
   }

   public String getUnqiueID()
   {
      return uniqueId;
   }

   public long newId()
   {
      return ++lastId;
   }

   public void store(ScenarioElement element)
   {
      elements.put(element.getId(), element);
   }

   @Override
   public ScenarioElement load(Reference<?> reference)
   {
      return elements.get(reference.get().getId());
   }

   public <T> List<T> getElements(Class<T> type)
   {
      return elements.values().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
   }
}
