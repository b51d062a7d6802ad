/*
 * Remote factory that makes one handler per message type for a module, plus an internal handler
 * not tied to a module, and accepts deactivation requests. The channel calls isAvailable to decide
 * whether to keep a subscribed factory.
 */
package dfki.util.debug.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

public
interface MessageHandlerFactory
    extends Remote
{

  MessageHandler createInformativeHandlerFor( String moduleName )
      throws RemoteException;

  MessageHandler createWarningHandlerFor( String moduleName )
      throws RemoteException;

  MessageHandler createErrorHandlerFor( String moduleName )
      throws RemoteException;
  
  MessageHandler createInternalHandler()
  	throws RemoteException;

  void deactivateModule( String moduleName )
      throws RemoteException;

  void deactivate()
      throws RemoteException;
  
  boolean isAvailable()
  	  throws RemoteException;
}
