/*
 * Channel that dispatches synchronously: each println or flush from a publisher is sent at once,
 * in the caller's thread, to every handler that the subscribed factories made for that module and
 * type. Handlers that report unavailable or fail are skipped, and after the pass the dead handlers
 * and factories are pruned.
 */
package dfki.util.debug.remote;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

public
class DebugChannelDirectDispatchImpl
    extends AbstractDebugChannelImpl
    implements DebugChannel
{

  public
  DebugChannelDirectDispatchImpl()
      throws RemoteException
  {
    super();
  }


  /**
   * Each call makes a new factory bound to this channel.
   */
  public synchronized
  MessageHandlerFactory getPublishingMessageHandlerFacory()
      throws RemoteException
  {
    return new ChannelMessageHandlerFactoryImpl( this );
  }

  /**
   * Iterates a copy of the handlers outside the channel lock, and prunes only when some handler
   * was skipped. Each handler is asked isAvailable before println, so one message costs two remote
   * calls per handler.
   */
  public
  void dispatchPrintln( String moduleName, String msg, MessageType t )
  {
    boolean hadUnavailableHandlers = false;
    Collection c = getMessageHandlers( moduleName, t );
    for ( Iterator i=c.iterator(); i.hasNext(); )
    {
      try
      {
        MessageHandler h = (MessageHandler)i.next();
        if ( h.isAvailable() == true )
        {
          h.println( msg );
        }
        else
        {
          hadUnavailableHandlers = true;
        }
      }
      catch ( RemoteException e )
      {
        hadUnavailableHandlers = true;
      }
    }
    if ( hadUnavailableHandlers == true )
    {
      checkMessageHandlers( moduleName, t );
      checkSubscribedFactories();
    }
  }

  /**
   * Same skip-and-prune pattern as dispatchPrintln, applied to flush.
   */
  public
  void dispatchFlush( String moduleName, MessageType t )
  {
    boolean hadUnavailableHandlers = false;
    Collection c = getMessageHandlers( moduleName, t );
    for ( Iterator i=c.iterator(); i.hasNext(); )
    {
      try
      {
        MessageHandler h = (MessageHandler)i.next();
        if ( h.isAvailable() == true )
        {
          h.flush();
        }
        else
        {
          hadUnavailableHandlers = true;
        }
      }
      catch ( RemoteException e )
      {
        hadUnavailableHandlers = true;
      }
    }
    if ( hadUnavailableHandlers == true )
    {
      checkMessageHandlers( moduleName, t );
      checkSubscribedFactories();
    }
  }
}
