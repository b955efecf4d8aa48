/*
 * Declares one Wire streaming call that sends an EmptyMessage and yields MessageEnvelope values
 * wrapping GemBalance. The nested singleton factory implements MessageFactory by building a
 * PublishSource.
 */
package app.profile;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

public interface ProfileService extends Service {
    Flow<MessageEnvelope<GemBalance>> streamProfiles(EmptyMessage request, int deadlineMs,
                                                     Address method, Long sourceIp,
                                                     RequestOptions type, String code);

    final class ProfileServiceFactory implements MessageFactory {
        public static final ProfileServiceFactory INSTANCE = new ProfileServiceFactory();

        @Override
        public Object create(String deadLine, String errorType, String errorMessage, Address interceptors) {
            // Each call builds a new source from the four arguments, in order.
            return new PublishSource(deadLine, errorType, errorMessage, interceptors);
        }
    }
}
