/*
 * Remote interface of the channel that listeners subscribe to and that publishers get their
 * handler factory from; it is bound in the RMI registry under ID.
 */
package dfki.util.debug.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

public
interface DebugChannel
    extends Remote
{

  static final String ID = "DebugChannel";

  public
  void subscribe( MessageHandlerFactory f )
      throws RemoteException;


  public
  MessageHandlerFactory getPublishingMessageHandlerFacory()
      throws RemoteException;

}
