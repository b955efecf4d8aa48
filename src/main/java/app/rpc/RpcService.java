/*
 * Declares a Wire service with no calls, plus a singleton factory that produces RpcStubImpl
 * instances.
 */
package app.rpc;

import app.model5.Address;
import app.model6.MessageFactory;

import com.squareup.wire.Service;

public interface RpcService extends Service {

    final class RpcServiceFactory implements MessageFactory {
        public static final RpcServiceFactory INSTANCE = new RpcServiceFactory();

        @Override
        public Object create(String deadLine, String errorType, String errorMessage, Address interceptors) {
            // All four arguments are ignored, and every call returns a new stub.
            return new RpcStubImpl();
        }
    }
}
