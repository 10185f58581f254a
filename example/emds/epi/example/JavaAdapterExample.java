// Example that plays the host: builds a scenario with one Java channel, then edits, validates, documents and runs it.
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

import javax.swing.*;
import javax.xml.namespace.QName;
import javax.xml.stream.*;

public class JavaAdapterExample
{
   public static void main(String[] args) throws Exception
   {
      boolean edit = args.length > 0 && args[0].equals("--edit");
      int i = edit ? 1 : 0;
      if (args.length <= i)
      {
         System.err.println("usage: JavaAdapterExample [--edit] SCRIPT [--jar FILE] [NAME=VALUE ...]");
         System.exit(2);
      }
      Path script = Path.of(args[i++]);
      ProcessScenario scenario = new ProcessScenario("example");
      JavaAdapterConfig config = new JavaAdapterConfig(scenario.getUnqiueID(), scenario.newId());
      config.setName(script.getFileName().toString().replaceFirst("\\.[^.]*$", ""));
      config.onCreation(scenario);
      StringBuilder imports = new StringBuilder();
      StringBuilder source = new StringBuilder();
      for (String line : Files.readAllLines(script))
      {
         (line.startsWith("import ") ? imports : source).append(line).append('\n');
      }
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
            String[] nameValue = args[i].split("=", 2);
            properties.add(new Parameter(nameValue[0], PredefinedType.STRING, Parameter.UsagePattern.IN_OUT, false, null));
            values.put(nameValue[0], nameValue[1]);
         }
      }
      config.setProperties(properties);
      config.setImportDefinition(imports.toString());
      config.setJavaSourceCode(source.toString());
      config.adjustInterface(scenario, properties);
      scenario.store(config);
      if (edit)
      {
         JavaOutboundEditor editor = new JavaOutboundEditor();
         editor.open(scenario, config);
         JSplitPane pane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, editor, new JScrollPane(JMessagePanel.getOrCreatePanel()));
         if (JOptionPane.showConfirmDialog(null, pane, config.getName(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION)
         {
            editor.save();
         }
      }
      ValidationResult result = new ValidationResult();
      new JavaOutboundValidator().validateChannel(scenario, config, result);
      boolean error = false;
      for (ValidationResult.Entry entry : result.getResults())
      {
         System.out.println(entry.type() + " " + entry.elementName() + ": " + entry.message());
         error |= entry.type() == ValidationType.ERROR;
      }
      if (error)
      {
         System.exit(1);
      }
      DocuTypeEmitter docu = new JavaOutboundDocu();
      if (docu.getSupportedType().equals("Channel." + config.getChannelTypeName()))
      {
         XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(System.out);
         docu.emitTypeInfo(new DocuContainer(), scenario, writer, config);
         writer.flush();
         System.out.println();
      }
      JavaOutboundAdapter adapter = new JavaOutboundAdapter();
      adapter.init(config);
      adapter.setName(new QName(config.getQualifiedName()));
      adapter.start();
      int code = 0;
      try
      {
         System.out.println(adapter.serveMethod(values, false));
         adapter.getState().getDetailInfo().forEach(row -> System.out.println(Arrays.toString(row)));
      }
      catch (TechnicalException e)
      {
         System.out.println(e.getMessage() + (e.getCause() == null ? "" : ": " + e.getCause()));
         code = 1;
      }
      adapter.stop();
      System.exit(code);
   }
}
