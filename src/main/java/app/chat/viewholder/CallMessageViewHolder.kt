/*
 * Renders a call record message in a chat list. bindContentView chooses an audio or video icon and
 * a text colour from the message direction and from whether the sender's chat frame can be worn,
 * then applies that frame or the default bubble. It then fills the duration text from the first
 * source that has a value: the attachment when it comes from the service with a positive duration,
 * then the message's local extension, then a status string mapped from the attachment's reason.
 * When the local extension flags a duration but holds none, a log request is launched at most once
 * per minute per message, tracked through MsgHelper's timestamp cache. inflateContentView assigns
 * the lateinit views, so it has to run before bindContentView.
 */
package app.chat.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.normetra.app.live.R
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.util.TimeUtil
import com.netease.nim.uikit.impl.NimUIKitImpl
import app.chatmsg.LogResponseCoroutine
import app.chatmsg.MsgHelper
import app.config2.AppConfig
import app.config2.CallMediaType
import app.gift.attachment.CallRecordMessage
import app.util3.AppUtils
import app.util3.Logger2
import coroutine.CoroutineLauncher
import coroutine.GlobalScope

class CallMessageViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {
    lateinit var durationText: TextView
    lateinit var callTypeIcon: ImageView
    lateinit var frameStart: ImageView
    lateinit var frameEnd: ImageView
    lateinit var frameTop: ImageView
    lateinit var frameBottom: ImageView
    lateinit var bubbleLayout: LinearLayout

    /**
     * Maps attachment.reason to a localized status string, and two different reasons share
     * R.string.t90. Any unmatched reason is logged and falls back to R.string.t9z. The cast is
     * unchecked, so this may only be called for CallRecordMessage attachments.
     */
    fun getCallStatusText(): String {
        val attachment = message.attachment as CallRecordMessage
        AppUtils.unscramble("")
        var reason = attachment.reason
        return when (reason) {
            AppUtils.unscramble("toem_tiu") -> context.getString(R.string.t91)
            AppUtils.unscramble("p_haenclol") -> context.getString(R.string.t90)
            AppUtils.unscramble("clacen") -> context.getString(R.string.t9w)
            AppUtils.unscramble("hpagun") -> context.getString(R.string.t90)
            AppUtils.unscramble("rteecj") -> context.getString(R.string.te2)
            AppUtils.unscramble("busy") -> context.getString(R.string.t9v)
            else -> {
                Logger2.d(AppUtils.unscramble("gxleeditCTimexTleFat"), AppUtils.unscramble("rno=ase") + attachment.reason)
                context.getString(R.string.t9z)
            }
        }
    }

    override fun bindContentView() {
        // Without an attachment nothing is bound. Every later cast in this method assumes the
        // attachment is a CallRecordMessage.
        if (message.attachment == null) return
        val callMediaType = (message.attachment as CallRecordMessage).toCallExtraInfo().callType

        // chatFrame may be null. It is passed to setChatFrameRsc either way, together with the
        // left or right default background chosen by direction.
        val chatFrame = msgAdapter.userInfoProvider.getChatFrame(message.fromAccount)

        val receivedMessage = isReceivedMessage()
        if (receivedMessage) {
            // Only received messages check whether the frame can be worn. A received message with
            // a wearable frame uses the same hlq/hlp icons as sent messages, while one without a
            // frame uses hlj/hlk and the left text colour.
            val hasFrame = chatFrame != null && chatFrame.canWear()
            if (callMediaType == CallMediaType.AUDIO) {
                callTypeIcon.setImageResource(if (hasFrame) R.drawable.hlq else R.drawable.hlj)
            } else {
                callTypeIcon.setImageResource(if (hasFrame) R.drawable.hlp else R.drawable.hlk)
            }
            if (hasFrame) {
                durationText.setTextColor(durationText.resources.getColor(R.color.dpv, null))
            } else {
                durationText.setTextColor(durationText.resources.getColor(NimUIKitImpl.getOptions().messageLeftTxtColor, null))
            }
        } else {
            if (callMediaType == CallMediaType.AUDIO) {
                callTypeIcon.setImageResource(R.drawable.hlq)
            } else {
                callTypeIcon.setImageResource(R.drawable.hlp)
            }
            durationText.setTextColor(durationText.resources.getColor(NimUIKitImpl.getOptions().messageRightTxtColor, null))
        }

        if (receivedMessage) {
            setChatFrameRsc(bubbleLayout, frameStart, frameEnd, frameTop, frameBottom, chatFrame, NimUIKitImpl.getOptions().messageLeftBackground, null)
        } else {
            setChatFrameRsc(bubbleLayout, frameStart, frameEnd, frameTop, frameBottom, chatFrame, NimUIKitImpl.getOptions().messageRightBackground, null)
        }

        val attachment = message.attachment as CallRecordMessage

        // 秒 -> xx:xx:xx
        if (attachment.isFromService && attachment.duration > 0) {
            durationText.text = TimeUtil.secToTime(attachment.duration)
        } else {
            // 没有 localExtension
            if (message.localExtension == null) {
                // 设置一个默认值
                durationText.text = getCallStatusText()
            } else {
                // The as? Boolean == true check makes a missing or non-Boolean value count as
                // false, so the status text is shown instead.
                val isHasDuring = message.localExtension.get(AppUtils.unscramble("swotih_aw")) as? Boolean == true
                if (!isHasDuring) {
                    durationText.text = getCallStatusText()
                } else {
                    // 秒 -> xx:xx:xx
                    val during = message.localExtension.get(AppUtils.unscramble("fuodna_xriit")) as? Int
                    if (during == null) {
                        // 更新时间戳
                        val currentTime = TimeUtil.currentTimeMillis()
                        // A missing cache entry counts as 0L, so the first bind always passes the
                        // check. For example, if the entry was recorded at time t, a rebind at
                        // t+30000 ms is skipped and one at t+60001 ms launches again.
                        val timeStamp = MsgHelper.timestampCache.value[message.uuid] ?: 0L
                        if (currentTime - timeStamp > 60 * 1000) {
                            val uuid = message.uuid
                            val channelId = attachment.toRoomInfo()?.channelId
                            // The timestamp is recorded before the launch, so rebinds within the
                            // next minute don't start duplicate requests. Messages without a
                            // channelId never record a timestamp and never request.
                            if (channelId != null) {
                                MsgHelper.recordTimestamp(uuid)
                                // Runs on GlobalScope, so the request is not tied to this holder.
                                // The status text is shown in the meantime.
                                CoroutineLauncher.launch(GlobalScope, null, null, LogResponseCoroutine(channelId, uuid, null), 3)
                            }
                        }
                        durationText.setText(getCallStatusText())
                    } else {
                        durationText.text = TimeUtil.secToTime(during)
                    }
                }
            }
        }
        // Call records hide the progress bar and the alert button whatever their send status is.
        progressBar.visibility = View.GONE
        alertButton.visibility = View.GONE

        val csMsg = message.attachment as CallRecordMessage
        // The tip shows AppConfig.cachedUserValue only for received messages whose reason is
        // "cancel". Every other message gets the other value.
        tvMessageItemTip?.text = if (isReceivedMessage() && csMsg.reason == "cancel") AppConfig.cachedUserValue else AppUtils.unscramble("")
        if (tvMessageItemTip?.text?.isNotEmpty() == true) {
            tvMessageItemTip?.visibility = View.VISIBLE
        }
    }

    override fun inflateContentView() {
        callTypeIcon = findViewById(R.id.ibu)
        durationText = findViewById(R.id.ibo)
        frameStart = findViewById(R.id.k5_)
        frameEnd = findViewById(R.id.k5a)
        frameTop = findViewById(R.id.k59)
        frameBottom = findViewById(R.id.k58)
        bubbleLayout = findViewById(R.id.ibn)
    }

    /**
     * Direction comes from MsgHelper.isIncomingMessage. It drives the icon and colour styling, the
     * background choice and the tip.
     */
    override fun isReceivedMessage(): Boolean {
        return MsgHelper.isIncomingMessage(message)
    }

    override fun getContentResId(): Int {
        return R.layout.m3e
    }

    override fun setHeadImageView() {
        // 非服务器发
        val attachment = message.attachment as CallRecordMessage
        // For records not from the service, a non-null attachment account overwrites
        // message.fromAccount on the message object itself, so the base avatar and any later read
        // of fromAccount see that account.
        if (!attachment.isFromService) {
            var account = attachment.account
            if (account != null) {
                message.fromAccount = account
            }
        }

        super.setHeadImageView()
    }
}
