/*
 * Shows an incoming-call card on top of a CallState-driven fragment bridge. onLaunch registers on
 * EventBus and adds the card layout to the id7 container. onCreated looks up views under rootView,
 * so it finds the card's views only if that layout is already there. onInit starts the ringtone,
 * takes the activity-scoped CallViewModel and loads the caller's UserInfo off the main thread
 * before updating the views. The answer click stores callStartTime in the shared view model, and
 * acceptsEvent reads it on connectSuccess, reports the wait and resets it.
 */
package app.call.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.base.FragmentBridge
import app.base.WindowInsetsHelper
import app.call.CallViewModel
import app.call.tracking.CallDialogFragment
import app.callstate.CallState
import app.config2.CallScene
import app.data.UserSession
import app.data.UserInfoRepository
import app.diagnostics.CallStateHolder
import app.events4.EventReporter
import app.events5.EventBus
import app.lifecycle.LifecycleScopes
import app.live.preview.MediaPreviewView
import app.pay.coins.ImageLoader
import app.sound.CallSoundNotifier
import app.ui2.ViewHelper
import app.util3.Logger2
import app.util3.AppResources
import app.util3.StringDecoder
import app.util3.ToastUtils
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.design.component.image.RoundImageView
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.lib.images.InflaterProvider
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.opensource.svgaplayer.SVGAImageView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Incoming-call card. It registers on EventBus in onLaunch and unregisters in onDestroy, so
 * the two must stay paired.
 */
class CallCardView : FragmentBridge<CallState>() {

    /**
     * Stays null until onInit gets it from the activity's ViewModelProvider, so other holders of
     * the same activity share callStartTime through it; clicks before then record nothing because
     * every use goes through ?.
     */
    var viewModel: CallViewModel? = null
    private var userInfo: UserInfo? = null

    // View references
    private var primaryAvatar: RoundImageView? = null
    private var nameText: TextView? = null
    private var secondaryAvatar: RoundImageView? = null
    private var tagText: TextView? = null
    private var rateText: TextView? = null
    private var statusText: TextView? = null
    private var animationView: SVGAImageView? = null
    private var bottomIcon: ImageView? = null
    private var avatarButton: ImageView? = null
    private var hintText: TextView? = null
    private var anchorLayout: ConstraintLayout? = null
    private var connectController: MediaPreviewView? = null
    private var titleText: TextView? = null
    /**
     * Held weakly so the card does not keep the dialog alive; read on connectSuccess to dismiss a
     * dialog that is still open.
     */
    private var dialogRef: WeakReference<CallDialogFragment>? = null

    override fun getLayoutRes(): Int {
        // Not used: the layout is inflated in onLaunch()
        throw NullPointerException()
    }

    override fun onCreated() {
        super.onCreated()

        val root = rootView ?: return
        bottomIcon = root.findViewById(R.id.ky_)
        anchorLayout = root.findViewById(R.id.jo4)
        primaryAvatar = root.findViewById(R.id.k1k)
        animationView = root.findViewById(R.id.i3u)
        hintText = root.findViewById(R.id.jm0)
        statusText = root.findViewById(R.id.jmx)
        avatarButton = root.findViewById(R.id.i3t)
        rateText = root.findViewById(R.id.jmz)
        nameText = root.findViewById(R.id.jhh)
        secondaryAvatar = root.findViewById(R.id.kz6)
        tagText = root.findViewById(R.id.j9k)
        titleText = root.findViewById(R.id.jee)

        // A null or blank peerId only logs here, and updateUi calls initController again with the
        // loaded uid.
        initController(content?.peerId)

        // Hide anchor layout initially
        ViewHelper.hide(anchorLayout)

        // Setup click listeners
        ViewClicks.setDebouncedClick(animationView) { clickedView ->
            Logger2.log(StringDecoder.unscramble("UyCrptslontPnSesaelromemCe"), StringDecoder.unscramble("arnwes"))
            // A stamp above zero marks that the user tapped; for example a tap at 1000 ms and
            // connectSuccess at 3500 ms report a cost of "2500".
            viewModel?.callStartTime = System.currentTimeMillis()
            ToastUtils.showShortRes(R.string.nwv)

            ViewHelper.hide(hintText)
            ViewHelper.show(statusText)
            ViewHelper.show(animationView)

            val eventType = StringDecoder.unscramble("aroewaws_lnl")
            val targetId = content?.peerId ?: StringDecoder.unscramble("")
            val userUid = UserSession.getSavedUid()
            val userType = UserSession.getUserType()
            val callScene = CallScene.SYS_CALL.value()
            // If viewModel is still null, calling toString on the null result reports the text
            // "null".
            val elapsedTime = viewModel?.getElapsedSinceCreation().toString()
            val callTagId = content?.extraInfo?.callTagId ?: StringDecoder.unscramble("")

            EventReporter.reportAreaEvent(eventType, targetId, userUid, userType, callScene, elapsedTime, callTagId)

            onEvent(StringDecoder.unscramble("all"), StringDecoder.unscramble("arnwes"), true)
        }

        ViewClicks.setDebouncedClick(avatarButton) { clickedView ->
            Logger2.log(StringDecoder.unscramble("UyCrptslontPnSesaelromemCe"), StringDecoder.unscramble("hpagun"))
            // If the user info has not loaded yet, both ids fall back to the empty default. A null
            // dialog leaves dialogRef unchanged.
            val dialog = CallDialogFragment.show(
                activity = activity,
                agentId = userInfo?.avatarUrl ?: StringDecoder.unscramble(""),
                userId = userInfo?.uid ?: StringDecoder.unscramble("")
            )
            dialog?.let {
                dialogRef = WeakReference(it)
                // The confirm callback gets this card, so it can reach the card's state after the
                // dialog closes.
                it.onConfirm = ReportCallStatsAction(this)
            }
        }

        // Handle bottom icon margin based on window insets
        bottomIcon?.let { icon ->
            if (icon.isAttachedToWindow) {
                val insets = ViewCompat.getRootWindowInsets(icon)
                    ?.getInsets(WindowInsetsCompat.Type.navigationBars())
                if (insets != null) {
                    // Requires the icon's parent to supply MarginLayoutParams; any other type
                    // makes this cast throw.
                    val lparams = icon.layoutParams as ViewGroup.MarginLayoutParams
                    lparams.bottomMargin = insets.bottom
                    icon.layoutParams = lparams
                }
            } else {
                icon.addOnAttachStateChangeListener(AttachMarginListener(icon))
            }
        }

        // Report 'show' event
        val eventType = StringDecoder.unscramble("show")
        val targetId = content?.peerId ?: StringDecoder.unscramble("")
        val userUid = UserSession.getSavedUid()
        val userType = UserSession.getUserType()
        val callScene = CallScene.SYS_CALL.value()
        val elapsedTime = StringDecoder.unscramble("0")
        val callTagId = content?.extraInfo?.callTagId ?: StringDecoder.unscramble("")

        EventReporter.reportAreaEvent(eventType, targetId, userUid, userType, callScene, elapsedTime, callTagId)
    }

    override fun onInit() {
        super.onInit()
        val activityRef = activity ?: return

        // Copied to a local so the null check holds. With no content the method returns before the
        // ringtone and the view model, and viewModel stays null.
        val callContent = content
        if (callContent == null) {
            Logger2.log(StringDecoder.unscramble("UyCrptslontPnSesaelromemCe"), StringDecoder.unscramble("oameonCCt lteinpfr ullnoei es"))
            return
        }

        CallSoundNotifier.playRingtone(callContent.channelName, AVChatSoundPlayer.RingerTypeEnum.RING)

        viewModel = ViewModelProvider(activityRef).get(CallViewModel::class.java)

        // userInfo is written on the IO thread, and the views are touched only inside the Main
        // switch. loadRemoteStatus starts only after that UI update has finished.
        LifecycleScopes.lifecycleScope(activityRef)
            .launch(Dispatchers.IO) {
                userInfo = UserInfoRepository
                    .getUserInfo(content?.peerId.orEmpty(), CallScene.SYS_CALL.value())

                withContext(Dispatchers.Main) {
                    userInfo?.let { info -> updateUi(info) }
                }

                viewModel?.loadRemoteStatus()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    /**
     * Returns true only for the two events handled below, and only under the three listed phases.
     * Every other phase or event gives false, although logEvent still sees each call.
     */
    override fun acceptsEvent(phase: String, event: String, payload: Any?): Boolean {
        logEvent(phase, event, payload)

        when {
            phase == "incoming" ||
            phase == "before_connect" ||
            phase == "all" -> {
                when (event) {
                    "showAnchorBeforeConnect" -> {
                        ViewHelper.hide(anchorLayout)
                        return true
                    }

                    "connectSuccess" -> {
                        // The weak reference may already be cleared, and a dialog that is no
                        // longer showing is left alone.
                        dialogRef?.get()?.let { dialog ->
                            if (dialog.getDialog()?.isShowing == true) {
                                dialog.dismissNow()
                            }
                        }

                        ViewHelper.show(anchorLayout)

                        // Resetting to 0 after the report means a repeated connectSuccess, or one
                        // without an answer tap, reports nothing.
                        val startTime = viewModel?.callStartTime ?: 0L
                        if (startTime > 0L) {
                            val costTime = (System.currentTimeMillis() - startTime).toString()
                            val eventId = StringDecoder.unscramble("sslel_ccsauc")
                            val userType = UserSession.getUserType()
                            val targetId = content?.peerId ?: StringDecoder.unscramble("")
                            val userUid = UserSession.getSavedUid()
                            val callTagId = content?.extraInfo?.callTagId ?: StringDecoder.unscramble("")

                            EventReporter.reportTimeRoleEvent(costTime, eventId, userType, targetId, userUid, callTagId)
                            viewModel?.callStartTime = 0L
                        }

                        connectController?.resetPlayback()
                        return true
                    }

                    else -> return false
                }
            }
        }
        return false
    }

    /**
     * The first build that succeeds wins, and later calls return at once. Each failed attempt
     * leaves the field null so the next call can retry.
     */
    private fun initController(videoId: String?) {
        if (connectController != null) {
            return
        }

        if (videoId == null || videoId.isBlank()) {
            Logger2.log(StringDecoder.unscramble("UyCrptslontPnSesaelromemCe"), StringDecoder.unscramble("ttilesadl gunri U"))
            return
        }

        // A controller is built only when the activity is a LifecycleOwner; any other activity
        // leaves the field null.
        activity?.let { act ->
            (act as? androidx.lifecycle.LifecycleOwner)?.let { owner ->
                Logger2.log(StringDecoder.unscramble("UyCrptslontPnSesaelromemCe"), StringDecoder.unscramble("ttaiegU=rd") + videoId)
                // This is built only when an owner and the root view are found. Otherwise the field
                // stays null and a later call retries.
                connectController = MediaPreviewView(videoId, rootView ?: return, owner)
            }
        }
    }

    /**
     * Runs on the main thread from onInit and is the second chance to build the controller, this
     * time using the loaded uid instead of peerId.
     */
    private val updateUi: (UserInfo) -> Unit = { info ->
        initController(info.uid)

        bottomIcon?.let { icon ->
            ImageLoader.loadAvatar(
                icon,
                info
            ) {
                CallStateHolder.getInstance().inCall.get()
            }
        }

        CallStateHolder.getInstance().inCall.get()
        val rateDisplay = AppResources.getString3(R.string.s2j, info.validRate)
        rateText?.text = rateDisplay

        primaryAvatar?.let {
            // The peerId is passed along with the loaded info, so the loader can compare it with
            // the info's own uid.
            val currentUid = content?.peerId
            ImageLoader.loadAvatars(
                it, nameText, secondaryAvatar, tagText, titleText,
                info, currentUid, false
            )
        }
    }

    override fun onLaunch() {
        super.onLaunch()
        EventBus.registerIfAnnotated(this)

        val inflater = InflaterProvider.provide(activity)
        // Inflated without a parent, then added to the container with MATCH_PARENT in both
        // dimensions.
        val view = inflater.inflate(R.layout.p21, null)

        // If the id7 container is missing, the inflated view is never added, but the padding below
        // is still applied to it.
        rootView?.findViewById<ViewGroup>(R.id.id7)?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        WindowInsetsHelper.applyInsetsPadding(view, false, true, true)
    }

    /**
     * OnAttachStateChangeListener for handling window insets margin
     */
    class AttachMarginListener(private val anchor: ImageView) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Removed first so the margin is applied only on the first attach, even if the view is
            // later detached and attached again.
            anchor.removeOnAttachStateChangeListener(this)
            val insets = ViewCompat.getRootWindowInsets(v)
                ?.getInsets(WindowInsetsCompat.Type.navigationBars())
            if (insets != null) {
                val lparams = v.layoutParams as ViewGroup.MarginLayoutParams
                lparams.bottomMargin = insets.bottom
                v.layoutParams = lparams
            }
        }

        override fun onViewDetachedFromWindow(v: View) {}
    }
}
