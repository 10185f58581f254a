/*
 * Checks the Java adapter against an in-memory scenario: config creation and its default
 * operation, copying state and collecting references, running scripts with JavaOutboundAdapter,
 * validation and documentation output. JUnit creates a new instance for each test, so every test
 * starts with a fresh scenario. config() gives each config the properties a and b (INTEGER) and
 * sum (LONG) plus the import java.text.*. Scripts therefore read a and b and assign sum, and the
 * adapter tests call init, start, serveMethod and stop in that order.
 */
package emds.epi.impl.adapter.java;

import static org.junit.jupiter.api.Assertions.*;

import emds.epi.decl.exceptions.TechnicalException;
import emds.epi.decl.modell.*;
import emds.epi.decl.server.documentation.DocuContainer;
import emds.epi.decl.validation.*;
import emds.util.type.*;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;

import javax.xml.stream.*;

import org.junit.jupiter.api.Test;

class JavaAdapterTest
{
   ProcessScenario scenario = new ProcessScenario("s");

   /**
    * Does not store the config in the scenario. A null name is accepted, and validate relies on
    * that to get the missing-name error.
    */
   JavaAdapterConfig config(String name, String source) throws Exception
   {
      JavaAdapterConfig config = new JavaAdapterConfig("s", scenario.newId());
      config.setName(name);
      config.onCreation(scenario);
      config.setProperties(List.of(param("a", PredefinedType.INTEGER), param("b", PredefinedType.INTEGER), param("sum", PredefinedType.LONG)));
      config.setImportDefinition("import java.text.*;");
      config.setJavaSourceCode(source);
      return config;
   }

   static Parameter param(String name, DataType type)
   {
      return new Parameter(name, type, Parameter.UsagePattern.IN_OUT, false, null);
   }

   /**
    * Lets parameter lists be compared by name only.
    */
   static List<String> names(List<Parameter> list)
   {
      return list.stream().map(Parameter::getName).collect(Collectors.toList());
   }

   @Test
   void create() throws Exception
   {
      JavaAdapterConfig config = config("c", "");
      ServiceInterface operation = (ServiceInterface) scenario.load(config.getDefaultOperation());
      assertEquals("DEFAULT_INTERFACE", operation.getName());
      assertEquals(ServiceExchangePattern.REQUEST_RESPONSE, operation.getPattern());
      // y, typed by an anonymous DataType, is left out of the rebuilt interface, so only x
      // remains.
      config.adjustInterface(scenario, List.of(param("x", PredefinedType.STRING), param("y", new DataType() {})));
      assertEquals(List.of("x"), names(((ServiceInterface) scenario.load(config.getDefaultOperation())).getParameter()));
   }

   @Test
   void copyAndReferences() throws Exception
   {
      JavaAdapterConfig source = config("c", "sum = null;");
      source.setJarFile(new Reference<JarFile>(new JarFile(scenario.newId(), "lib", new File("lib.jar"))));
      JavaAdapterConfig target = new JavaAdapterConfig("s", scenario.newId());
      // The copy shares the jar reference but gets its own property list with the same names.
      source.copyState(scenario, target);
      assertEquals("sum = null;", target.getJavaSourceCode());
      assertEquals("import java.text.*;", target.getImportDefinition());
      assertSame(source.getJarFile(), target.getJarFile());
      assertEquals(names(source.getProperties()), names(target.getProperties()));
      assertNotSame(source.getProperties(), target.getProperties());
      List<Reference<?>> references = new ArrayList<Reference<?>>();
      source.getReferenceElements(scenario, references);
      // The default operation comes before the jar.
      assertEquals(List.of(source.getDefaultOperation(), source.getJarFile()), references);
   }

   @Test
   void run() throws Exception
   {
      JavaOutboundAdapter adapter = new JavaOutboundAdapter();
      // a and b are Integer fields and sum is a Long, hence the explicit boxing: 3 + 4 gives 7L.
      adapter.init(config("run", "sum = Long.valueOf(a.intValue() + b.intValue());"));
      adapter.start();
      assertEquals(7L, adapter.serveMethod(Map.of("a", 3, "b", 4), false).get("sum"));
      assertEquals(1L, adapter.getState().getDetailInfo().get(2)[2]);
      adapter.stop();
      // After stop, the adapter refuses calls with a TechnicalException.
      assertThrows(TechnicalException.class, () -> adapter.serveMethod(Map.of(), false));
   }

   @Test
   void failingScript() throws Exception
   {
      JavaOutboundAdapter adapter = new JavaOutboundAdapter();
      adapter.init(config("fail", "throw new IllegalStateException(\"boom\");"));
      adapter.start();
      // The IllegalStateException comes back as the cause, and its message also becomes lastError.
      TechnicalException e = assertThrows(TechnicalException.class, () -> adapter.serveMethod(Map.of(), false));
      assertEquals("boom", e.getCause().getMessage());
      assertEquals("boom", adapter.getState().getLastError());
      assertEquals(1L, adapter.getState().getDetailInfo().get(3)[2]);
      // The reset zeroes the counter in detail row 3.
      adapter.resetAdapterState();
      assertEquals(0L, adapter.getState().getDetailInfo().get(3)[2]);
      // reConfigure is followed by stop and start before the new script is called. A
      // TechnicalException thrown by the script reaches the caller with its message own.
      adapter.reConfigure(config("fail", "throw new emds.epi.decl.exceptions.TechnicalException(\"own\", false);"));
      adapter.stop();
      adapter.start();
      assertEquals("own", assertThrows(TechnicalException.class, () -> adapter.serveMethod(Map.of(), false)).getMessage());
   }

   @Test
   void validate() throws Exception
   {
      ValidationResult result = new ValidationResult();
      new JavaOutboundValidator().validateChannel(scenario, config("v", "sum = null;"), result);
      assertEquals(List.of(), result.getResults());
      // The same result object is reused, so both errors come from this call: the missing name
      // first, then the compiler message for sum = ;.
      new JavaOutboundValidator().validateChannel(scenario, config(null, "sum = ;"), result);
      assertEquals(2, result.getResults().size());
      assertEquals("The adapter name is not specified", result.getResults().get(0).message());
      assertTrue(result.getResults().get(1).message().startsWith("Line"));
      result.getResults().forEach(entry -> assertEquals(ValidationType.ERROR, entry.type()));
   }

   @Test
   void document() throws Exception
   {
      StringWriter out = new StringWriter();
      XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
      new JavaOutboundDocu().emitTypeInfo(new DocuContainer(), scenario, writer, config("d", "sum = null;"));
      writer.flush();
      // No XML declaration appears, because writeStartDocument is never called.
      assertEquals("<textSection><text title=\"Import\">import java.text.*;</text><text title=\"Java source\">sum = null;</text></textSection>", out.toString());
   }
}
