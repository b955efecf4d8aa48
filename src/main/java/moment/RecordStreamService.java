/*
 * Streaming service interface with one call that sends a LiveActionRequest and receives a Flow of
 * MessageEnvelope carrying MelraRaMessage. Its nested factory builds the MelraRaRemote client from
 * an app id, host, token and default target.
 */
package moment;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

import app.model5.Address;
import app.model5.RequestOptions;

public interface RecordStreamService extends Service {
    public final class RecordServiceFactory implements MessageFactory {

        /**
         * Shared stateless instance of the factory.
         */
        public static final RecordServiceFactory instance = new RecordServiceFactory();

        @Override
        public final Object create(String appId,
                                   String host,
                                   String token,
                                   Address defaultTarget) {
            // The default target passed here is separate from the per-call address argument.
            return new MelraRaRemote(appId, host, token,
                    defaultTarget);
        }
    }


    /**
     * Each call takes the request, a limit, a target address, a boxed Long live id that may be
     * null, request options and a token.
     */
    Flow<MessageEnvelope<MelraRaMessage>> streamRecordContents(LiveActionRequest request, int limit, Address address, Long liveId,
                                                              RequestOptions options, String token);
}
