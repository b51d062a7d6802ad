/*
 * RMI client stub for ChannelMessageHandlerImpl: each MessageHandler method is sent through the
 * RemoteRef given to the constructor. The Method objects are looked up once when the class loads
 * and passed, with a fixed long hash, to RemoteRef.invoke. Runtime and remote exceptions pass
 * through unchanged, and any other checked exception is wrapped in UnexpectedException, because
 * the interface declares only RemoteException.
 */
package dfki.util.debug.remote;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class ChannelMessageHandlerImpl_Stub
    extends RemoteStub
    implements MessageHandler, Remote {
    private static final long serialVersionUID = 2;
    
    private static Method $method_flush_0;
    private static Method $method_isAvailable_1;
    private static Method $method_println_2;
    
    static {
	// If the interface lacks one of these methods, class loading fails with NoSuchMethodError
	// rather than failing at the first call.
	try {
	    $method_flush_0 = MessageHandler.class.getMethod("flush", new Class[] {});
	    $method_isAvailable_1 = MessageHandler.class.getMethod("isAvailable", new Class[] {});
	    $method_println_2 = MessageHandler.class.getMethod("println", new Class[] {java.lang.String.class});
	} catch (NoSuchMethodException e) {
	    throw new NoSuchMethodError(
		"stub class initialization failed");
	}
    }
    
    // constructors
    public ChannelMessageHandlerImpl_Stub(RemoteRef ref) {
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of flush()
    public void flush()
	throws RemoteException
    {
		try {
		    ref.invoke(this, $method_flush_0, null, 5055409455670303531L);
		} catch (RuntimeException e) {
		    throw e;
		} catch (RemoteException e) {
		    throw e;
		} catch (Exception e) {
		    throw new UnexpectedException("undeclared checked exception", e);
		}
    }
    
    // implementation of isAvailable()
    
    public boolean isAvailable()
	throws RemoteException
    {
		try {
		    // The remote boolean arrives boxed, so the result is cast to Boolean and unboxed.
		    Object $result = ref.invoke(this, $method_isAvailable_1, null, -4336976199642666352L);
		    return ((Boolean) $result).booleanValue();
		} catch (RuntimeException e) {
		    throw e;
		} catch (RemoteException e) {
		    throw e;
		} catch (Exception e) {
		    throw new UnexpectedException("undeclared checked exception", e);
		}
    }
    
    // implementation of println(java.lang.String)
    public void println(java.lang.String $param_String_1)
	throws RemoteException
    {
		try {
		    // The single String argument travels in an Object array, in declaration order.
		    ref.invoke(this, $method_println_2, new java.lang.Object[] {$param_String_1}, 9058373470749525703L);
		} catch (RuntimeException e) {
		    throw e;
		} catch (RemoteException e) {
		    throw e;
		} catch (Exception e) {
		    throw new UnexpectedException("undeclared checked exception", e);
		}
    }
}
