// Stand-in for the host platform.
package emds.epi.decl.validation;

public enum ValidationType
{
   ERROR
}
