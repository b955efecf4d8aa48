/*
 * Declares one streaming call that sends an EmptyMessage with a domain code, address, version,
 * options and request URI, and yields a Flow of envelopes holding a SplashScreenList.
 * Factory.INSTANCE builds a new PublishFlowSource on each create call from the URI, response type,
 * instance id and address.
 */
package app.splash3;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

public interface SplashService extends Service {
    Flow<MessageEnvelope<SplashScreenList>> watchSplash(
            EmptyMessage emptyMessage,
            int domainCode,
            Address address,
            Long version,
            RequestOptions options,
            String requestUri
    );

    final class Factory implements MessageFactory {
        public static final Factory INSTANCE = new Factory();

        @Override
        public Object create(String requestUri, String responseType, String instanceId, Address address) {
            return new PublishFlowSource(requestUri, responseType, instanceId, address);
        }
    }
}
