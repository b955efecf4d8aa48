/*
 * Declares three audit scene calls as coroutine Flows of message envelopes and the factory that
 * creates their clients. Each call takes a request message followed by service id, address, a
 * store id, request options and a callback key. The nested factory's shared instance gives every
 * requested method a new ChatStreamClient built from the inner service name, service name, method
 * name and address.
 */
package app.audit2;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

public interface SceneService extends Service {

    /**
     * streamSceneA sends an AuditReport and its Flow carries EmptyAuditRequest envelopes, while
     * streamSceneB sends an EmptyAuditResponse; match callers to these declared types rather than
     * to the type names.
     */
    Flow<MessageEnvelope<EmptyAuditRequest>>
    streamSceneA(AuditReport provider,
                 int serviceId,
                 Address address,
                 Long storeId,
                 RequestOptions params,
                 String callbackKey);

    Flow<MessageEnvelope<AuditOptionList>>
    streamSceneB(EmptyAuditResponse requestBody,
                 int serviceId,
                 Address address,
                 Long storeId,
                 RequestOptions params,
                 String callbackKey);

    Flow<MessageEnvelope<AuditStats>>
    streamSceneC(EmptyMessage request,
                 int serviceId,
                 Address address,
                 Long storeId,
                 RequestOptions params,
                 String callbackKey);

    final class SceneServiceFactory implements MessageFactory {

        public static final SceneServiceFactory instance =
                new SceneServiceFactory();

        @Override
        public Object create(String innerServiceName,
                             String serviceName,
                             String methodName,
                             Address address) {
            return new ChatStreamClient(
                    innerServiceName,
                    serviceName,
                    methodName,
                    address
            );
        }

    }


}
