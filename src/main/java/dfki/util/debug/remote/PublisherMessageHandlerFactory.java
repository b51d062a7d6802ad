/*
 * Local Debug factory installed by publishToChannel: it fetches the channel's publishing factory
 * once, at construction, and wraps each remote handler it makes in a PublisherMessageHandler.
 * Failures are printed rather than thrown, so a create method can return null when the channel
 * cannot be reached.
 */
package dfki.util.debug.remote;

import dfki.util.Util;
import dfki.util.debug.Debug;

public
class PublisherMessageHandlerFactory
    implements Debug.MessageHandlerFactory
{

  private MessageHandlerFactory mMessageHandlerFactory;

  /**
   * The remote factory is fetched here, so a channel that cannot be reached makes construction
   * throw.
   */
  public
  PublisherMessageHandlerFactory( DebugChannel c )
      throws Exception
  {
    getMessageHandlerFactory( c );
  }

  public synchronized
  Debug.MessageHandler createInformativeHandlerFor( String moduleName )
  {
    // Stays null if the remote create call fails or the wrapper rejects a null handler; the caller
    // then receives null.
    Debug.MessageHandler m = null;
    try
    {
      m = new PublisherMessageHandler
        ( mMessageHandlerFactory.createInformativeHandlerFor( moduleName ) );
    }
    catch ( Exception e )
    {
      e.printStackTrace( System.err );
    }
    return m;
  }

  public synchronized
  Debug.MessageHandler createWarningHandlerFor( String moduleName )
  {
    Debug.MessageHandler m = null;
    try
    {
      m = new PublisherMessageHandler
        ( mMessageHandlerFactory.createWarningHandlerFor( moduleName ) );
    }
    catch ( Exception e )
    {
      e.printStackTrace( System.err );
    }
    return m;
  }

  public synchronized
  Debug.MessageHandler createErrorHandlerFor( String moduleName )
  {
    Debug.MessageHandler m = null;
    try
    {
      m = new PublisherMessageHandler
        ( mMessageHandlerFactory.createErrorHandlerFor( moduleName ) );
    }
    catch ( Exception e )
    {
      e.printStackTrace( System.err );
    }
    return m;
  }
  
  public synchronized
  Debug.MessageHandler createInternalHandler()
  {
    Debug.MessageHandler m = null;
  	try
  	{
  	  m = new PublisherMessageHandler
  	    ( mMessageHandlerFactory.createInternalHandler() );
  	}
  	catch ( Exception e )
  	{
  	  e.printStackTrace( System.err );
  	}
  	return m;
  }

  /**
   * Forwarded to the channel's publishing factory, which passes it on to every subscribed factory.
   */
  public synchronized
  void deactivateModule( String moduleName )
  {
    try
    {
      mMessageHandlerFactory.deactivateModule( moduleName );
    }
    catch ( Exception e )
    {
      e.printStackTrace( System.err );
    }
  }

  private
  void getMessageHandlerFactory( DebugChannel c )
      throws Exception
  {
    mMessageHandlerFactory = c.getPublishingMessageHandlerFacory();
  }

  public
  void deactivate()
  {
  }
  
  /**
   * A missing remote factory, or any error from its remote check, which is logged, counts as
   * unavailable.
   */
  public synchronized
  boolean isAvailable()
  {
    if ( mMessageHandlerFactory == null )
    {
      return false;
    }
    boolean isAvailable = false;
    try
    {
      isAvailable = mMessageHandlerFactory.isAvailable();
    }
    catch ( Exception e )
    {
      Util.debug().warning(e);
    }
    return isAvailable;
  }
}
