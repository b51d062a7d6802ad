/*
 * Client-side RMI proxy for a remote MessageHandler. Each interface method forwards to the
 * RemoteRef with its reflected Method, its arguments and a fixed hash that the RMI runtime uses to
 * pick the operation on the server. The three Method objects are looked up once, when the class
 * loads, and all instances share them. Runtime and remote exceptions are rethrown unchanged; any
 * other checked exception is wrapped in UnexpectedException, because the interface declares only
 * RemoteException.
 */
package dfki.util.debug.remote;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;

public final class SubscriptionMessageHandler_Stub
    extends RemoteStub
    implements MessageHandler, Remote {
    private static final long serialVersionUID = 2;
    
    private static java.lang.reflect.Method $method_flush_0;
    private static java.lang.reflect.Method $method_isAvailable_1;
    private static java.lang.reflect.Method $method_println_2;
    
    static {
        try {
            $method_flush_0 = dfki.util.debug.remote.MessageHandler.class.getMethod("flush", new java.lang.Class[] {});
            $method_isAvailable_1 = dfki.util.debug.remote.MessageHandler.class.getMethod("isAvailable", new java.lang.Class[] {});
            $method_println_2 = dfki.util.debug.remote.MessageHandler.class.getMethod("println", new java.lang.Class[] {java.lang.String.class});
        } catch (java.lang.NoSuchMethodException e) {
            throw new java.lang.NoSuchMethodError(
                "stub class initialization failed");
        }
    }
    
    public SubscriptionMessageHandler_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }
    public void flush()
    throws java.rmi.RemoteException
    {
        try {
            ref.invoke(this, $method_flush_0, null, 5055409455670303531L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception",
            e);
        }
    }
    public boolean isAvailable()
        throws java.rmi.RemoteException
    {
        try {
        // The remote result arrives boxed, so it is cast to Boolean and unboxed.
        java.lang.Object $result = ref.invoke(this, $method_isAvailable_1, null, -4336976199642666352L);
        return ((Boolean) $result).booleanValue();
    } catch (java.lang.RuntimeException e) {
        throw e;
    } catch (java.rmi.RemoteException e) {
        throw e;
    } catch (java.lang.Exception e) {
        throw new java.rmi.UnexpectedException("undeclared checked exception",
            e);
    }
}
public void println(java.lang.String $param_java_lang_String_1)
    throws java.rmi.RemoteException
{
    try {
        // The one String argument travels in an Object array, in the parameter order of
        // println(String).
        ref.invoke(this, $method_println_2, new java.lang.Object[] {$param_java_lang_String_1}, 9058373470749525703L);
    } catch (java.lang.RuntimeException e) {
        throw e;
    } catch (java.rmi.RemoteException e) {
        throw e;
    } catch (java.lang.Exception e) {
        throw new java.rmi.UnexpectedException("undeclared checked exception",
            e);
    }
}
}
