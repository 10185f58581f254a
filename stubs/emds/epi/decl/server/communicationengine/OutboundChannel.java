// Stand-in for the host platform.
package emds.epi.decl.server.communicationengine;

import emds.epi.decl.exceptions.EpiBaseException;
import emds.epi.decl.modell.Channel;
import emds.epi.decl.server.communicationengine.data.AdapterState;

import java.util.Map;

import javax.xml.namespace.QName;

public interface OutboundChannel
{
   boolean supportsGlobalTransaction();

   void init(Channel init) throws EpiBaseException;

   AdapterState getState();

   void reConfigure(Channel configuration) throws EpiBaseException;

   void resetAdapterState();

   void start() throws EpiBaseException;

   void stop() throws EpiBaseException;

   Map<String, Object> serveMethod(Map<String, Object> props, boolean optimizeForMassData) throws EpiBaseException;

   QName getName();

   void setName(QName name);
}
