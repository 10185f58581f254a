/*
 * Holds the settings of a Java script channel: an optional jar reference, a list of typed
 * properties, the import text and the script source. The editor fills it through the setters, the
 * adapter reads it at start to register the script, and the validator compiles it. adjustInterface
 * rebuilds the default request/response service interface from the properties, creating that
 * interface through onCreation first if it is absent. copyState transfers every field to another
 * config of the same class.
 */
package emds.epi.impl.adapter.java;

import emds.epi.decl.exceptions.EpiBaseException;
import emds.epi.decl.modell.Channel;
import emds.epi.decl.modell.JarFile;
import emds.epi.decl.modell.ProcessScenario;
import emds.epi.decl.modell.ProcessScenarioReader;
import emds.epi.decl.modell.Reference;
import emds.epi.decl.modell.ServiceExchangePattern;
import emds.epi.decl.modell.ServiceInterface;
import emds.util.ServiceInterfaceUtil;
import emds.util.type.Parameter;
import emds.util.type.PredefinedType;
import emds.util.type.TypeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * This class defines the configuration for the Java script adapter.
 */
public class JavaAdapterConfig extends Channel
{
   //Referenced jar archive
   private Reference<JarFile>      jarFile;

   //Properties for the Java Script
   private List<Parameter>     properties = new ArrayList<Parameter>();
   /**
    * Import declarations as raw text, parsed by the editor's intellisense and handed unchanged to
    * the script compiler.
    */
   private String              importDefinition;
   /**
    * Script body that is compiled together with the imports, the properties and the jar.
    */
   private String              javaSourceCode;

   
   public JavaAdapterConfig(String processScenario,long id)
   {
      super(processScenario,id);
   }
   

   @Override
   public void getReferenceElements(ProcessScenarioReader scenario, List<Reference<?>> referenceList)
   {
      super.getReferenceElements(scenario, referenceList);
      // Added even when no jar is selected, so the list can receive a null entry.
      referenceList.add(this.jarFile);
   }

   
   public void onCreation(ProcessScenario scenario ) throws EpiBaseException
   {
      ServiceInterfaceUtil interfaceUtil=new ServiceInterfaceUtil(scenario);
      // adjustInterface relies on this call to make getDefaultOperation non-null before it loads
      // the interface.
      interfaceUtil.createDefaultServiceInterface(this, ServiceExchangePattern.REQUEST_RESPONSE,"DEFAULT_INTERFACE", false,null);
   }
   
   
   //This adapter does support copying
   public boolean supportsCopy()
   {
      return true;
   }
   
   @Override
   public void copyState(ProcessScenario scenario, Channel target)
         throws EpiBaseException
   {
      // Throws ClassCastException if the target is a different channel type.
      JavaAdapterConfig targetConfig=(JavaAdapterConfig) target;
      super.copyState(scenario, targetConfig);
      targetConfig.javaSourceCode = javaSourceCode;
      targetConfig.importDefinition = importDefinition;
      // The same jar reference object is assigned, while the property list goes through
      // TypeHelper.cloneParameterList instead of being assigned.
      targetConfig.jarFile = jarFile;
      targetConfig.properties = TypeHelper.cloneParameterList(this.properties);
      
   }

   public void adjustInterface(ProcessScenario scenario, List<Parameter> variableDeclarations) throws EpiBaseException
   {
      // Configs without a default interface get one lazily before it is loaded below.
      if(this.getDefaultOperation()==null)
      {
         onCreation(scenario);
      }
      ServiceInterface serviceInterface=(ServiceInterface)scenario.load(this.getDefaultOperation());
      //Only allow predefined types in the method signature
      List<Parameter> parameters=new ArrayList<Parameter>();
      //The Java adapter only supports predefined types
      for(Parameter dec:variableDeclarations)
      {
         // Declarations of any other type are dropped silently; for example, three declarations
         // with one complex type give an interface with two parameters.
         if(dec.getType() instanceof PredefinedType)
         {
            // Each kept declaration is copied into a new Parameter rather than reusing the
            // caller's object.
            parameters.add(new Parameter(dec.getName(),dec.getType(),dec.getUsagePattern(),dec.isRequired(),dec.getDescription()));
         }
      }
      serviceInterface.setParameter(parameters);
      scenario.store(serviceInterface);
   }
   
   public String getJavaSourceCode()
   {
      return javaSourceCode;
   }
   
   public void setJavaSourceCode(String javaSourceCode)
   {
      this.javaSourceCode = javaSourceCode;
   }

   public Reference<JarFile> getJarFile()
   {
      return jarFile;
   }
   
   public void setJarFile(Reference<JarFile> jarFile) throws EpiBaseException
   {
      this.jarFile = jarFile;
   }

   public List<Parameter> getProperties()
   {
      return properties;
   }

   public void setProperties(List<Parameter> properties)
   {
      // Copies the elements into the existing list. Passing the list returned by getProperties
      // clears it first and leaves it empty, and a null argument fails in addAll.
      this.properties.clear();
      this.properties.addAll(properties);
   }


   public String getImportDefinition()
   {
      return importDefinition;
   }


   public void setImportDefinition(String importDefinition)
   {
      this.importDefinition = importDefinition;
   }


}
