/*
 * Runs the configured Java script as an outbound channel step. init stores the JavaAdapterConfig.
 * start builds a ScriptConfiguration from it and registers it with the ScriptService under the
 * channel's qualified name, stop removes that registration, and serveMethod executes the script by
 * that name with the incoming variables. The calls must come in the order init, start, then
 * serveMethod, because serveMethod rejects requests while the adapter is not running. The counters
 * and the last error message feed getState and are cleared by resetAdapterState.
 */
package emds.epi.impl.adapter.java;

import emds.epi.decl.exceptions.EpiBaseException;
import emds.epi.decl.exceptions.TechnicalException;
import emds.epi.decl.modell.Channel;
import emds.epi.decl.server.ScriptionService.ScriptConfiguration;
import emds.epi.decl.server.ScriptionService.ScriptService;
import emds.epi.decl.server.baseservices.ServiceRegistry;
import emds.epi.decl.server.communicationengine.OutboundChannel;
import emds.epi.decl.server.communicationengine.data.AdapterDetailList;
import emds.epi.decl.server.communicationengine.data.AdapterState;
import emds.epi.decl.server.processengine.VariableContainer;
import emds.epi.impl.processengine.LocalVars;
import emds.util.LocalizedStringRepository;
import emds.util.LogHelper;
import emds.util.type.PropertyTypes;

import java.util.Date;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * The Java outbound adapter allows to call a Java Script for each processed
 * scenario step
 */

public class JavaOutboundAdapter implements OutboundChannel
{

   // The configuration for the adapter ( properties, sourcefiles,....)
   private JavaAdapterConfig configuration;
 
   // Configuration of the registered script
   ScriptConfiguration       script;

   // Last error ( used for state reading )
   private String            lastError  = null;

   // Time, when the adapter was started
   private Date              startedAt;

   // Processed requests
   private long              processedRequests = 0;

   // Erroneous requests
   private long              processingErrors  = 0;

   // Name of the channel ( object name )
   private QName channelName=null;

   // True, when the Adapter is currently active
   private boolean           running    = false;
   
   
   @Override
   //This adapter supports no global Transactions
   public boolean supportsGlobalTransaction()
   {
      return false;
   }

   @Override
   public void init(Channel channel) throws EpiBaseException
   {
      // Throws ClassCastException for any other channel type; nothing is registered here, so start
      // must follow before requests are served.
      this.configuration = (JavaAdapterConfig) channel;
  
   }

   @Override
   public AdapterState getState()
   {
      //Details are only available during runtime
      AdapterState adapterState = new AdapterState();
      AdapterDetailList details = new AdapterDetailList();
      // The state code is 1 while started and 0 otherwise.
      adapterState.setAdapterState(this.running ? 1 : 0);
      if (this.running)
      {
         //Adapter is active
         details.addAdapterDetail("Info", "Mode", "started");
         details.addAdapterDetail("Info", "Starttime", this.startedAt);
         details.addAdapterDetail("Info", "Successfull requests", this.processedRequests);
         details.addAdapterDetail("Info", "Erroneous  requests", this.processingErrors);
         details.addAdapterDetail("Info", "Adapter type", configuration.getChannelTypeName());
         // The last error is only reported while running; after stop it is kept but not shown.
         if (this.lastError != null)
         {
            adapterState.setLastError(this.lastError);
         }
      }
      // When stopped, the detail list is empty.
      adapterState.setDetailInfo(details.getData());
      return adapterState;
   }

   /**
    * Only the stored configuration is replaced; the script is built and registered solely in
    * start, so a running adapter keeps its registration until stop and start run again.
    */
   @Override
   public void reConfigure(Channel configuration) throws EpiBaseException
   {
      //Reinitialize the channel state
      init(configuration);
   }

   @Override
   public void resetAdapterState()
   {
      // startedAt and running are left untouched.
      this.lastError = null;
      this.processedRequests = 0;
      this.processingErrors = 0;
   }

  
 
   @Override
   public void start() throws EpiBaseException
   {
      ScriptService scriptService=(ScriptService) ServiceRegistry.getServiceInstance("ScriptService",ScriptService.class);
      this.script = new ScriptConfiguration();
      this.script.setJarReference(this.configuration.getJarFile());
      this.script.setLanguage("Java");
      this.script.setScript(this.configuration.getJavaSourceCode() );
      this.script.setScriptParameters(this.configuration.getProperties());
      this.script.setImports(this.configuration.getImportDefinition());
      //Compile the script
      scriptService.registerScript(configuration, this.configuration.getQualifiedName(), script, PropertyTypes.defaultImports());
      // These are set only after registerScript returns, so a failing compile leaves the adapter
      // stopped.
      this.startedAt = new Date();
      this.running=true;
   }

   @Override
   public void stop() throws EpiBaseException
   {
      ScriptService scriptService=(ScriptService) ServiceRegistry.getServiceInstance("ScriptService",ScriptService.class);
      // Unregisters by the current qualified name, which has to match the name used in start.
      scriptService.removeScript(this.configuration.getQualifiedName());
      this.running=false;

   }

   @Override
   public Map<String, Object> serveMethod(Map<String, Object> props, boolean optimizeForMassData) throws EpiBaseException
   {
      //Execute the script and count each request
      ScriptService scriptService=(ScriptService) ServiceRegistry.getServiceInstance("ScriptService",ScriptService.class);
      
      LocalVars localVars=new LocalVars(props);
      // Requests made while stopped throw here and are counted neither as processed nor as errors.
      if(this.running==false)
      {
         //Adapter is stopped
         throw new TechnicalException(LocalizedStringRepository.get("exception.adapter_is_currently_not_running"),true);
      }
      try
      {
         VariableContainer result=scriptService.executeScript(this.configuration.getQualifiedName(),localVars);
         // Counted only after the script returns without an exception.
         this.processedRequests++;
         // A null result from the script yields a null map for the caller.
         return  result!=null ? result.getProperties() : null;
      }
      catch (Exception ex)
      {
         //Call failed
         LogHelper.logError("Java-Outbound-Channel:", ex);
         this.processingErrors++;
         this.lastError = ex.getLocalizedMessage();
         // The error counter and lastError are updated first; an EpiBaseException is then rethrown
         // unchanged and any other exception is wrapped in a TechnicalException.
         if(ex instanceof EpiBaseException)
         {
            throw (EpiBaseException)ex;
         }
         throw new TechnicalException(LocalizedStringRepository.get("exception.error_in_execution_of_java_script"),ex,false); 
      }
   }

   @Override
   public QName getName()
   {
      // Null until setName has been called.
      return channelName;
   }

   @Override
   public void setName(QName name)
   {
      this.channelName = name;
   }

}
