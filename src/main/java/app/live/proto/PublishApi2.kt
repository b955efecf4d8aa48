package app.live.proto

import app.model5.Address
import app.model5.RequestOptions
import app.model6.MessageEnvelope
import app.model6.MessageFactory
import com.squareup.wire.Service
import kotlinx.coroutines.flow.Flow

/**
 * The private room RPC service, answered through the gateway by [PublishService]. Each call returns a
 * cold flow of one response envelope.
 */
interface PublishApi2 : Service {
    fun sendMessage(
        request: BeldaFenRoomCall,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<EmptyResponse2>>

    fun fetchRecords(
        request: EmptyMessage,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<RoomInfoWrapper>>

    fun syncState(
        request: PrivateRoomReport,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<EmptyRequest2>>

    fun fetchConfig(
        request: TargetUidMessage,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<PriceSlot>>

    fun uploadBatch(
        request: BeldaFenRequest,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<EmptyMessage2>>

    fun fetchItems(
        request: RoomCallQuestions,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<QuestionGroupList>>

    fun fetchSummary(
        request: BeldaFenRoomState,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<EmptyRequest>>

    fun fetchUpdates(
        request: RoomCallState,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<RoomCallHeartbeat>>

    fun submitRequest(
        request: RoomPageTheme,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<PrivateRoomPage>>

    fun fetchHistory(
        request: CalleeInfo,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<UserPriceSetting>>

    fun fetchDetails(
        request: RoomInfo2,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<PageTitleList>>

    fun fetchAttachments(
        request: PrivateRoomCallEvent,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<PrivateRoomCallInfoMessage>>

    fun fetchProfile(
        request: PrivateRoomCallRequest,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<PrivateRoomCallStatus>>

    fun fetchNotifications(
        request: PrivateRoomInfo2,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<RoomInfoMessage>>

    fun sendEvent(
        request: PageHolder,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<TopicPage>>

    /**
     * Builds the gateway client: the first value is the service's inner name, then the HTTP and
     * WebSocket endpoints, then the default target.
     */
    object PublishApi2Factory : MessageFactory<PublishApi2> {
        override fun create(s: String, s2: String, s3: String, f: Address): PublishApi2 = PublishService(s2, s3, f, s)
    }
}
