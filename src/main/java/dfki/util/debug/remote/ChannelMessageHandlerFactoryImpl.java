/*
 * Publisher-side factory handed out by a channel. Each handler it makes is a
 * ChannelMessageHandlerImpl bound to the channel, a module name and a type, so a publisher's
 * println becomes the channel's dispatch. It forwards module deactivation to every factory
 * subscribed to the channel at call time, and always reports itself available.
 */
package dfki.util.debug.remote;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Iterator;

public
class ChannelMessageHandlerFactoryImpl
    extends UnicastRemoteObject
    implements MessageHandlerFactory
{

  private AbstractDebugChannelImpl mChannelImpl;

  /**
   * Rejects a null channel at once, since every handler created here would call into it.
   */
  ChannelMessageHandlerFactoryImpl( AbstractDebugChannelImpl adci )
      throws RemoteException
  {
    if ( adci == null )
    {
      throw new NullPointerException( "abstract channel implementation is null" );
    }
    mChannelImpl = adci;
  }


  public
  MessageHandler createInformativeHandlerFor( String moduleName )
    throws RemoteException
  {
    return new ChannelMessageHandlerImpl
      ( mChannelImpl, moduleName, this, MessageType.INFORMATIVE );
  }


  public
  MessageHandler createWarningHandlerFor( String moduleName )
    throws RemoteException
  {
    return new ChannelMessageHandlerImpl
      ( mChannelImpl, moduleName, this, MessageType.WARNING );
  }


  public
  MessageHandler createErrorHandlerFor( String moduleName )
    throws RemoteException
  {
    return new ChannelMessageHandlerImpl
      ( mChannelImpl, moduleName, this, MessageType.ERROR );
  }


  /**
   * Internal handlers are not tied to a module; all of them dispatch under the fixed module name
   * "internal".
   */
  public
  MessageHandler createInternalHandler()
    throws RemoteException
  {
    return new ChannelMessageHandlerImpl
      ( mChannelImpl, "internal", this, MessageType.INTERNAL );
  }


  /**
   * Iterates a copy of the subscribed factories, so a subscribe during the loop cannot break it; a
   * RemoteException from one factory ends the loop and reaches the caller.
   */
  public
  void deactivateModule( String moduleName )
    throws RemoteException
  {
    for ( Iterator i=mChannelImpl.getSubscribedFactories().iterator(); i.hasNext(); )
    {
      MessageHandlerFactory f = (MessageHandlerFactory)i.next();
      f.deactivateModule( moduleName );
    }
  }

  public
  void deactivate()
    throws RemoteException
  {
  }

  public
  boolean isAvailable()
    throws RemoteException
  {
    return true;
  }
}
