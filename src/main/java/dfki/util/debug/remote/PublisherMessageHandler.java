/*
 * Adapts a remote MessageHandler to the local Debug handler interface, so debug code can write to
 * it without handling remote exceptions.
 */
package dfki.util.debug.remote;

import dfki.util.debug.Debug;

import java.rmi.RemoteException;

public
class PublisherMessageHandler
    implements Debug.MessageHandler
{


  private MessageHandler mMessageHandler;

  protected
  PublisherMessageHandler( MessageHandler h )
  {
    if ( h == null ) throw new NullPointerException();
    mMessageHandler = h;
  }

  /**
   * A failed remote call is printed to standard error and the line is lost; nothing is retried.
   */
  public
  void println( String line )
  {
    try
    {
      mMessageHandler.println( line );
    }
    catch ( RemoteException e )
    {
      e.printStackTrace( System.err );
    }
  }

  public
  void flush()
  {
    try
    {
      mMessageHandler.flush();
    }
    catch ( RemoteException e )
    {
      e.printStackTrace( System.err );
    }
  }
  
  /**
   * An unreachable remote handler counts as unavailable.
   */
  public
  boolean isAvailable()
  {
    try
    {
      return mMessageHandler.isAvailable();
    }
    catch ( RemoteException e )
    {
      return false;
    }
  }

}
