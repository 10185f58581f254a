// Stand-in for the host platform.
package emds.epi.decl.modell;

public interface ProcessScenarioReader
{
   ScenarioElement load(Reference<?> reference);
}
