/*
 * Declares the activity redirect service's three calls as coroutine Flows of message envelopes,
 * each typed to its own response message. Every call takes a request message followed by the same
 * routing arguments: service id, address, uid, request options and a callback key. The nested
 * factory's shared instance is the MessageFactory that turns a service name, method name and
 * address into a client for these calls.
 */
package activity.redirect;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

public interface ActivityRedirectService extends Service {

    Flow<MessageEnvelope<ActivityRedirectItemList>>
    queryRedirectA(ActivityRedirectSceneMessage requestBody,
                 int serviceId,
                 Address address,
                 Long uid,
                 RequestOptions params,
                 String callbackKey);

    Flow<MessageEnvelope<ActionLink>>
    queryRedirectB(ActivityRedirectEmpty requestBody,
                 int serviceId,
                 Address address,
                 Long uid,
                 RequestOptions params,
                 String callbackKey);

    Flow<MessageEnvelope<LpfrActInfo>>
    queryRedirectC(EmptyMessage request,
                 int serviceId,
                 Address address,
                 Long uid,
                 RequestOptions params,
                 String callbackKey);

    /**
     * create passes all four arguments unchanged to a new PublishClient on every call, so clients
     * are not shared between calls.
     */
    final class ActivityRedirectServiceFactory implements MessageFactory {

        public static final ActivityRedirectServiceFactory instance =
                new ActivityRedirectServiceFactory();
        @Override
        public Object create(String innerServiceName,
                             String serviceName,
                             String methodName,
                             Address address) {
            return new PublishClient(innerServiceName, serviceName, methodName, address);
        }
    }
}
