// Stand-in for the host platform.
package emds.epi.decl.modell;

public enum ServiceExchangePattern
{
   REQUEST_RESPONSE
}
