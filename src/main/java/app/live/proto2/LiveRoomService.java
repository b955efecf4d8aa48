/*
 * Declares a Wire Service of twelve calls, plus a factory that builds its FlowGateway. Every call
 * takes one request message followed by the same five arguments: an int mode, an Address, a boxed
 * Long id, RequestOptions and a String tag. Each returns a Flow of MessageEnvelope wrapping its
 * response type. StreamRequestFactory is the MessageFactory that creates the FlowGateway object
 * from a name, path, host and address.
 */
package app.live.proto2;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

/**
 * The method names do not match the messages they carry, so go by the parameter and return types.
 * For example, fetchRoomRanking sends a GetEnterTicketInfoRequest and yields TicketStatus, and
 * fetchRoomSettings sends a CallStateTransferReason and yields LiveStatus.
 */
public interface LiveRoomService extends Service {
    /**
     * The first parameter is the request message and the generic type inside MessageEnvelope is
     * the reply. The trailing five arguments are declared identically on all twelve methods.
     */
    Flow<MessageEnvelope<EmptyMessage2>> fetchRoomEvents(
            LiveToolboxSwitch3 event,
            int mode,
            Address address,
            Long id,
            RequestOptions requestOptions,
            String tag);

    Flow<MessageEnvelope<EmptyResponse>> fetchRoomBanner(
            LiveIdWrapper banner,
            int mode,
            Address address,
            Long id,
            RequestOptions requestOptions,
            String tag);

    Flow<MessageEnvelope<EmptyMessage3>> fetchRoomGifts(
            LiveGiftRequest gifts,
            int mode,
            Address address,
            Long id,
            RequestOptions requestOptions,
            String tag);

    Flow<MessageEnvelope<LiveToolboxSwitchList>> fetchRoomMembers(
            LiveRequest members,
            int mode,
            Address address,
            Long id,
            RequestOptions requestOptions,
            String tag);

    Flow<MessageEnvelope<LiveRoomPage>> fetchRoomMessages(
            ScenePage messages,
            int mode,
            Address address,
            Long id,
            RequestOptions requestOptions,
            String tag);

    Flow<MessageEnvelope<LiveActivityRewards>> fetchRoomPlayers(
            LiveSidebarRequest players,
            int mode,
            Address address,
            Long id,
            RequestOptions requestOptions,
            String tag);

    Flow<MessageEnvelope<TicketStatus>> fetchRoomRanking(
            GetEnterTicketInfoRequest ranking,
            int mode,
            Address address,
            Long id,
            RequestOptions requestOptions,
            String tag);

    Flow<MessageEnvelope<EmptyPayload>> fetchRoomSeats(
            LiveIdMessage seats,
            int mode,
            Address address,
            Long id,
            RequestOptions requestOptions,
            String tag);

    Flow<MessageEnvelope<LiveStatus>> fetchRoomSettings(
            CallStateTransferReason settings,
            int mode,
            Address address,
            Long id,
            RequestOptions requestOptions,
            String tag);

    Flow<MessageEnvelope<GiftActionList>> fetchRoomStatus(
            LiveGiftBatch status,
            int mode,
            Address address,
            Long id,
            RequestOptions requestOptions,
            String tag);

    Flow<MessageEnvelope<IntKeyedEmptyMessage>> fetchRoomTheme(
            LiveId theme,
            int mode,
            Address address,
            Long id,
            RequestOptions requestOptions,
            String tag);

    Flow<MessageEnvelope<GiftRuleResponse>> fetchRoomUsers(
            GetGiftActionRequest users,
            int mode,
            Address address,
            Long id,
            RequestOptions requestOptions,
            String tag);

    /**
     * A stateless MessageFactory. Use the shared INSTANCE rather than creating new ones.
     */
    final class StreamRequestFactory implements MessageFactory {
        public static final StreamRequestFactory INSTANCE = new StreamRequestFactory();
        @Override
        public final Object create(String name, String path, String host, Address address) {
            return new FlowGateway(name, path, host, address);
        }
    }
}
