/*
 * Validates a JavaAdapterConfig by checking its name and compiling its stored script, imports,
 * properties and jar with ScriptCompiler. Compile failures become ERROR entries on the result
 * instead of propagating as exceptions.
 */
package emds.epi.impl.adapter.java;

import emds.epi.decl.exceptions.EpiBaseException;
import emds.epi.decl.modell.Channel;
import emds.epi.decl.modell.JarFile;
import emds.epi.decl.modell.ProcessScenarioReader;
import emds.epi.decl.modell.Reference;
import emds.epi.decl.server.expression.PropertyAccessor;
import emds.epi.decl.server.expression.ScriptCompiler;
import emds.epi.decl.validation.ChannelValidator;
import emds.epi.decl.validation.ValidationResult;
import emds.epi.decl.validation.ValidationType;
import emds.epi.impl.validation.ValidationHelper;
import emds.util.LocalizedStringRepository;
import emds.util.type.PropertyTypes;

/**
 * Validator for compiling and checking the channel.
 * Syntax errors and general compile time errors are reported as validation errors.
 */
public class JavaOutboundValidator implements ChannelValidator
{


   @Override
   public void validateChannel(ProcessScenarioReader scenario, Channel element, ValidationResult result)
   {
      JavaAdapterConfig config=(JavaAdapterConfig)element;
      // A missing name adds its own entry but does not stop the compile step.
      ValidationHelper.checkNullString(element, config.getName(),LocalizedStringRepository.get("exception.adapter_name_not_specified"), result);
      Reference<JarFile> jarReference=config.getJarFile();
      ScriptCompiler<PropertyAccessor> compiler=new ScriptCompiler<PropertyAccessor>(config,jarReference,config.getImportDefinition(),config.getProperties(),PropertyAccessor.class,config.getJavaSourceCode(),PropertyTypes.defaultImports());
      try
      {
         compiler.compile();
      }
      catch (EpiBaseException e)
      {
         // The message of an EpiBaseException is reported as it is.
         result.addResult(ValidationType.ERROR,element.getReference(),null,element.getName(), e.getMessage());
      }
      catch (Throwable e)
      {
         // Other throwables use their message, or a fixed text when it is null or empty.
         if(e.getMessage()!=null && e.getMessage().length()!=0)
         {
            result.addResult(ValidationType.ERROR,element.getReference(),null,element.getName(), e.getMessage()); 
         }
         else
         {
            result.addResult(ValidationType.ERROR,element.getReference(),null,element.getName(), "Unspecified error in java script found");  
         }
      }
   }

   @Override
   public boolean needNullReferenceValidation(Channel element)
   {
      // Returns true for every element of this channel type.
      return true;
   }
}
