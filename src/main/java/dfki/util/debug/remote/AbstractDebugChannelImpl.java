/*
 * Server side of a debug channel exported over RMI. It keeps the factories that listeners
 * subscribed, and for each module name a HandlerContainer holding the handlers those factories
 * made for each message type. Subclasses turn a published println or flush into calls on the
 * handlers that getMessageHandlers returns. Handlers are made lazily: a new container queues every
 * factory subscribed at that moment, subscribe queues later factories in every existing container,
 * and generateMissingHandlers turns the queue into handlers before each lookup. The channel's
 * collections are only touched inside synchronized methods, and each container also locks itself.
 */
package dfki.util.debug.remote;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

public abstract
class AbstractDebugChannelImpl
    extends UnicastRemoteObject
    implements DebugChannel
{

  /**
   * Factories passed to subscribe, in subscription order; checkSubscribedFactories removes them
   * once they report unavailable or their check throws.
   */
  private Collection mSubscribedFactories;
  /**
   * Maps module name to its HandlerContainer; a TreeMap orders keys as Strings, so module names
   * must be non-null.
   */
  private Map mHandlerContainer;

  /**
   * Per-module handler lists indexed by a MessageType's int value, plus the factories that have
   * not yet produced handlers for this module.
   */
  private
  class HandlerContainer
  {

    String mModuleName;
    Collection mPendingFactories;

    Collection[] mMessageHandlers;

    HandlerContainer( String moduleName, Collection factories )
    {
      mModuleName = moduleName;
      // Copied, so factories subscribed later reach this container only through addFactory.
      mPendingFactories = new LinkedList( factories );
      // One list per message type, indexed by the values 0 to 3 that MessageType.ALL covers.
      mMessageHandlers = new LinkedList[ MessageType.ALL.length ];
      mMessageHandlers[ MessageType._INFORMATIVE ] = new LinkedList();
      mMessageHandlers[ MessageType._WARNING     ] = new LinkedList();
      mMessageHandlers[ MessageType._ERROR       ] = new LinkedList();
      mMessageHandlers[ MessageType._INTERNAL    ] = new LinkedList();
    }

    synchronized
    void generateMissingHandlers()
    {
      if ( mPendingFactories.isEmpty() == true ) return;

      // Each pending factory is tried once and removed even if its remote call failed, so a
      // failing factory gets no handlers for this module. Handlers of all four types are made
      // here.
      for ( Iterator i = mPendingFactories.iterator(); i.hasNext(); )
      {
        try
        {
              // If a later create call throws, the handlers already added for earlier types stay,
              // so a factory can end up serving some types of this module but not others.
              MessageHandlerFactory f = (MessageHandlerFactory)i.next();
          mMessageHandlers
            [ MessageType._INFORMATIVE ].add( f.createInformativeHandlerFor( mModuleName ) );
          mMessageHandlers
            [ MessageType._WARNING     ].add( f.createWarningHandlerFor( mModuleName ) );
          mMessageHandlers
            [ MessageType._ERROR       ].add( f.createErrorHandlerFor( mModuleName ) );
          mMessageHandlers
            [ MessageType._INTERNAL    ].add( f.createInternalHandler() );
        }
        catch ( RemoteException e )
        {
          e.printStackTrace( System.err );
        }
        i.remove();
      }
    }

    synchronized
    void addFactory( MessageHandlerFactory f )
    {
      mPendingFactories.add( f );
    }


    synchronized
    Collection getMessageHandlers( MessageType t )
    {
      // Returns the live list, not a copy; the channel's getMessageHandlers copies it before
      // handing it out.
      return mMessageHandlers[ t.value() ];
    }

    /**
     * Drops handlers that report unavailable or whose availability call throws; removal goes
     * through the iterator so the loop stays valid.
     */
    protected synchronized
    void checkMessageHandlers( MessageType t )
    {
      Collection c = mMessageHandlers[ t.value() ];
      for ( Iterator i=c.iterator(); i.hasNext(); )
      {
        MessageHandler h = (MessageHandler)i.next();
        try
        {
          if ( h.isAvailable() == false )
          {
            i.remove();
          }
        }
        catch ( RemoteException e )
        {
          i.remove();
        }
      }
    }
  }

  public
  AbstractDebugChannelImpl()
      throws RemoteException
  {
    mSubscribedFactories = new LinkedList();
    mHandlerContainer = new TreeMap();
  }

  public abstract
  MessageHandlerFactory getPublishingMessageHandlerFacory()
      throws RemoteException;

  /**
   * Adds the factory to the channel list first, so containers created later include it, then
   * queues it in every existing container; the final check prunes factories that no longer answer,
   * which can include the one just added.
   */
  public synchronized
  void subscribe( MessageHandlerFactory f )
      throws RemoteException
  {
    mSubscribedFactories.add( f );
    for ( Iterator i = mHandlerContainer.values().iterator(); i.hasNext(); )
    {
      HandlerContainer hc = (HandlerContainer)i.next();
      hc.addFactory( f );
    }
    checkSubscribedFactories();
  }


  /**
   * Prunes only the subscription list; handlers a dead factory already made stay in the containers
   * until checkMessageHandlers removes them.
   */
  protected synchronized
  void checkSubscribedFactories()
  {
    for ( Iterator i = mSubscribedFactories.iterator(); i.hasNext(); )
    {
      MessageHandlerFactory f = (MessageHandlerFactory)i.next();
      try
      {
        if ( f.isAvailable() == false )
        {
          i.remove();
        }
      }
      catch ( RemoteException e )
      {
        i.remove();
      }
    }
  }

  protected synchronized
  void checkMessageHandlers( String module, MessageType t )
  {
    HandlerContainer hc = getHandlerContainer( module );
    hc.checkMessageHandlers( t );
  }


  /**
   * Returns a copy so callers can iterate while the list changes, as
   * ChannelMessageHandlerFactoryImpl.deactivateModule does.
   */
  protected synchronized
  Collection getSubscribedFactories()
  {
    return new LinkedList( mSubscribedFactories );
  }


  /**
   * Creates the container on first use of a module name, seeding it with the factories subscribed
   * at that moment.
   */
  private synchronized
  HandlerContainer getHandlerContainer( String moduleName )
  {
    HandlerContainer hc = (HandlerContainer)mHandlerContainer.get( moduleName );
    if ( hc == null )
    {
      hc = new HandlerContainer( moduleName, mSubscribedFactories );
      mHandlerContainer.put( moduleName, hc );
    }
    return hc;
  }

  /**
   * Lets pending factories produce their handlers, then returns a copy of the list for type t;
   * dispatch iterates this copy outside the channel lock, so removals made by checkMessageHandlers
   * do not disturb it.
   */
  protected synchronized
  Collection getMessageHandlers( String moduleName, MessageType t )
  {
    HandlerContainer hc = getHandlerContainer( moduleName );
    hc.generateMissingHandlers();
    Collection c = hc.getMessageHandlers( t );
    if ( c == null )
    {
      return new LinkedList();
    }
    else
    {
      return new LinkedList( c );
    }
  }

  /**
   * Subclasses send msg to the handlers for moduleName and type t;
   * ChannelMessageHandlerImpl.println calls this.
   */
  public abstract
  void dispatchPrintln( String moduleName, String msg, MessageType t );

  public abstract
  void dispatchFlush( String moduleName, MessageType t );
}
