/*
 * Exported remote wrapper that lets the channel call a listener's local Debug handler; each
 * MessageHandler call goes straight to the wrapped handler in the listener's JVM. Its isAvailable
 * answer decides whether the channel keeps it.
 */
package dfki.util.debug.remote;

import dfki.util.debug.Debug;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public
class SubscriptionMessageHandler
    extends UnicastRemoteObject
    implements MessageHandler
{

  private Debug.MessageHandler mMessageHandler;

  protected
  SubscriptionMessageHandler( Debug.MessageHandler h )
      throws RemoteException
  {
    // A null handler is refused here, because otherwise every remote call on this wrapper would
    // fail later.
    if ( h == null ) throw new NullPointerException();
    mMessageHandler = h;
  }

  public
  void println( String line )
    throws RemoteException
  {
    mMessageHandler.println( line );
  }

  public
  void flush()
    throws RemoteException
  {
    mMessageHandler.flush();
  }
  
  public
  boolean isAvailable()
    throws RemoteException
  {
    return mMessageHandler.isAvailable();
  }

}
