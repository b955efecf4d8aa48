package chatservice

import app.chat.ChatService
import app.chat.EmptyMessage
import app.chat.GiftMessage
import app.chat.VersionMessage
import app.imageload.AppUtils
import app.live.model.Result2
import app.live.model.firstReply
import app.model5.RequestOptions
import app.pagination.CursorPage
import com.normetra.lib.scommon.RPCReason
import repository.ResourceRepository

/**
 * The chat data source that the application's component builds over its RPC service: the resource
 * list newer than a version comes from the service's message stream, and the live config from its
 * contacts stream, first reply only, as a user action.
 */
class ChatServiceRepository(@JvmField val service: ChatService) : ChatRepository, ResourceRepository {

    override suspend fun fetchResources(version: Long): Result2<CursorPage> =
        service.streamMessages(VersionMessage(version), RPCReason.RPC_REASON_USER_ACTION.value, null, null, RequestOptions.MIDDLE, "")
            .firstReply { with(AppUtils) { it.toPagedResult() } }

    suspend fun fetchLiveConfig(): Result2<GiftMessage> =
        service.streamContacts(EmptyMessage(), RPCReason.RPC_REASON_USER_ACTION.value, null, null, RequestOptions.MIDDLE, "")
            .firstReply { it }
}
