// Example that plays the host: creates the real classes and sets them going.
package emds.epi.example;

import emds.epi.decl.exceptions.TechnicalException;
import emds.epi.decl.modell.*;
import emds.epi.decl.server.documentation.*;
import emds.epi.decl.validation.*;
import emds.epi.graph.dialogs.szenariotest.JMessagePanel;
import emds.epi.impl.adapter.java.*;
import emds.util.type.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;

import javax.swing.*;
import javax.xml.namespace.QName;
import javax.xml.stream.*;

/**
 * Builds a one-channel scenario from a script and the arguments, may open it in the editor dialog,
 * then validates, documents and runs it once.
 */
public class JavaAdapterExample
{
   // usage: JavaAdapterExample [--edit] SCRIPT [--jar FILE] [NAME=VALUE ...]
   public static void main(String[] args) throws Exception
   {
      // Without arguments args[0] throws; either way, i then points at the script path.
      boolean edit = args[0].equals("--edit");
      int i = edit ? 1 : 0;
      Path script = Path.of(args[i++]);
      ProcessScenario scenario = new ProcessScenario("example");
      JavaAdapterConfig config = new JavaAdapterConfig(scenario.getUnqiueID(), scenario.newId());
      // Only the last extension is removed, so lib.v2.java gives lib.v2.
      config.setName(script.getFileName().toString().replaceFirst("\\.[^.]*$", ""));
      config.onCreation(scenario);
      // partitioningBy always creates both keys, so the gets below never return null. For
      // hello.java, key true holds the import and key false holds the two statements. An indented
      // import does not start with "import " and so stays in the source.
      Map<Boolean, String> lines = Files.readAllLines(script).stream().collect(Collectors.partitioningBy(line -> line.startsWith("import "), Collectors.joining("\n")));
      List<Parameter> properties = new ArrayList<Parameter>();
      Map<String, Object> values = new HashMap<String, Object>();
      for (; i < args.length; i++)
      {
         if (args[i].equals("--jar"))
         {
            File file = new File(args[++i]);
            JarFile jar = new JarFile(scenario.newId(), file.getName(), file);
            scenario.store(jar);
            config.setJarFile(new Reference<JarFile>(jar));
         }
         else
         {
            // Limit 2 keeps later equals signs in the value: a=b=c gives name a and value b=c.
            String[] nameValue = args[i].split("=", 2);
            // Each property becomes a STRING IN_OUT parameter. A repeated name adds two
            // parameters, but the map keeps only the last value.
            properties.add(new Parameter(nameValue[0], PredefinedType.STRING, Parameter.UsagePattern.IN_OUT, false, null));
            values.put(nameValue[0], nameValue[1]);
         }
      }
      config.setProperties(properties);
      config.setImportDefinition(lines.get(true));
      config.setJavaSourceCode(lines.get(false));
      config.adjustInterface(scenario, properties);
      scenario.store(config);
      if (edit)
      {
         JavaOutboundEditor editor = new JavaOutboundEditor();
         editor.open(scenario, config);
         // Only OK saves. The message panel shows what the editor's check button reports.
         if (JOptionPane.showConfirmDialog(null, new Object[] {editor, new JScrollPane(JMessagePanel.getOrCreatePanel())}, config.getName(), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION)
         {
            editor.save();
         }
      }
      ValidationResult result = new ValidationResult();
      new JavaOutboundValidator().validateChannel(scenario, config, result);
      result.getResults().forEach(entry -> System.out.println(entry.type() + " " + entry.elementName() + ": " + entry.message()));
      // Any ERROR entry ends the program here with status 1, before documentation or the run.
      if (result.getResults().stream().anyMatch(entry -> entry.type() == ValidationType.ERROR))
      {
         System.exit(1);
      }
      DocuTypeEmitter docu = new JavaOutboundDocu();
      if (docu.getSupportedType().equals("Channel." + config.getChannelTypeName()))
      {
         XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(System.out);
         docu.emitTypeInfo(new DocuContainer(), scenario, writer, config);
         // Flushes the buffered XML before println ends the line.
         writer.flush();
         System.out.println();
      }
      JavaOutboundAdapter adapter = new JavaOutboundAdapter();
      adapter.init(config);
      adapter.setName(new QName(config.getQualifiedName()));
      adapter.start();
      try
      {
         // With hello.java and name=World, the map comes back with name set to Hello, World!.
         System.out.println(adapter.serveMethod(values, false));
      }
      catch (TechnicalException e)
      {
         // The cause is the exception thrown by the script. The adapter is not stopped on this
         // path.
         System.out.println(e.getMessage() + ": " + e.getCause());
         System.exit(1);
      }
      adapter.getState().getDetailInfo().forEach(row -> System.out.println(Arrays.toString(row)));
      adapter.stop();
      // Exits explicitly, since the dialog can leave the AWT event thread running.
      System.exit(0);
   }
}
