// Stand-in for the host platform.
package emds.epi.decl.modell;

public abstract class ScenarioElement
{
   private final long id;
   private String name;

   protected ScenarioElement(long id, String name)
   {
      this.id = id;
      this.name = name;
   }

   public long getId()
   {
      return id;
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public Reference<ScenarioElement> getReference()
   {
      return new Reference<ScenarioElement>(this);
   }

   @Override
   public String toString()
   {
      return name;
   }
}
