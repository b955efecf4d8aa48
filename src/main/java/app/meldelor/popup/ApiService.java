/*
 * Declares three streaming calls. Each takes a request message plus a domain id, address, session
 * id, options and request URI, and returns a Flow of envelopes wrapping the reply type. The nested
 * Factory is the shared MessageFactory that builds a PublishRepository from the request URI,
 * response type, instance id and address.
 */
package app.meldelor.popup;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

public interface ApiService extends Service {
    Flow<MessageEnvelope<GuidePopup>> watchSessions(
            LivePopup livePopup,
            int domainId,
            Address address,
            Long sessionId,
            RequestOptions options,
            String requestUri
    );

    Flow<MessageEnvelope<GuideConfig>> watchMessages(
            GuideTip guideTip,
            int domainId,
            Address address,
            Long sessionId,
            RequestOptions options,
            String requestUri
    );

    Flow<MessageEnvelope<ActivationPopup>> watchStatus(
            RoomTabInfo roomTabInfo,
            int domainId,
            Address address,
            Long sessionId,
            RequestOptions options,
            String requestUri
    );

    /**
     * Holds no state, so the single INSTANCE can be shared, and each create call returns a new
     * PublishRepository.
     */
    final class Factory implements MessageFactory {
        public static final Factory INSTANCE = new Factory();

        @Override
        public Object create(String requestUri, String responseType, String instanceId, Address address) {
            return new PublishRepository(requestUri, responseType, instanceId, address);
        }
    }
}
