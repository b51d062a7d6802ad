/*
 * Makes a local Debug.MessageHandlerFactory callable over RMI. Each create method asks the wrapped
 * factory for a handler and returns it wrapped in a new SubscriptionMessageHandler. Module
 * deactivation and the availability check go straight to the wrapped factory. Every public method
 * synchronizes on this object, so calls arriving on separate RMI threads reach the wrapped factory
 * one at a time.
 */
package dfki.util.debug.remote;

import dfki.util.debug.Debug;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class SubscriptionMessageHandlerFactory extends UnicastRemoteObject implements MessageHandlerFactory{
    private Debug.MessageHandlerFactory mMessageHandlerFactory;
    
    /**
     * super() exports this object through UnicastRemoteObject and may throw RemoteException. A
     * null factory is rejected at once, so the other methods can use the field without checking
     * it.
     */
    public SubscriptionMessageHandlerFactory(Debug.MessageHandlerFactory mh) throws RemoteException{
        super();
        if(mh == null){
            throw new NullPointerException();
        }
        mMessageHandlerFactory = mh;
    }
    
    /**
     * The remote caller gets the wrapper, not the handler that the wrapped factory returned.
     */
    public synchronized MessageHandler createInformativeHandlerFor(final String moduleName) throws RemoteException {
        return new SubscriptionMessageHandler(mMessageHandlerFactory.createInformativeHandlerFor(moduleName));
    }

    public synchronized MessageHandler createWarningHandlerFor(final String moduleName) throws RemoteException {
        return new SubscriptionMessageHandler(mMessageHandlerFactory.createWarningHandlerFor(moduleName));
    }

    public synchronized MessageHandler createErrorHandlerFor(final String moduleName) throws RemoteException {
        return new SubscriptionMessageHandler(mMessageHandlerFactory.createErrorHandlerFor(moduleName));
    }
    
    public synchronized MessageHandler createInternalHandler() throws RemoteException{
        return new SubscriptionMessageHandler(mMessageHandlerFactory.createInternalHandler());
    }
    
    public synchronized void deactivateModule(final String moduleName) throws RemoteException {
        mMessageHandlerFactory.deactivateModule(moduleName);
    }

    public synchronized void deactivate(){
    }

    public synchronized boolean isAvailable(){
        return mMessageHandlerFactory.isAvailable();
    }
}//END: class SubscriptionMessageHandlerFactory
