package app.relation

import app.model5.Address
import app.model5.RequestOptions
import app.model6.MessageEnvelope
import app.model6.MessageFactory
import com.squareup.wire.Service
import kotlinx.coroutines.flow.Flow

/**
 * The relation RPC service, answered through the gateway by [PublishFlows]. Each call returns a cold
 * flow of one response envelope. The request and response types are the ones that
 * repository.RelationRepository sends and reads.
 */
interface ProfitMsgInfo : Service {
    fun requestRelationResult(
        request: TargetUidRequest,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<FollowRelation>>

    fun requestGiftResource(
        request: TokenRequest2,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<EmptyMessage3>>

    fun requestRelationMessageList(
        request: UserRelation3,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<RelationMessageList>>

    fun requestCloseFriendList(
        request: TargetUidRequest2,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<CloseFriendList>>

    fun requestRelationList(
        request: RelationTargetInfo,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<RelationListResponse>>

    fun requestIntimacyStatus(
        request: TargetUidQuery,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<IntimacyStatusInfo>>

    fun requestUserRelation(
        request: TargetUidInfo,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<UserRelationInfo>>

    fun requestRelationInfo(
        request: RequestTokenInfo,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<RelationInfo>>

    fun requestIntimacyScene(
        request: IntimacySceneInfo,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<IntimacyResponse>>

    fun requestRelationIntimacy(
        request: IntimacyRequest,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<RelationIntimacy>>

    fun sendTokenMessage(
        request: TokenMessage,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<EmptyMessage>>

    fun sendTokenRequest(
        request: TokenRequest,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<EmptyMessage2>>

    fun requestUnknownFieldsMessage(
        request: TargetUidResponse,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<UnknownFieldsMessage>>

    /**
     * Builds the gateway client: the first value is the service's inner name, then the HTTP and
     * WebSocket endpoints, then the default target.
     */
    object RelationServiceFactory : MessageFactory<ProfitMsgInfo> {
        override fun create(s: String, s2: String, s3: String, f: Address): ProfitMsgInfo = PublishFlows(s, s2, s3, f)
    }
}
