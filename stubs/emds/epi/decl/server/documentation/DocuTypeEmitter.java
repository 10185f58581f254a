// Stand-in for the host platform.
package emds.epi.decl.server.documentation;

import emds.epi.decl.modell.*;

import javax.xml.stream.XMLStreamWriter;

public interface DocuTypeEmitter
{
   String getSupportedType();

   void emitTypeInfo(DocuContainer parent, ProcessScenario scenario, XMLStreamWriter writer, ScenarioElement element) throws Exception;
}
