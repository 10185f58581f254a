/*
 * Drives the Swing components of JavaOutboundEditor directly. The constructor stores a jar, gives
 * the config one STRING property, name, opens the editor and picks out the import and source areas
 * by their order among its descendants. The tests check four things: that save writes the table,
 * imports, source and jar back to the config and its default operation; that the check button
 * reports into the shared JMessagePanel; that the script font follows GuiPreferences and undo
 * works in the imports area; and that Ctrl+Space completion inserts names from properties, locals,
 * String and a class compiled at run time.
 */
package emds.epi.impl.adapter.java;

import static org.junit.jupiter.api.Assertions.*;

import emds.epi.decl.modell.*;
import emds.epi.graph.GuiPreferences;
import emds.epi.graph.dialogs.szenariotest.JMessagePanel;
import emds.util.type.PredefinedType;

import java.awt.*;
import java.io.File;
import java.nio.file.*;
import java.util.ArrayList;
import java.util.List;

import javax.swing.*;
import javax.tools.ToolProvider;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.junit.jupiter.api.Test;

class JavaOutboundEditorTest
{
   ProcessScenario scenario = new ProcessScenario("e");
   /**
    * target/lib is a directory, filled only by completion, and serves as a class path root.
    */
   JarFile jar = new JarFile(scenario.newId(), "lib", new File("target/lib"));
   JavaAdapterConfig config = new JavaAdapterConfig("e", scenario.newId());
   JavaOutboundEditor editor = new JavaOutboundEditor();
   JTextArea imports;
   RSyntaxTextArea source;

   JavaOutboundEditorTest() throws Exception
   {
      scenario.store(jar);
      config.onCreation(scenario);
      config.setProperties(List.of(JavaAdapterTest.param("name", PredefinedType.STRING)));
      config.setImportDefinition("import java.text.*;");
      config.setJavaSourceCode("name = name.trim();");
      editor.open(scenario, config);
      // RSyntaxTextArea is itself a JTextArea, so this relies on the import area coming before the
      // source in component order.
      imports = all(editor, JTextArea.class).get(0);
      source = all(editor, RSyntaxTextArea.class).get(0);
   }

   /**
    * Searches depth first, each component before its descendants, so get(n) counts in that order.
    */
   static <T> List<T> all(Container container, Class<T> type)
   {
      List<T> found = new ArrayList<T>();
      for (Component child : container.getComponents())
      {
         if (type.isInstance(child))
         {
            found.add(type.cast(child));
         }
         found.addAll(all((Container) child, type));
      }
      return found;
   }

   static void press(JComponent component, String key)
   {
      // Runs the action bound to the key in the WHEN_FOCUSED input map with a null event, so no
      // focus or real key press is needed.
      component.getActionMap().get(component.getInputMap().get(KeyStroke.getKeyStroke(key))).actionPerformed(null);
   }

   @Test
   void openAndSave() throws Exception
   {
      JTable table = all(editor, JTable.class).get(0);
      JComboBox<?> jars = all(editor, JComboBox.class).get(0);
      assertEquals("name", table.getValueAt(0, 0));
      assertEquals("import java.text.*;", imports.getText());
      assertEquals("name = name.trim();", source.getText());
      assertEquals("<no archive selected>", jars.getSelectedItem());
      table.setValueAt("text", 0, 0);
      imports.setText("import java.io.*;");
      source.setText("text = null;");
      jars.setSelectedItem(jar);
      editor.save();
      assertEquals(List.of("text"), JavaAdapterTest.names(((ServiceInterface) scenario.load(config.getDefaultOperation())).getParameter()));
      assertEquals(List.of("text"), JavaAdapterTest.names(config.getProperties()));
      assertEquals("import java.io.*;", config.getImportDefinition());
      assertEquals("text = null;", config.getJavaSourceCode());
      assertSame(jar, config.getJarFile().get());
   }

   @Test
   void checkButton()
   {
      // Index 15 depends on the editor's layout: the check button is the sixteenth button found.
      JButton check = all(editor, JButton.class).get(15);
      source.setText("name = ;");
      check.doClick();
      // The panel is shared and keeps its earlier text, so only the end is checked.
      assertTrue(JMessagePanel.getOrCreatePanel().getText().endsWith("in primary\n"));
      // name + 1 compiles, since a String plus an int concatenates.
      source.setText("name = name + 1;");
      check.doClick();
      assertTrue(JMessagePanel.getOrCreatePanel().getText().endsWith("\nOk\n"));
   }

   @Test
   void fontAndUndo()
   {
      Font font = new Font(Font.SERIF, Font.BOLD, 20);
      GuiPreferences.setPreferredScriptFont(font);
      assertEquals(font, imports.getFont());
      assertEquals(font, source.getFont());
      imports.append("\nimport java.io.*;");
      press(imports, "control Z");
      press(imports, "control Z");
      assertEquals("import java.text.*;", imports.getText());
   }

   @Test
   void completion() throws Exception
   {
      Path file = Files.writeString(Files.createDirectories(jar.getFile().toPath()).resolve("Greeter.java"), "package lib; public class Greeter { public void greetLoudly() {} }");
      // This needs a JDK, because getSystemJavaCompiler gives null without one. The -d option puts
      // lib/Greeter.class under target/lib.
      ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", jar.getFile().getPath(), file.toString());
      imports.setText("import lib.Greeter;");
      // The | marks the caret. The text before it is typed in, and the whole string without | is
      // the expected result, for example nam completing to the property name.
      for (String text : new String[] {"x = nam|e", "name.toUpperC|ase", "Greeter greeter;\ngree|ter", "Greeter g = null;\ng.greetL|oudly"})
      {
         SwingUtilities.invokeAndWait(() ->
         {
            // Setting the text on the event thread lets the caret follow it to the end, where
            // completion starts.
            source.setText(text.substring(0, text.indexOf('|')));
            press(source, "control SPACE");
         });
         // a single proposal is inserted later on the event thread
         SwingUtilities.invokeAndWait(() -> assertEquals(text.replace("|", ""), source.getText()));
      }
   }
}
