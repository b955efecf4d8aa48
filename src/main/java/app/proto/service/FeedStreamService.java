/*
 * Declares a Wire service that streams FollowMessage envelopes as a Flow for an AnchorMessage
 * request; its shared factory builds a PublishRepository from the app key, base URL, path and
 * address it is given.
 */
package app.proto.service;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

public interface FeedStreamService extends Service {

    public final class FeedStreamServiceFactory implements MessageFactory {
        public static final FeedStreamServiceFactory FACTORY = new FeedStreamServiceFactory();

        @Override
        public Object create(String appKey, String baseURL,
                             String urlPath, Address sockAddr) {
            return new PublishRepository(appKey, baseURL, urlPath, sockAddr);
        }
    }

    /**
     * Takes the request plus a count, address, request options and trace id; delay is a boxed
     * Long, so it may be null.
     */
    Flow<MessageEnvelope<FollowMessage>> streamFeed(
            AnchorMessage request,
            int maxCount,
            Address address,
            Long delay,
            RequestOptions timeout,
            String traceId
    );
}
