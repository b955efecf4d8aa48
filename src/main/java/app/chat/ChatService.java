/*
 * Declares two Wire streaming calls. streamMessages sends a VersionMessage and yields
 * ResourceItemList envelopes, and streamContacts sends an EmptyMessage and yields GiftMessage
 * envelopes; both take the same deadline, Address, source, options and code parameters. The nested
 * singleton factory builds a ChatRequestSource.
 */
package app.chat;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

public interface ChatService extends Service {
    Flow<MessageEnvelope<ResourceItemList>> streamMessages(VersionMessage request, int deadlineMs,
                                                           Address method, Long sourceIp,
                                                           RequestOptions type, String code);

    Flow<MessageEnvelope<GiftMessage>> streamContacts(EmptyMessage request, int deadlineMs,
                                                      Address method, Long sourceIp,
                                                      RequestOptions type, String code);

    final class ChatServiceFactory implements MessageFactory {
        public static final ChatServiceFactory INSTANCE = new ChatServiceFactory();

        @Override
        public Object create(String deadLine, String errorType, String errorMessage, Address interceptors) {
            // Each call returns a new source, with all four arguments forwarded unchanged in
            // order.
            return new ChatRequestSource(deadLine, errorType, errorMessage, interceptors);
        }
    }
}
