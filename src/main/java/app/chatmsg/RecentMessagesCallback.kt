/*
 * Receives the result of the query started by MsgHelper.queryRecentMessages and flags the call
 * records of one channel. Failures and exceptions are only logged. On success, each matching
 * message gets the same local-extension flag that MsgHelper.markMessage sets, plus the call type
 * resource id when one was given. Each is then posted on the EventBus and saved.
 */
package app.chatmsg

import extension.RemoteExtensionKey
import app.events5.EventBus
import app.gift.attachment.CallRecordMessage
import app.live.state.MessagePair
import app.util3.AppUtils
import app.util3.Logger2
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage

internal class RecentMessagesCallback(
    private val channelId: String,
    private val callTypeResId: Int?
) : RequestCallback<List<IMMessage>?> {

    override fun onException(exception: Throwable?) {
        Logger2.error(
            AppUtils.unscramble("MgpslareHesee"),
            AppUtils.unscramble("qMgtenra tusEoes:epsiiyeLc x") + channelId + ", " + exception?.message
        )
    }

    override fun onFailed(code: Int) {
        Logger2.error(
            AppUtils.unscramble("MgpslareHesee"),
            AppUtils.unscramble("qMgtlra  ssueis:ieyLaeF") + channelId + AppUtils.unscramble(", ") + code
        )
    }

    override fun onSuccess(result: List<IMMessage>?) {
        val recent = result
        val filtered = ArrayList<IMMessage>()
        recent?.let { messages ->
            if (messages.isNotEmpty()) {
                for (message in messages) {
                    // A message matches only if its attachment is a CallRecordMessage with action
                    // 3 and its remote extension holds this callback's channel id. A missing
                    // extension gives null, which never equals the non-null channelId.
                    val attachment = message.attachment as? CallRecordMessage ?: continue
                    if (attachment.action != 3) continue
                    val channelId = message.remoteExtension?.get(RemoteExtensionKey.KeyCallChannelId.getKey())
                    if (this.channelId == channelId) {
                        filtered.add(message)
                    }
                }
            }
        }

        // A null or empty result, or one with no match, is logged as an error and changes no
        // message.
        if (filtered.isEmpty()) {
            Logger2.error(
                AppUtils.unscramble("MgpslareHesee"),
                AppUtils.unscramble("con in f dnta") + channelId
            )
        } else {
            for (message in filtered) {
                Logger2.info(
                    AppUtils.unscramble("MgpslareHesee"),
                    AppUtils.unscramble("uea pdo uetn titxard") + channelId + "  " + callTypeResId
                )
                val ext = message.localExtension
                    ?: LinkedHashMap<String, Any>()
                ext[AppUtils.unscramble("swotih_aw")] = true
                // A null callTypeResId leaves that key out of the map rather than storing null.
                callTypeResId?.let { ext[AppUtils.unscramble("fuodna_xriit")] = it }
                message.localExtension = ext

                MessagePair(null, message).also(EventBus::post)

                MsgHelper.getMsgService()?.updateIMMessage(message)
            }
        }
    }
}
