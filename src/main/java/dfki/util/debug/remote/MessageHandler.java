/*
 * Remote sink for the lines of one module and message type; isAvailable lets the channel find and
 * drop dead sinks.
 */
package dfki.util.debug.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

public
interface MessageHandler
    extends Remote
{

  void println( String line )
      throws RemoteException;

  void flush()
      throws RemoteException;

  boolean isAvailable()
      throws RemoteException;
}
