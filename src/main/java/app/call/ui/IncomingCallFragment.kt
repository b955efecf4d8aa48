/*
 * This fragment drives the incoming-call answer UI. It binds its views in onCreated, then loads
 * avatars and picks the answer-button style off the main thread. On init it starts ringing and
 * logs an event, and it handles call events routed through acceptsEvent. The background load and
 * the caller-info callback both write to views on the main thread, so the views must already be
 * bound by onCreated. onReady reads a config flag into isVideoCall, which later decides whether an
 * answer event also switches to the video view; the pulse animator is shared between the info
 * callback and onDestroy.
 */
package app.call.ui

import V2.ErrorDispatcher
import app.analytics2.ListAppender
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import app.anchor.util.AnchorConfigHelper
import app.analytics2.EventBuilder
import app.chat.msg.CacheRegistry
import app.chat.msg.RegistryApi
import app.data.UserInfoRepository
import app.data.UserSession
import app.diagnostics.DiagnosticsState
import app.image.ImageLoader
import app.live.ui3.CallDialogHelper
import app.log.Logs
import app.sound.CallSoundNotifier
import app.storage.ActivityUtils
import app.ui2.ViewHelper
import app.util3.KeyCodes
import app.util3.Logger2
import app.util3.TextCodec
import com.google.android.material.imageview.ShapeableImageView
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.CallAnswerButton
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IncomingCallFragment : CallAnswerFragment() {

    var nameText: TextView? = null
    var statusText: TextView? = null
    var contentLayout: ConstraintLayout? = null
    var selfAvatar: ShapeableImageView? = null
    var peerAvatar: ShapeableImageView? = null
    var durationText: TextView? = null
    var pulseImage: ImageView? = null
    var controlsView: View? = null

    /**
     * This stays false until onReady reads the config, so answer events handled before that never
     * trigger the video view.
     */
    var isVideoCall: Boolean = false
    /**
     * The animator is held so that a later pinned-info callback or onDestroy can cancel the
     * running infinite animation; each new pulse replaces it.
     */
    var pulseAnimator: ObjectAnimator? = null

    override fun getLayoutRes(): Int {
        return R.layout.p2o
    }

    override fun onCreated() {
        super.onCreated()
        nameText = rootView?.findViewById(R.id.j8d)
        statusText = rootView?.findViewById(R.id.j8i)
        contentLayout = rootView?.findViewById(R.id.k9u)
        selfAvatar = rootView?.findViewById(R.id.kz6)
        peerAvatar = rootView?.findViewById(R.id.k1k)
        durationText = rootView?.findViewById(R.id.j9g)
        pulseImage = rootView?.findViewById(R.id.kvi)
        controlsView = rootView?.findViewById(R.id.jtq)

        // Load the peer profile and answer style in the background, then apply them on the main thread
        activity?.lifecycle?.coroutineScope?.launch(Dispatchers.IO) {
            // orEmpty() passes an empty id when content or peerId is null, instead of skipping the
            // fetch.
            val peerProfile = UserInfoRepository.fetchUserInfo(content?.peerId.orEmpty())
            val isNewStyle = (CacheRegistry.api.value as RegistryApi).isNewStyleEnabled()

            // The fetched results are applied inside withContext(Dispatchers.Main) because view
            // changes must happen on the main thread.
            withContext(Dispatchers.Main) {
                val selfView = selfAvatar
                val peerView = peerAvatar
                // The fields are copied to locals because Kotlin cannot smart-cast mutable
                // properties; avatars load only when both views were found.
                if (selfView != null && peerView != null) {
                    val selfProfile = UserSession.getUserInfo2()

                    ImageLoader.load(activity, selfView, selfProfile?.avatarUrl)
                    ImageLoader.load(activity, peerView, peerProfile?.avatarUrl)
                }
                // One flag drives all three choices, so the hang-up and cancel buttons are always
                // shown opposite each other and the answer button style matches them.
                hangUpButton?.visibility = if (isNewStyle) View.VISIBLE else View.GONE
                cancelButton?.visibility = if (isNewStyle) View.GONE else View.VISIBLE
                answerButton?.type = if (isNewStyle) CallAnswerButton.Style.New else CallAnswerButton.Style.Old
            }
        }

        // Caller info is bound only when both text views exist. The callback starts the pulse only
        // for pinned info, only when KeyCodes.anyTargetKey(6) is true, and only while the activity
        // is not finishing or destroyed.
        nameText?.let { nameView ->
            statusText?.let { statusView ->
                CallDialogHelper.bindCallInfo(activity, content?.extraInfo, content?.channelName, nameView, statusView, null) { info ->
                    if (info != null && info.pinned) {
                        if (KeyCodes.anyTargetKey(6)) {
                            // activity!! below throws if activity is null at this point.
                            if (!ActivityUtils.isFinishingOrDestroyed(activity)) {
                                pulseImage?.let { image ->
                                    Logger2.log(TextCodec.decode("ArmamnoilnhnonopIlcCctenCog"), TextCodec.decode("slnwAFmhsioah"))
                                    ImageLoader.loadResource(activity!!, image, R.mipmap.mnl, false)
                                    ViewHelper.show(image)
                                    // Cancelling the previous animator first stops repeated
                                    // callbacks from leaving several infinite animations running
                                    // on the same image.
                                    pulseAnimator?.cancel()
                                    pulseAnimator = ObjectAnimator.ofFloat(image, TextCodec.decode("alhap"), 1f, 0.5f, 1f).apply {
                                        // The value goes 1, 0.5, 1 over 1000 ms. With REVERSE and
                                        // INFINITE repeat it keeps cycling until cancel is called
                                        // here or in onDestroy.
                                        duration = 1_000L
                                        repeatMode = ValueAnimator.REVERSE
                                        repeatCount = ValueAnimator.INFINITE
                                        start()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onReady() {
        super.onReady()
        // The flag falls back to false when the config lacks the key, and it is logged before
        // being used.
        isVideoCall = AnchorConfigHelper.fetchConfig(TextCodec.decode("base"), TextCodec.decode("fa_nclul"))
            .getBoolean(TextCodec.decode("iempoarnap_c_s_ree"), false)
        ErrorDispatcher.appendAndLog(
            StringBuilder().append(TextCodec.decode("dlOaP-iCraealmqncrpse= e")),
            isVideoCall,
            TextCodec.decode("ArmamnoilnhnonopIlcCctenCog")
        )
        // The video-view event is sent here only when the flag is set, face recognition is not
        // required, and the room id differs from the live-room incoming-call scene code.
        if (isVideoCall) {
            if (!UserSession.isFaceRecognitionRequired()) {
                if (content?.roomId != EventScene.LiveRoomIncomingCall.sceneCode) {
                    onEvent(TextCodec.decode("vieod"), TextCodec.decode("shoiecPwieVVvtedwwieir"), true)
                }
            }
        }
    }

    override fun onInit() {
        super.onInit()
        // Ringing starts on each init, keyed by the channel name, which is null when content is
        // missing.
        CallSoundNotifier.playRingtone(content?.channelName, AVChatSoundPlayer.RingerTypeEnum.RING)
        val builder = EventBuilder(TextCodec.decode("benccnfo_on_tmee_oaectlnclorp"))
        builder.putParam(TextCodec.decode("ci_dath"), content?.channelName)
        builder.putParam(TextCodec.decode("ctdali_a_gl"), content?.extraInfo?.callTagId)
        // The inner ListAppender.append call runs first and its result feeds the outer call. Both
        // write into builder and produce the key under which putParam stores the diagnostics state
        // as text.
        builder.putParam(ListAppender.append("true", builder, ListAppender.append("true", builder, TextCodec.decode("icgo_nisnmi"), "ic_rosnha"), "fi_xteim"), DiagnosticsState.stateValue.toString())
        Logs.Defaults.flush(builder, false, 3)
        // On Dispatchers.Main.immediate, CallInfoWatcher starts without a re-dispatch when already
        // on the main thread; the cast lets the watcher object serve as the launch block.
        activity?.lifecycle?.coroutineScope?.launch(Dispatchers.Main.immediate, block = CallInfoWatcher(this@IncomingCallFragment, null) as suspend CoroutineScope.() -> Unit)
        // Controls are shown only when shouldBlockCall returns true; a null view model hides them.
        controlsView?.visibility = if (callViewModel?.shouldBlockCall() == true) View.VISIBLE else View.GONE
    }

    /**
     * The animators are stopped before super.onDestroy so the infinite pulse does not keep running
     * on the image after teardown.
     */
    override fun onDestroy() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        pulseImage?.animate()?.cancel()
        super.onDestroy()
    }

    /**
     * This returns true only when the type is one of the three handled types and the event matches
     * a branch; every other combination is logged and returns false.
     */
    override fun acceptsEvent(msg_type: String, event: String, data: Any?): Boolean {
        logEvent(msg_type, event, data)
        if (msg_type == "incoming" || msg_type == "before_connect" || msg_type == "all") {
            when (event) {
                TextCodec.decode("ivirwneoetVvwdViiweePiree") -> {
                    onEvent(TextCodec.decode("vieod"), TextCodec.decode("shoiecPwieVVvtedwwieir"), true)
                    return true
                }

                TextCodec.decode("arnwes") -> {
                    connectingView?.visibility = View.GONE
                    // The answer event hides the connecting view for every call, but switches to
                    // the video view only when onReady set isVideoCall.
                    if (isVideoCall) {
                        Logger2.log(TextCodec.decode("ArmamnoilnhnonopIlcCctenCog"), TextCodec.decode("dlil q hl-wcwtvlaseo iacc"))
                        onEvent(TextCodec.decode("vieod"), TextCodec.decode("shoiecPwieVVvtedwwieir"), true)
                    }
                    return true
                }

                TextCodec.decode("heCcBoirteeendonf") -> {
                    connectingView?.visibility = View.GONE
                    return true
                }

                TextCodec.decode("cccnuocessnSet") -> {
                    connectingView?.visibility = View.GONE
                    return true
                }
            }
        }
        return false
    }
}
