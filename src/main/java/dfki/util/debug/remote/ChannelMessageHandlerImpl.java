/*
 * Remote handler in the channel's JVM that forwards each println or flush to the channel's
 * dispatch for its fixed module name and message type. Whether it counts as available depends only
 * on the factory that created it.
 */
package dfki.util.debug.remote;

import dfki.util.Util;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public
class ChannelMessageHandlerImpl
    extends UnicastRemoteObject
    implements MessageHandler
{

  private MessageHandlerFactory mSourceFactory;
  private MessageType mMessageType;
  private String mModuleName;
  private AbstractDebugChannelImpl mChannelImpl;

  ChannelMessageHandlerImpl
      ( AbstractDebugChannelImpl adci,
        String moduleName,
        MessageHandlerFactory f,
        MessageType t )
      throws RemoteException
  {
    mChannelImpl = adci;
    mModuleName = moduleName;
    mSourceFactory = f;
    mMessageType = t;
  }


  public
  void println( String line )
      throws RemoteException
  {
    mChannelImpl.dispatchPrintln( mModuleName, line, mMessageType );
  }

  public
  void flush()
      throws RemoteException
  {
    mChannelImpl.dispatchFlush( mModuleName, mMessageType );
  }

  /**
   * Any failure of the factory's check, remote or not, is logged and reported as unavailable, so
   * the channel will drop this handler.
   */
  public
  boolean isAvailable()
    throws RemoteException
  {
    boolean isAvailable = false;
    try
    {
      isAvailable = mSourceFactory.isAvailable();
    }
    catch ( Exception ex )
    {
      Util.debug().warning(ex);
    }
    return isAvailable;
  }

}
