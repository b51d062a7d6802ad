/*
 * RMI client stub for DebugChannelDirectDispatchImpl, forwarding the two DebugChannel methods
 * through its RemoteRef. The Method objects are resolved when the class loads, and each call
 * passes its arguments as an Object array, with the method's fixed hash, to RemoteRef.invoke.
 * RuntimeException and RemoteException propagate unchanged, and any other checked exception is
 * wrapped in UnexpectedException.
 */
package dfki.util.debug.remote;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class DebugChannelDirectDispatchImpl_Stub
    extends RemoteStub
    implements DebugChannel, Remote {
    private static final long serialVersionUID = 2;
    
    private static Method $method_getPublishingMessageHandlerFacory_0;
    private static Method $method_subscribe_1;
    
    static {
	try {
	    $method_getPublishingMessageHandlerFacory_0 = DebugChannel.class.getMethod("getPublishingMessageHandlerFacory", new Class[] {});
	    $method_subscribe_1 = DebugChannel.class.getMethod("subscribe", new Class[] {MessageHandlerFactory.class});
	} catch (NoSuchMethodException e) {
	    throw new NoSuchMethodError(
		"stub class initialization failed");
	}
    }
    
    // constructors
    public DebugChannelDirectDispatchImpl_Stub(RemoteRef ref) {
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of getPublishingMessageHandlerFacory()
    public MessageHandlerFactory getPublishingMessageHandlerFacory()
	throws RemoteException
    {
		try {
		    Object $result = ref.invoke(this, $method_getPublishingMessageHandlerFacory_0, null, 6465009769577258490L);
		    // The returned factory is an exported remote object, so it arrives as a remote
		    // reference and later calls on it run in the channel's JVM.
		    return ((MessageHandlerFactory) $result);
		} catch (RuntimeException e) {
		    throw e;
		} catch (RemoteException e) {
		    throw e;
		} catch (Exception e) {
		    throw new UnexpectedException("undeclared checked exception", e);
		}
    }
    
    // implementation of subscribe(dfki.util.debug.remote.MessageHandlerFactory)
    public void subscribe(MessageHandlerFactory $param_MessageHandlerFactory_1)
	throws RemoteException
    {
		try {
		    // A subscriber's exported factory is marshalled as a remote reference, which lets the
		    // channel call back into the subscriber.
		    ref.invoke(this, $method_subscribe_1, new java.lang.Object[] {$param_MessageHandlerFactory_1}, 1614278805570682054L);
		} catch (RuntimeException e) {
		    throw e;
		} catch (RemoteException e) {
		    throw e;
		} catch (Exception e) {
		    throw new UnexpectedException("undeclared checked exception", e);
		}
    }
}
