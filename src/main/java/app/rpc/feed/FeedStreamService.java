/*
 * Streaming service interface with one call that sends a SubsidyRequest and receives a Flow of
 * MessageEnvelope carrying EntranceFlags. Its nested factory builds the SubsidyRepository client.
 */
package app.rpc.feed;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

import app.model5.Address;
import app.model5.RequestOptions;

public interface FeedStreamService extends Service {
    public final class FeedServiceFactory implements MessageFactory {

        /**
         * Shared stateless instance of the factory.
         */
        public static final FeedServiceFactory instance = new FeedServiceFactory();

        @Override
        public final Object create(
                String appId,
                String host,
                String token,
                Address target) {

            // App id, host, token and target pass straight into the client constructor.
            return new SubsidyRepository(appId, host, token, target);
        }
    }


    /**
     * Takes the request, a limit, a target address, a boxed Long live id that may be null, request
     * options and a token.
     */
    Flow<MessageEnvelope<EntranceFlags>> streamFeed(
            SubsidyRequest request,
            int limit,
            Address target,
            Long liveId,
            RequestOptions options,
            String token);
}
