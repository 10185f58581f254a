// Stand-in for the host platform.
package emds.epi.decl.server.documentation;

public class DocuContainer
{
}
