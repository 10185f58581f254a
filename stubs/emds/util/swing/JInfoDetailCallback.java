// Stand-in for the host platform.
package emds.util.swing;

public interface JInfoDetailCallback
{
   String getDetailInfo();
}
