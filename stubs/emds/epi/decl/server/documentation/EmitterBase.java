// Stand-in for the host platform.
package emds.epi.decl.server.documentation;

import javax.xml.stream.*;

public class EmitterBase
{
   public static void beginTextSection(XMLStreamWriter writer) throws XMLStreamException
   {
      writer.writeStartElement("textSection");
   }

   public static void emitTextElement(XMLStreamWriter writer, String title, String text) throws XMLStreamException
   {
      writer.writeStartElement("text");
      writer.writeAttribute("title", title);
      if (text != null)
      {
         writer.writeCharacters(text);
      }
      writer.writeEndElement();
   }

   public static void endTextSection(XMLStreamWriter writer) throws XMLStreamException
   {
      writer.writeEndElement();
   }
}
