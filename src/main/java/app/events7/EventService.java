/*
 * Declares one Wire streaming call that sends a YunxinEvent and yields MessageEnvelope values
 * wrapping EmptyMessage. The nested singleton factory implements MessageFactory by building a
 * YunxinFlowSource.
 */
package app.events7;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

public interface EventService extends Service {
    Flow<MessageEnvelope<EmptyMessage>> streamRecords(YunxinEvent message, int deadlineMs,
                                                      Address method, Long sourceIp,
                                                      RequestOptions type, String code);

    final class EventServiceFactory implements MessageFactory {
        public static final EventServiceFactory INSTANCE = new EventServiceFactory();

        @Override
        public Object create(String deadLine, String errorType, String errorMessage, Address interceptors) {
            // Each call builds a new source from the four arguments, in order.
            return new YunxinFlowSource(deadLine, errorType, errorMessage, interceptors);
        }
    }
}
