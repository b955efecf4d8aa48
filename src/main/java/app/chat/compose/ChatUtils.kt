/*
 * Gathers shared chat helpers in one singleton. It sends call invitations as custom peer-to-peer
 * messages, looks up services, reads an entry from an APK signing block, tests image data, scales
 * sizes and time values, and unwraps components. It also acts as a no-op image load listener and
 * as a transformer that pulls bytes from a billing message. The callUser and transfer fields are
 * set from outside, and isCallUser and isAgentUser compare a uid against them. Lookups go through
 * getJointService, which throws when a service is missing, so loginUid and isTargetRegion can
 * throw too.
 */
package app.chat.compose

import android.graphics.Canvas
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import app.apk.ApkSigningBlocks
import app.base.LifecycleCallbacks
import app.base.LifecycleObserverAdapter
import app.bridge4.UserProfile
import app.chatmsg.SendMessageCallback
import app.component.Component
import app.component.ComponentHolder
import app.data.UserSession
import V2.ErrorDispatcher
import extension.RemoteExtensionKey
import app.gift.attachment.CallInviteMessage
import androidx.compose.ui.graphics.Canvas as CanvasWrapper
import androidx.compose.ui.graphics.ImageBitmap
import app.image3.ImageLoadListener
import app.io.ByteBufferReader
import app.camera.dispatch.FieldAppender
import app.marker.Marker
import app.work.util.AppUtils as MessageExtensions
import app.session3.SessionConfig
import app.support.CommonHelpers
import app.text.TextJoiner
import app.ui2.GroupMemberInfo
import app.ui2.TimeText
import app.util3.AppUtils
import app.util3.Logger2
import com.bumptech.glide.load.engine.GlideException
import com.github.penfeizhou.animation.io.Reader
import com.google.android.datatransport.Transformer
import com.google.android.gms.internal.play_billing.zzfv
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.CallUser
import com.normetra.app.live.lib_commons.model.RoomInfo
import com.normetra.app.live.lib_commons.model.Transfer
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.lib.ralratia.RalraTia
import view.TouchDelegateExpander
import com.meituan.android.walle.SignatureNotFoundException
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.aomedia.avif.android.AvifDecoder
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.Arrays

object ChatUtils : Marker, Transformer<Any?, Any?>, ImageLoadListener {

    @JvmField
    var mediaListener: SessionConfig ?= null

    @JvmField
    var transfer: Transfer ?= null

    /**
     * True when loginUid is empty or matches the unscrambled constant exactly, case included.
     */
    val isTargetRegion: Boolean
        get() = AppUtils.unscramble("IN").equals(loginUid, false) || loginUid.isEmpty()

    /**
     * Each read looks up UserProfile, logs its locale and returns that locale. It throws
     * IllegalStateException when no UserProfile is registered.
     */
    val loginUid: String
        get() {
            val locale = (getJointService(UserProfile::class.java) as UserProfile).locale
            val tag = AppUtils.unscramble("crpnltreHeuyo")
            FieldAppender.appendAndLog("ts tosucy  ochsdere ' irneu", StringBuilder(), locale, tag)
            return locale
        }

    /**
     * Read by isCallUser. sendCallMessage builds its own local CallUser and leaves this field as
     * it is.
     */
    @JvmField
    var callUser : CallUser ?= null

    /**
     * These three ImageLoadListener callbacks have empty bodies, so load failures, results and
     * updates change nothing here.
     */
    override fun onFailure(
        model: String,
        e: GlideException?
    ) {

    }

    override fun onResult(model: String, callback: () -> String) {}

    override fun onUpdate(model: String, maskId: String?) {
    }

    /**
     * Any input that is not a billing message (zzfv, whose zzh gives its bytes), including null,
     * makes the cast throw.
     */
    override fun apply(p0: Any?): Any? {
        return (p0 as zzfv<*, *>).zzh()
    }

    /**
     * Returns the service registered for clazz. When the locator returns null, it throws
     * IllegalStateException with clazz in the message.
     */
    @JvmStatic
    fun <T> getJointService(clazz: Class<T>): T {
        return RalraTia.ServiceLocator.getService(clazz) ?: throw IllegalStateException(TextJoiner.join("Niep dm el", StringBuilder(), clazz, " riaetfenc").toString())
    }

    /**
     * Grows a small button's touch area: once its parent is laid out, the parent forwards touches
     * around the button to it (TouchDelegateExpander), 10 dp on each side.
     */
    @JvmStatic
    fun postToParent(button: android.widget.ImageView) {
        // The non-null cast throws if the button has not yet been added to a parent. At density
        // 2.75, 10 dp becomes 27.5, and toInt truncates it to 27 px.
        val parent = button.parent as android.view.View
        val padding = (10 * button.resources.displayMetrics.density).toInt()
        parent.post(TouchDelegateExpander(button, padding, parent, button))
    }

    /** getJointService, typed by the class asked for. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(clazz: Class<T>): T = getJointService(clazz) as T

    /**
     * Builds a call invitation, sends it to an agent and hands the outcome to SendMessageCallback
     * together with callback2. It first reports its arguments. It then stops, logging, when
     * agentId, channelId or the session user's uid is null or empty, so a null user info also
     * stops it.
     */
    @JvmStatic
    fun sendCallMessage(accId: Int, agentId: String?, channelId: String?, callTypeStr: String?, caller: CallExtraInfo, group: Long?, callback2: Function2<*, *, *>) {
        val userInfo: UserInfo? = UserSession.getUserInfo2()
        val tag = AppUtils.unscramble("ChgeCHaMrslplltea")

        ErrorDispatcher.report(StringBuilder().append(AppUtils.unscramble("sat oeltinsc anlt =a. Crd")).append(accId).append(AppUtils.unscramble(",o=c ncau  t")).append(agentId).append(AppUtils.unscramble(",ndcl Ia =he n")).append(channelId).append(AppUtils.unscramble(",l ael py=cT ")).append(caller).append(AppUtils.unscramble(",et = m i")).append(group).append(AppUtils.unscramble(", iud  =")), userInfo?.uid, tag)
        if (agentId.isNullOrEmpty() || channelId.isNullOrEmpty() || userInfo?.uid.isNullOrEmpty()) {
            Logger2.log(AppUtils.unscramble("ChgeCHaMrslplltea"), AppUtils.unscramble("saadiidfave tll dinla.Cnl .a"))
            return
        }

        val callMsg = CallInviteMessage()
        // The avatar URL is URL-encoded, with an absent one encoded as an empty string, and a
        // missing age becomes 0.
        val callUser = CallUser(userInfo?.uid, userInfo?.nickName, URLEncoder.encode(userInfo?.avatarUrl.orEmpty(), AppUtils.unscramble("UT-8F")), 0, userInfo?.gender, userInfo?.age ?: 0, userInfo?.addressNew)
        val roomInfo = RoomInfo(channelId)
        callMsg.updateFromCall(accId, callTypeStr, callUser, roomInfo, caller)
        callMsg.setTime(group)
        // Interviewees always send to agentId. Otherwise a transfer whose isAgentExist is true
        // redirects the invite: with agentId "a" and transfer agent "b", it goes to "b", and
        // without such a transfer it goes to "a".
        val destAgentId = if (CommonHelpers.isInterviewee()) agentId else caller.transfer?.takeIf { it.isAgentExist }?.agentId ?: agentId

        // Here, and at the message service lookup below, a null result ends the method before
        // anything is sent and before SendMessageCallback is created.
        val msg: IMMessage = app.util.AppUtils.createCustomMessage(destAgentId, SessionTypeEnum.P2P, callTypeStr, callMsg) ?: return
        msg.subtype = 5
        MessageExtensions.putRemoteExtension(msg, RemoteExtensionKey.KeyChannelId, channelId)
        // This extension carries the transfer's agentId even when isAgentExist is false. Without a
        // transfer, it carries the unscrambled default.
        MessageExtensions.putRemoteExtension(msg, RemoteExtensionKey.KeyAgentId, caller.transfer?.agentId ?: AppUtils.unscramble(""))

        val msgService: MsgService = NimHelper.msgService() ?: return
        val invocationFuture = msgService.sendMessage(msg, true)
        // callback2 is cast without a runtime check of its type arguments, since generics are
        // erased.
        val sendMessageCallback =
            SendMessageCallback(accId, destAgentId, channelId, caller, group, userInfo, msgService, msg, callback2 as Function2<CallInviteMessage, IMMessage, Unit>, callMsg)
        invocationFuture.setCallback(sendMessageCallback)
    }

    // src and dest hold width and height as float bits in the high and low 32 bits
    fun minScaleRatio(src: Long, dest: Long): Float {
        // Example: a 200x100 source and a 100x100 destination give min(0.5, 1.0) = 0.5, the
        // largest uniform scale that fits both sides.
        return Math.min(
            Float.fromBits((dest shr 32).toInt()) / Float.fromBits((src shr 32).toInt()),
            Float.fromBits((dest and 0xffffffffL).toInt()) / Float.fromBits((src and 0xffffffffL).toInt())
        )
    }

    fun createCanvas(image: ImageBitmap): CanvasWrapper {
        // A Compose canvas that draws into Canvas(image.asAndroidBitmap()).
        return CanvasWrapper(image)
    }

    @JvmStatic
    fun scaleByRatio(n: TimeText<*>, d: GroupMemberInfo): TimeText<*> {
        // Converts n into the unit of d through the ratio of their factors. A positive result is
        // rounded up by redoing the division in double: 90 with factor 1000 into factor 60000
        // gives 1.5, then 2. Zero or negative results are used as computed.
        val millis = n.millis
        val div = n.source.factor() * millis / d.factor()
        return when {
            div > 0 -> {
                TimeText(Math.ceil((n.source.factor() * n.millis).toDouble() / d.factor()).toLong(), d)
            }
            else -> TimeText(div, d)
        }
    }

    /**
     * Returns the UTF-8 text stored under key 1903654775 among the file's APK signing block
     * id-value pairs. It returns null when the file cannot be read, has no signing block or lacks
     * that key.
     */
    fun readChannelId(file: File): String? {
        var randomAccessFile: RandomAccessFile? = null
        var channel: FileChannel? = null
        val map = try {
            randomAccessFile = RandomAccessFile(file, "r")
            channel = randomAccessFile.channel
            ApkSigningBlocks.readIdValues(ApkSigningBlocks.findSigningBlock(channel).first as ByteBuffer)
        } catch (e: IOException) {
            null
        } catch (e: SignatureNotFoundException) {
            null
        } finally {
            // The channel and then the file are closed even when reading failed, and close errors
            // are ignored.
            try {
                channel?.close()
            } catch (e: IOException) {
            }
            try {
                randomAccessFile?.close()
            } catch (e: IOException) {
            }
        }

        // Copies only the bytes between position and limit, without moving the buffer's position.
        // buffer.array() requires an array-backed buffer.
        val bytes = (map?.get(1903654775) as ByteBuffer?)?.let { buffer ->
            Arrays.copyOfRange(
                buffer.array(),
                buffer.arrayOffset() + buffer.position(),
                buffer.arrayOffset() + buffer.limit(),
            )
        } ?: return null

        var result: String? = null
        try {
            result = String(bytes, charset("UTF-8"))
        } catch (error: UnsupportedEncodingException) {
            error.printStackTrace()
        }
        return result
    }

    /**
     * Passes the new adapter to lifecycleOwner::addObserver and returns that same adapter.
     */
    @JvmStatic
    fun attachObserver(lifecycleOwner: Lifecycle, callbacks: LifecycleCallbacks): LifecycleObserverAdapter {
        return LifecycleObserverAdapter(callbacks).apply(lifecycleOwner::addObserver)
    }

    @JvmStatic
    fun isCallUser(uid: String?): Boolean {
        // False for a null or empty uid, and false whenever callUser or its uid is null.
        // isAgentUser applies the same rule to transfer's agentId.
        return !TextUtils.isEmpty(uid) && (callUser?.uid == uid)
    }

    @JvmStatic
    fun isAgentUser(uid: String?): Boolean {
        return !TextUtils.isEmpty(uid) && (transfer?.agentId == uid)
    }

    fun isAvifImage(reader: Reader): Boolean {
        // Reuses reader when it already is a ByteBufferReader and wraps it otherwise. An
        // IOException while reading counts as not AVIF.
        val inputStream = reader as? ByteBufferReader ?: ByteBufferReader(reader)
        return try {
            AvifDecoder.isAvifImage(inputStream.toByteBuffer())
        } catch (e: IOException) {
            false
        }
    }

    // unwraps holders until a component is reached
    fun castToType(clazz: Class<*>, instance: Any): Any? {
        if (instance is Component) {
            // Class.cast throws ClassCastException when the component is not an instance of clazz.
            return clazz.cast(instance)
        }
        if (instance !is ComponentHolder) {
            throw IllegalStateException(String.format(AppUtils.unscramble("G o e  im% eph e e imosoeonn%ttsedprnoncr tmoldv%lnss"), instance.javaClass, Component::class.java, ComponentHolder::class.java))
        }
        // Each holder level adds one recursive call. Anything that is neither a component nor a
        // holder throws IllegalStateException, with the classes involved in the message.
        return castToType(clazz, instance.unwrap())
    }
}
