/*
 * Presenter that drives an anchor cover view, an avatar image and a status or name text in a live
 * room, reacting to view binding, room info, PK state changes, lifecycle callbacks and EventBus
 * events. The shared flag anchorOnline is set by onRoomInfo and the event handlers, and read by
 * setStatusVisible, showAvatarPanel and onResumed to pick which views show. In room-type-zero
 * rooms bindView loads the avatar and schedules a cover reveal after 10 ms. onRoomInfo sets
 * roomLoaded and cancels that job, so the reveal only happens if room info has not arrived first.
 */
package app.live.room3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.events5.Subscribe as EventBusAware
import app.camera.dispatch.FieldAppender
import org.greenrobot.eventbus.Subscribe as SubscribeEvent
import app.image.ImageLoader
import androidx.lifecycle.lifecycleScope
import app.live.features.ErrorWrapper
import app.live.model4.PkRoomState
import app.ui2.hide
import app.storage.playAnimation
import app.text.LogText
import app.ui2.setVisibleIfTrue
import app.util3.AppConfig
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pk.welrolor.PkStatusCmd
import room.presenter.BaseRoomPresenter
import V2.ErrorDispatcher

@EventBusAware
class LiveAnchorView(view: View, lifecycleOwner: LifecycleOwner) :
    BaseRoomPresenter(view, lifecycleOwner) {

    companion object {
        @JvmField
        val TAG = AppUtils.unscramble("d-q") + LiveAnchorView::class.java.simpleName

        @JvmField
        val placeholderResId = R.mipmap.mh7

        /**
         * Loads the avatar, makes it visible, then shows the cover and starts its animation;
         * called from the delayed job in bindView and from RoomReadyObserver when isFollowed emits
         * true.
         */
        @JvmStatic
        fun revealPanel(anchor: LiveAnchorView) {
            Logger2.instance.d(TAG, AppUtils.unscramble("soghvwnordSh oiesaLiCow"))
            anchor.loadAvatar(anchor.getAnchorAvatarUrl())
            anchor.showAvatarLoading()
            anchor.coverView.setVisibleIfTrue(true)
            anchor.coverView.playAnimation()
        }
    }

    lateinit var coverView: View
    var nameView: TextView? = null
    lateinit var avatarView: ImageView
    lateinit var statusView: TextView
    /**
     * Drives avatar visibility in showAvatarPanel and decides whether onResumed hides the cover.
     */
    var anchorOnline = false
    /**
     * Set in bindView and cancelled and cleared by onRoomInfo.
     */
    var revealJob: Job? = null
    /**
     * True once onRoomInfo has run and reset by onRelease; the delayed reveal checks it and skips
     * the reveal if room info came first.
     */
    var roomLoaded = false

    /**
     * Logs only whether a URL exists, not the URL itself.
     */
    fun onRefresh() {
        val avatarUrl = getAnchorAvatarUrl()
        Logger2.log(
            TAG,
            StringBuilder().append(AppUtils.unscramble("arvratU al")).append(avatarUrl != null).toString()
        )
        loadAvatar(avatarUrl)
    }

    /**
     * The lateinit views are assigned here, so any method touching coverView, avatarView or
     * statusView before bindView throws UninitializedPropertyAccessException.
     */
    override fun bindView(view: View) {
        coverView = view.findViewById(R.id.kzb)
        nameView = view.findViewById(R.id.jcg)
        avatarView = view.findViewById(R.id.ks7)
        statusView = view.findViewById(R.id.j2u)

        if (roomParams?.isRoomTypeZero == true) {
            loadAvatar(getAnchorAvatarUrl())
            // Reveal the cover shortly after binding unless room info has already arrived.
            revealJob = lifecycleOwner.lifecycleScope.launch {
                // The job runs in lifecycleScope, so it is also cancelled when the lifecycle owner
                // is destroyed.
                delay(10)
                if (!roomLoaded) {
                    revealPanel(this@LiveAnchorView)
                }
            }
        }
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(msg: ErrorWrapper) {
        // Every event is ignored unless isLocked() returns true.
        if (!isLocked()) return

        when (msg.code) {
            4134 -> {
                val tag = TAG
                // A payload that is not a PkStatusCmd makes this branch a no-op.
                val cmd = msg.data as? PkStatusCmd
                if (cmd != null) {
                    // Compares the user id as a string, e.g. id 42 matches anchorUid "42".
                    val isAnchorMe = (cmd.anchorUid == viewModel.currentUserId.value.toString())
                    Logger2.log(tag, AppUtils.unscramble("ieoahm=cnrSAs") + isAnchorMe)

                    if (cmd.isStarted()) {
                        // While pkLive is true the new flag is logged but no views change.
                        anchorOnline = isAnchorMe
                        ErrorDispatcher.appendAndLog(StringBuilder().apply {
                            append(AppUtils.unscramble("ihaALsec=enrvo"))
                            FieldAppender.append(this, anchorOnline, ",ckn=oAshPir")
                        }, pkLive, tag)
                        if (pkLive) return
                        showAvatarPanel()
                        setStatusVisible(true)
                    } else if (cmd.isFinished() && isAnchorMe) {
                        anchorOnline = false
                        setStatusVisible(false)
                    }

                    ErrorDispatcher.appendAndLog(StringBuilder().apply {
                        append(AppUtils.unscramble("ihasr2o=ecnLeAv"))
                        FieldAppender.append(this, anchorOnline, ",ckn=oAshPir")
                    }, pkLive, tag)
                }
            }

            4098 -> {
                if (!anchorOnline) {
                    setStatusVisible(false)
                }
            }

            4114 -> {
                val tag = TAG
                // The payload must be a Boolean, or the cast throws ClassCastException.
                anchorOnline = msg.data as Boolean
                // During PK the flag is still updated but the views are left as they are.
                if (pkLive) return
                if (anchorOnline) {
                    showAvatarPanel()
                }
                ErrorDispatcher.appendAndLog(
                    StringBuilder().append(AppUtils.unscramble("E_OAECENR HVLNA_ETV")),
                    anchorOnline,
                    tag
                )
                setStatusVisible(anchorOnline)
            }

            4112 -> {
                val tag = TAG
                // Hides the status only if it was shown as online, then clears the flag either
                // way.
                if (anchorOnline) {
                    setStatusVisible(false)
                }
                anchorOnline = false
                ErrorDispatcher.appendAndLog(StringBuilder().apply {
                    append(AppUtils.unscramble("ihasr3o=ecnLeAv"))
                    FieldAppender.append(this, anchorOnline, ",ckn=oAshPir")
                }, pkLive, tag)
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Each isFollowed value goes to RoomReadyObserver: true reveals the cover, and false shows
        // the avatar panel unless pkLive is true.
        viewModel.isFollowed.observe(
            lifecycleOwner,
            ObserverWrapper(RoomReadyObserver(this))
        )
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        roomLoaded = true
        revealJob?.cancel()
        revealJob = null

        if (roomInfo.hasAnchorStatus()) {
            val anchorInfo = roomInfo.anchorInfo
            // True when anchorInfo is null, the anchor is busy, or not living; e.g. a null
            // anchorInfo gives true.
            anchorOnline = anchorInfo == null || anchorInfo.isBusyStatus || !anchorInfo.isLivingStatus

            val tag = TAG
            // If the status is not hidden and the anchor is not online, no view changes here.
            when {
                roomInfo.shouldHideStatus() -> {
                    showAvatarPanel()
                    setStatusVisible(false)
                    Logger2.instance.d(tag, AppUtils.unscramble("omCed oood  Rhhpnaedfbo einmkIgyn"))
                }

                anchorOnline -> {
                    showAvatarPanel()
                    setStatusVisible(anchorOnline)
                    Logger2.log(tag, AppUtils.unscramble("omCeAreIaionfdhRhnvnLncoas eogo"))
                }
            }
        } else {
            // Forces the avatar hidden after showAvatarPanel, whatever anchorOnline is.
            showAvatarPanel()
            avatarView.setVisibleIfTrue(false)
            Logger2.instance.d(TAG, AppUtils.unscramble("hnCihecrrAeovdo"))
        }
    }

    override fun onStateChanged(state: PkRoomState) {
        val tag = TAG
        Logger2.instance.d(tag, StringBuilder().apply {
            append(AppUtils.unscramble("otoenPwo hnRircdkmchooiSMA=s"))
            FieldAppender.append(this, pkLive, ",ceioeh=LnArvsa")
            append(anchorOnline)
        }.toString())
        // During PK only the avatar panel is refreshed; otherwise the status follows anchorOnline.
        if (pkLive) {
            showAvatarPanel()
        } else {
            setStatusVisible(anchorOnline)
        }
    }

    override fun onResumed() {
        // Stops and hides the cover only while anchorOnline is true.
        if (anchorOnline) {
            coverView.clearAnimation()
            coverView.setVisibleIfTrue(false)
        }
    }

    override fun onRelease() {
        // Lets a later bindView's delayed reveal run again.
        roomLoaded = false
    }

    fun setStatusVisible(visible: Boolean) {
        // The name view is used instead of the status view only when isLocked() is true and the
        // showContentInLive switch is true; a null config counts as false.
        val shouldShowContentInLive = if (isLocked()) {
            AppConfig.getUserConfig()?.switchConfig?.showContentInLive == true
        } else {
            false
        }

        if (shouldShowContentInLive) {
            nameView?.setVisibleIfTrue(visible)
            statusView.hide()
        } else {
            statusView.setVisibleIfTrue(visible)
            nameView.hide()
        }

        val tag = TAG
        // Showing makes the avatar visible, reloads it and sets both texts to the same string
        // resource; hiding only hides the avatar and leaves the texts as they were.
        if (visible) {
            showAvatarLoading()
            loadAvatar(getAnchorAvatarUrl())
            val message = AppResources.getAppString(R.string.seu)
            Logger2.instance.d(
                tag,
                AppUtils.unscramble("snLUwrIcvAeoohha=e") + visible + AppUtils.unscramble(",eltvaS=er") + message
            )

            statusView.text = message
            nameView?.text = message
        } else {
            avatarView.setVisibleIfTrue(false)
            Logger2.instance.d(tag, AppUtils.unscramble("hnCihecrrAeovdo"))
        }
    }

    fun loadAvatar(avatarUrl: String?) {
        // Does nothing in special rooms; otherwise loads into avatarView with placeholderResId as
        // the placeholder.
        if (isSpecialRoom()) return
        Logger2.instance.d(
            TAG,
            LogText.compose("lomoeev ICdrgaa", StringBuilder(), avatarUrl)
        )
        ImageLoader.loadThumbnail(avatarView, avatarUrl, placeholderResId, true)
    }

    fun showAvatarLoading() {
        avatarView.setVisibleIfTrue(true)
        val tag = TAG
        Logger2.instance.d(tag, AppUtils.unscramble("snC2Aoho=rwreohvc") + anchorOnline)
    }

    fun showAvatarPanel() {
        coverView.clearAnimation()
        coverView.setVisibleIfTrue(false)
        // The cover's animation is cleared before it is hidden, and the avatar's visibility
        // follows anchorOnline.
        avatarView.setVisibleIfTrue(anchorOnline)
        val tag = TAG
        Logger2.instance.d(tag, AppUtils.unscramble("hognL=aioedAaLci vseerdnhi") + anchorOnline)
    }

    /**
     * Prefers the avatar from roomParams, falls back to the view model's room info, and returns
     * null if neither has one.
     */
    fun getAnchorAvatarUrl(): String? =
        roomParams?.anchorInfo?.avatarUrl ?: viewModel.roomInfo.value?.anchorInfo?.avatarUrl
}
