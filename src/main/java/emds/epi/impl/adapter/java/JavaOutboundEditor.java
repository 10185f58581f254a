/*
 * Provides the Swing form for editing a Java script channel: a property table, a jar selector, an
 * imports text area, and a syntax-highlighted source editor with intellisense and a validate
 * button. createComponents builds the widgets and layoutComponents arranges them into three
 * groups. readChannelState copies the JavaAdapterConfig into the widgets, and writeChannelState
 * copies them back after adjusting the service interface. The validate button compiles the
 * current, unsaved editor contents and reports the outcome in the message panel, while font
 * changes from GuiPreferences are applied to both text areas.
 */
package emds.epi.impl.adapter.java;

import emds.epi.decl.exceptions.EpiBaseException;
import emds.epi.decl.intellisense.ContextInfo;
import emds.epi.decl.intellisense.IntelliSense;
import emds.epi.decl.intellisense.JavaVariableDeclaration;
import emds.epi.decl.modell.JarFile;
import emds.epi.decl.modell.Reference;
import emds.epi.decl.server.baseservices.ArchiveService;
import emds.epi.decl.server.baseservices.EditorService;
import emds.epi.decl.server.baseservices.ServiceRegistry;
import emds.epi.decl.server.expression.PropertyAccessor;
import emds.epi.decl.server.expression.ScriptCompiler;
import emds.epi.graph.FormChannelEditor;
import emds.epi.graph.GuiPreferences;
import emds.epi.graph.dialogs.PropertiesPanelDescriptor;
import emds.epi.graph.dialogs.szenariotest.JMessagePanel;
import emds.util.LocalizedStringRepository;
import emds.util.LogHelper;
import emds.util.intellisense.JavaAnalyzer;
import emds.util.intellisense.JavaExpressionIntellisense;
import emds.util.intellisense.RSyntaxTextAreaWrapper;
import emds.util.intellisense.TextUtil;
import emds.util.intellisense.UndoHandler;
import emds.util.swing.JCombindedInfoDetailCallback;
import emds.util.swing.JInfoCalllbackProperty;
import emds.util.swing.JInfoComboBoxDetailCallback;
import emds.util.swing.JInfoDetailCallback;
import emds.util.swing.JInfoDetailImportTextCallback;
import emds.util.swing.JInfoDetailSettingColl;
import emds.util.swing.ScenarioElementComboBox;
import emds.util.type.Parameter;
import emds.util.type.PropertyTypes;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rtextarea.RTextScrollPane;

/**
 * This class allows the configuration of the java script adapter within the scenario definition.
 * The script can be compiled and validated from within the sourcecode editor.
 */
public class JavaOutboundEditor extends FormChannelEditor implements ActionListener,ChangeListener
{
   //Icon of the validation button
   static final ImageIcon validateIcon=new ImageIcon(JavaOutboundEditor.class.getResource("/emds/epi/graph/icon/finished_small.png"));
   
   //The jar file
   private ScenarioElementComboBox<JarFile> jarFileBox;
   /**
    * Source editor; its text becomes the script source on write and is the input for intellisense.
    */
   private RSyntaxTextAreaWrapper                   sourceCodePane;
   private RTextScrollPane                  sourceScrollPane;
   /**
    * Import text read by intellisense, by validation and when the config is written.
    */
   private JTextArea                        importsTextArea;
   private JScrollPane                      importScrollPane;
   private JButton                          validateButton;
   //Grouping panels.
   private PropertiesPanelDescriptor propPanel;
   /**
    * Group that wraps the property table.
    */
   private JInfoDetailSettingColl propertiesSettings;
   /**
    * Group that wraps the jar selector and the import text.
    */
   private JInfoDetailSettingColl javaSettings;
   
   /**
    * Adapts JavaExpressionIntellisense to the source editor, refreshing its imports, scenario
    * class loader and local variable declarations before every context request.
    */
   private class ScriptIntellisense implements IntelliSense
   {
      private JavaExpressionIntellisense intellisense=null;
      private JavaAnalyzer analyzer;
      ScriptIntellisense()
      {
         // Completion is based on PropertyAccessor, the same class passed to ScriptCompiler in
         // validateScript.
         intellisense=new JavaExpressionIntellisense(PropertyAccessor.class);
         intellisense.setSupportXPath(false);
         analyzer=new JavaAnalyzer();
      }
      @Override
      public ContextInfo getContextMenu()
      {
         return null;
      }

      @Override
      public ContextInfo inferContext(String text, List<Parameter> params)
      {
         //Parse the imports and the sourcecode
         List<String> imports=JavaAnalyzer.analyzeImports(importsTextArea.getText());
         intellisense.setImports(imports);
         //Make the scenario libraries available
   
         ArchiveService archiveService= (ArchiveService) ServiceRegistry.getServiceInstance("ArchiveService",ArchiveService.class);
         EditorService editorService=(EditorService) ServiceRegistry.getServiceInstance("EditorService",EditorService.class);
         try
         {
            // Class loader for the current scenario's libraries; if it cannot be obtained, the
            // error is logged and the loaders stay as they were.
            ClassLoader classLoader=archiveService.getScenarioClassLoader(editorService.getCurrentProcessScenario().getUnqiueID());
            analyzer.setExtClassLoader(classLoader);
            intellisense.setExtClassLoader(classLoader);
         }
         catch (EpiBaseException ex)
         {
            LogHelper.logError("Failed to get scenario library", ex);
         }
         
         //Parse the variable declaration in the Script
         List<JavaVariableDeclaration> decls= analyzer.analyzeVariableDecls(null, text, intellisense.getImports());
         intellisense.setLocalVars(decls);
        
         // Properties come from the table, not from the saved config.
         return intellisense.inferContext(text, propPanel.getProperties());
      }

      @Override
      public boolean isContextChar(char character)
      {
         return intellisense.isContextChar(character);
      }

      @Override
      public String createXPath(String xpathFragment, String variable, String typeName)
      {
         return intellisense.createXPath(xpathFragment, variable, typeName);
      }

   }

   @Override
   public void stateChanged(ChangeEvent e)
   {
      //Apply the changed script font
      if(e.getSource() instanceof GuiPreferences)
      {
         Font scriptFont=GuiPreferences.getPreferredScriptFont();
         importsTextArea.setFont(scriptFont);
         sourceCodePane.setFont(scriptFont);
      }
   }

   @Override
   protected void createComponents()
   {
      super.createComponents();
      Font font=GuiPreferences.getPreferredScriptFont();
      
      this.jarFileBox=new ScenarioElementComboBox<JarFile>(JarFile.class);
      this.validateButton = new JButton(validateIcon);
      this.propPanel=new PropertiesPanelDescriptor(null, null,null, true);

      this.importsTextArea = new JTextArea(8,100);
      this.importScrollPane = new JScrollPane(importsTextArea);
      
      // Setting groups
      this.propertiesSettings = new JInfoDetailSettingColl();
      this.javaSettings = new JInfoDetailSettingColl();
      this.propPanel.setMinRowCount(4);
      this.propertiesSettings.setCallback(new JInfoCalllbackProperty(this.propPanel));
      this.javaSettings.setCallback(new JCombindedInfoDetailCallback(new JInfoDetailCallback[]
                                                                       {
         new JInfoComboBoxDetailCallback(" Jar: ", this.jarFileBox)
         , new JInfoDetailImportTextCallback(this.importsTextArea)
                                                                       }));
      sourceCodePane = new RSyntaxTextAreaWrapper(20, 60);
      sourceCodePane.setSyntaxEditingStyle(RSyntaxTextArea.SYNTAX_STYLE_JAVA);
      sourceCodePane.setCodeFoldingEnabled(true);
      sourceCodePane.setAntiAliasingEnabled(true);
      
      // Undo is left out here and attached in readChannelState only after the text has been set.
      TextUtil.attachAllExceptUndo(sourceCodePane, new ScriptIntellisense(),null);
      
      this.importsTextArea.setFont(font);
      this.sourceCodePane.setFont(font);
      sourceScrollPane = new RTextScrollPane(sourceCodePane );
      sourceScrollPane.setFoldIndicatorEnabled(true);
     
      // Clicking the button runs validateScript through actionPerformed.
      validateButton.addActionListener(this);
   }

   private void validateScript()
   {
      //Checking, if there is an error within the program definition
      Reference<JarFile> jarReference=this.jarFileBox.getSelectedReference();
      
      
      
      // Compiles the unsaved contents of the widgets rather than the stored config, with the same
      // argument order that the validator builds from the config.
      ScriptCompiler<PropertyAccessor> compiler=new ScriptCompiler<PropertyAccessor>(super.getChannel(),jarReference,importsTextArea.getText(),propPanel.getProperties(),PropertyAccessor.class,sourceCodePane.getText(),PropertyTypes.defaultImports());
      try
      {
         // Success and failure are only reported in the message panel; nothing is stored.
         compiler.compile();
         JMessagePanel.getOrCreatePanel().addMessageEntry("Ok", true);
      }
      catch (EpiBaseException e)
      {
       
         JMessagePanel.getOrCreatePanel().addMessageEntry(e.getMessage(),true);
      }
      catch (Throwable e)
      {
         // Errors whose message is null or empty get a fixed text instead.
         if(e.getMessage()!=null && e.getMessage().length()!=0)
         {
            JMessagePanel.getOrCreatePanel().addMessageEntry(e.getMessage(),true); 
         }
         else
         {
            JMessagePanel.getOrCreatePanel().addMessageEntry("Unspecified error in java script found",true);
         }
      }
   }
   @Override
   protected void layoutComponents()
   {
      super.layoutComponents();
      // Setting groups
      this.propertiesSettings.setDescription(LocalizedStringRepository.get("description.define_the_interface_parameters_of_the_channel_"));

      this.propertiesSettings.appendSized(this.propPanel.getPanelComponent());
      super.appendGap();
      super.appendComponent("Properties", this.propertiesSettings);
	   this.javaSettings.setDescription(LocalizedStringRepository.get("description.define_the_import_declarations_and_jar_archives"));
      this.javaSettings.append(LocalizedStringRepository.get("description.external_archive"), this.jarFileBox);
      this.javaSettings.appendSized(LocalizedStringRepository.get("description.import_declarations"), this.importScrollPane);
      super.appendGap();
      super.appendComponent("Imports & Jar", this.javaSettings);
      // Places the source editor and the validate button side by side, with glue keeping the
      // button at the top.
      Box sourceBox = Box.createHorizontalBox();
    
      sourceBox.add(this.sourceScrollPane);
      Box buttonBox = Box.createVerticalBox();
      buttonBox.add(this.validateButton);
      buttonBox.add(Box.createVerticalGlue());
      sourceBox.add(buttonBox);
      super.appendGap();
      super.appendComponentSized(sourceBox);
   }

	@Override
	protected void readChannelState(boolean onInit)
	{
		super.readChannelState(onInit);
		JavaAdapterConfig config = (JavaAdapterConfig) super.channel;
		this.sourceCodePane.setText(config.getJavaSourceCode());
		// Undo is attached after setText, so loading the stored script is not offered as an
		// undoable edit.
		UndoHandler.attach(sourceCodePane, false);
		this.importsTextArea.setText(config.getImportDefinition());
		UndoHandler.attach(importsTextArea, false);
		// Moves the caret to the start so the script opens at its first line.
		this.sourceCodePane.setCaretPosition(0);
		List<Parameter> parameters = config.getProperties();
		this.propPanel.setProperties(parameters);
		// The box has to be filled with the scenario's jars, plus the localized placeholder entry,
		// before selectByReference can match the stored reference.
		this.jarFileBox.initialize(super.scenario, LocalizedStringRepository.get("description.lt;no_archive_selectedgt;"));
		this.jarFileBox.selectByReference(config.getJarFile());    
	}
	@Override
	protected void writeChannelState() throws EpiBaseException
	{
		super.writeChannelState();
		JavaAdapterConfig config = (JavaAdapterConfig) super.channel;
		
		// Runs before the setters; if it throws, the jar, properties, source and imports of the
		// config stay unchanged.
		config.adjustInterface(super.scenario, propPanel.getProperties());
		config.setJarFile(this.jarFileBox.getSelectedReference());
		config.setProperties(this.propPanel.getProperties());
		config.setJavaSourceCode(this.sourceCodePane.getText());
		config.setImportDefinition(this.importsTextArea.getText());
	}
   @Override
   public void actionPerformed(ActionEvent event)
   {
      // Every action event received here runs validation.
      validateScript();
   }
	
}
