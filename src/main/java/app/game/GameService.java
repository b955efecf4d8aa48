/*
 * Declares the Wire service for game streams: six subscribe calls, each taking a request message,
 * an int, an Address, a nullable Long, RequestOptions and a String. Each returns a Flow of
 * MessageEnvelope of its own response type. GameServiceFactory is the MessageFactory that builds a
 * RemoteFlowService from three strings and an Address.
 */
package app.game;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import app.model5.Address;
import app.model5.RequestOptions;

import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

public interface GameService extends Service {

    public final class GameServiceFactory implements MessageFactory {
        /**
         * Shared factory instance; each create call returns a new RemoteFlowService.
         */
        public static final GameServiceFactory instance = new GameServiceFactory();

        @Override // app.model6.MessageFactory
        public final Object create(String str, String str2, String str3, Address address) {
            return new RemoteFlowService(str, str2, str3, address);
        }
    }

    /**
     * Request and response types differ for each call, so every method must stay paired with its
     * own message types.
     */
    Flow<MessageEnvelope<CurrencyRateChange>> subscribeSeat(CallStateTransferReason guideSceneMessage, int i, Address address, Long l, RequestOptions requestOptions, String str);

    Flow<MessageEnvelope<EmptyMessage2>> subscribeSettle(EmptyMessage emptyMessage, int i, Address address, Long l, RequestOptions requestOptions, String str);

    Flow<MessageEnvelope<DeeplinkNotice>> subscribeTable(EmptyMessage5 emptyMessage5, int i, Address address, Long l, RequestOptions requestOptions, String str);

    Flow<MessageEnvelope<GameLobbyListPage>> subscribeResult(GroupPage groupPage, int i, Address address, Long l, RequestOptions requestOptions, String str);

    Flow<MessageEnvelope<GameLobbyInfo>> subscribeAction(EmptyMessage4 emptyMessage4, int i, Address address, Long l, RequestOptions requestOptions, String str);

    Flow<MessageEnvelope<GameRankGuide>> subscribeRoom(EmptyMessage3 emptyMessage3, int i, Address address, Long l, RequestOptions requestOptions, String str);
}
