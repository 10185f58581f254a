// Stand-in for the host platform.
package emds.epi.decl.modell;

public class Reference<T extends ScenarioElement>
{
   private final T target;

   public Reference(T target)
   {
      this.target = target;
   }

   public T get()
   {
      return target;
   }
}
