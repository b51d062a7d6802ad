/*
 * Client-side helper that finds, installs and uses the channel in the RMI registry at a given host
 * and port. installChannel binds a new channel unless one is already present.
 * registerChannelListener wraps a local handler factory so the channel can call it back, and
 * publishToChannel makes the local Debug send its output to the channel. Both of these expect the
 * channel to be bound already.
 */
package dfki.util.debug.remote;

import dfki.util.debug.Debug;

import java.rmi.Naming;

public
class DebugChannelController
{


  public static final String DEFAULT_HOST = "localhost";
  public static final String DEFAULT_PORT = "1099";

  public static final String DEFAULT_CHANNEL_IMPL =
    "dfki.util.debug.remote.DebugChannelDirectDispatchImpl";

  private String mHost;
  private String mPort;

  public
  DebugChannelController()
  {
    this( DEFAULT_HOST, DEFAULT_PORT );
  }

  public
  DebugChannelController( String host, String port )
  {
    mHost = host;
    mPort = port;
  }

  protected
  String getChannelRMIId()
  {
    // With the defaults this gives "//localhost:1099/DebugChannel".
    return "//" + mHost + ":" + mPort + "/" + DebugChannel.ID;
  }


  /**
   * Any lookup failure, including an unreachable registry, counts as not present instead of
   * throwing.
   */
  public
  boolean channelIsAlreadyPresent()
      throws Exception
  {
    Object o = null;
    try
    {
      o = Naming.lookup( getChannelRMIId() );
    }
    catch ( Exception e )
    {
    }
    return o != null;
  }


  public
  DebugChannel getDebugChannel()
      throws Exception
  {
    return (DebugChannel)Naming.lookup( getChannelRMIId() );
  }


  public
  void installChannel()
      throws Exception
  {
    installChannel( DEFAULT_CHANNEL_IMPL );
  }



  /**
   * The class is loaded by name, built with its no-argument constructor and then bound with
   * rebind.
   */
  public
  void installChannel( String channelImplClassName )
      throws Exception
  {
    if ( channelIsAlreadyPresent() == true )
    {
      return;
    }
    Class channelClass = Class.forName( channelImplClassName );
    DebugChannel debugChannel = (DebugChannel)channelClass.newInstance();
    Naming.rebind( getChannelRMIId(), debugChannel );
  }


  public
  void registerChannelListener( Debug.MessageHandlerFactory f )
      throws Exception
  {
    SubscriptionMessageHandlerFactory ssf =
        new SubscriptionMessageHandlerFactory( f );
    DebugChannel c = getDebugChannel();
    c.subscribe( ssf );
  }


  public
  void publishToChannel()
      throws Exception
  {
    DebugChannel c = getDebugChannel();
    Debug.setMessageHandlerFactory( new PublisherMessageHandlerFactory( c ) );
  }
}
