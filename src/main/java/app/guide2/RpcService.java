/*
 * Declares a Wire service with a shared factory whose create ignores its app key, URLs and address
 * and returns a new RpcServiceImpl on each call.
 */
package app.guide2;

import com.squareup.wire.Service;

import app.model5.Address;
import app.model6.MessageFactory;

public interface RpcService extends Service {
    public final class RpcServiceFactory implements MessageFactory {
        public static final RpcServiceFactory INSTANCE = new RpcServiceFactory();

        @Override // app.model6.MessageFactory
        public Object create(String appKey, String baseURL, String urlPath, Address address) {
            return new RpcServiceImpl();
        }
    }
}
