// Stand-in for the host platform.
package emds.util.swing;

import emds.epi.graph.dialogs.PropertiesPanelDescriptor;
import emds.util.type.Parameter;

import java.util.stream.Collectors;

public class JInfoCalllbackProperty implements JInfoDetailCallback
{
   private final PropertiesPanelDescriptor panel;

   public JInfoCalllbackProperty(PropertiesPanelDescriptor panel)
   {
      this.panel = panel;
   }

   @Override
   public String getDetailInfo()
   {
      return panel.getProperties().stream().map(Parameter::getName).collect(Collectors.joining(", "));
   }
}
