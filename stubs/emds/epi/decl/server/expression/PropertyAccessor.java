// Stand-in for the host platform.
package emds.epi.decl.server.expression;

public abstract class PropertyAccessor
{
   public abstract void execute() throws Exception;
}
