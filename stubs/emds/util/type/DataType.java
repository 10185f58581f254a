// Stand-in for the host platform.
package emds.util.type;

public interface DataType
{
}
