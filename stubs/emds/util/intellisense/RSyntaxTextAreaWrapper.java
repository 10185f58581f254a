// Stand-in for the host platform.
package emds.util.intellisense;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;

public class RSyntaxTextAreaWrapper extends RSyntaxTextArea
{
   public RSyntaxTextAreaWrapper(int rows, int columns)
   {
      super(rows, columns);
   }
}
