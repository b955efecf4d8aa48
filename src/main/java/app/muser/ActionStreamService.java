/*
 * Streaming service interface with three calls, each returning a Flow of MessageEnvelope: an
 * action list answered by EmptyResponse, platform info answered by LiveUserInfo, and a scene list
 * answered by ActionConfigList. The nested factory builds the PublishFlows client from an app id,
 * host, token and target address.
 */
package app.muser;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

import app.model5.Address;
import app.model5.RequestOptions;

public interface ActionStreamService extends Service {
    public final class ActionServiceFactory implements MessageFactory {

        /**
         * One shared instance; the factory keeps no state of its own.
         */
        public static final ActionServiceFactory instance = new ActionServiceFactory();

        @Override
        public final Object create(
                String appId,
                String host,
                String token,
                Address target) {

            // Arguments are passed through in the same order; the return type is Object, as the
            // MessageFactory signature requires.
            return new PublishFlows(appId, host, token, target);
        }
    }

    /**
     * Each call takes a request, an int limit, a target address, a boxed Long live id that the
     * type allows to be null, request options and a token.
     */
    Flow<MessageEnvelope<EmptyResponse>> streamUserActions(
            ActionList request, int limit,
            Address target, Long liveId,
            RequestOptions options, String token);

    Flow<MessageEnvelope<LiveUserInfo>> streamActions(
            PlatformInfo request,
            int limit,
            Address target,
            Long liveId,
            RequestOptions options,
            String token);

    /**
     * Same parameter shape as the other two calls, differing only in request and response types.
     */
    Flow<MessageEnvelope<ActionConfigList>> streamScenes(
            SceneList request,
            int limit,
            Address target,
            Long liveId,
            RequestOptions options,
            String token);
}
