/*
 * Writes the import text and Java source of a JavaAdapterConfig into one documentation text
 * section, for elements whose type key matches getSupportedType.
 */
package emds.epi.impl.adapter.java;

import emds.epi.decl.modell.ProcessScenario;
import emds.epi.decl.modell.ScenarioElement;
import emds.epi.decl.server.documentation.DocuContainer;
import emds.epi.decl.server.documentation.DocuTypeEmitter;
import emds.epi.decl.server.documentation.EmitterBase;

import javax.xml.stream.XMLStreamWriter;

/**
 * Documentation emitter - used for presenting the java script configuration for the java script adapter.
 */
public class JavaOutboundDocu implements DocuTypeEmitter
{

   @Override
   public String getSupportedType()
   {
      // The cast in emitTypeInfo assumes that every element handed over for this key is a
      // JavaAdapterConfig.
      return "Channel.JavaAdapterConfig";
   }

   @Override
   public void emitTypeInfo(DocuContainer parent, ProcessScenario scenario, XMLStreamWriter writer,  ScenarioElement element) throws Exception
   {
      JavaAdapterConfig javaConfig=(JavaAdapterConfig)element;  
      // Both texts are written between one begin and end pair, and the end call must follow them.
      EmitterBase.beginTextSection(writer);
      EmitterBase.emitTextElement(writer, "Import", javaConfig.getImportDefinition());
      EmitterBase.emitTextElement(writer, "Java source", javaConfig.getJavaSourceCode());
      EmitterBase.endTextSection(writer);
   }

}
