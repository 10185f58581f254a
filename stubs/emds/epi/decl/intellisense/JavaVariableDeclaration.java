// Stand-in for the host platform.
package emds.epi.decl.intellisense;

public record JavaVariableDeclaration(String name, String typeName)
{
}
