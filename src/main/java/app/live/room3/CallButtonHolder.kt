/*
 * Controls a live-room call button whose look depends on call status, a free-card flag, an
 * experience-call flag and a rebate minute count. Room info, private-room anchor info and
 * event-bus events update these shared fields, and then refreshView chooses between an SVGA
 * animation and the plain call layout. A tap starts a call through LiveRoomController. Its
 * callback either shows a pay prompt or opens the payment dialog with preview-mode or live-mode
 * scenes. bindView must run before the handlers that touch callIcon, because callIcon is lateinit.
 */
package app.live.room3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.call.state.CallEndEvent
import app.call.state.FreeCardEvent
import app.chat.compose.ChatUtils
import app.config2.CallScene
import app.events5.Subscribe as ClassSubscribe
import app.live.features.ErrorWrapper
import app.live.audit2.LiveRoomController
import app.labels.Labels
import app.monitor.Analytics
import app.live.gift2.RechargeRewardHolder.PayLauncher
import app.storage.UiUtils
import app.ui2.ViewHelper
import app.userdata.UserInfoHolder
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import V2.ErrorDispatcher
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.msg.nimsdk.customcmd.CallOffRefreshCmd
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

/**
 * Both constructor arguments are forced non-null with !!, so a null root or lifecycle owner throws
 * while the holder is being built.
 */
@ClassSubscribe
class CallButtonHolder(root: View?, lifecycleOwner: LifecycleOwner?) :
    BaseRoomPresenter(root!!, lifecycleOwner!!) {
    private var callLayout: ConstraintLayout? = null
    /**
     * Chooses which SVGA asset refreshView loads and whether the free-card badge shows, and it
     * blocks the rebate hint branch.
     */
    private var freeCardTag = false
    /**
     * When true, callIcon is shown and rebateIcon is hidden, and the value is passed to the
     * payment dialog.
     */
    private var canExperienceCall = false
    @JvmField
    var svgaImage: SVGAImageView? = null
    private lateinit var callIcon: ImageView
    private var rebateIcon: ImageView? = null
    private var hintText: TextView? = null
    private var freeCardBadge: View? = null
    /**
     * Comes from the room's callAbility or from a matching 4140 error event; a value of 1 makes
     * refreshView use the animated branch.
     */
    private var callStatus = 0

    override fun bindView(view: View) {
        val callButton: View = view.findViewById(R.id.ki2)
        UiUtils.setVisibleIfTrue(callButton, true)
        freeCardBadge = view.findViewById(R.id.kyl)
        svgaImage = view.findViewById(R.id.k1n)
        callIcon = view.findViewById(R.id.kvq)
        hintText = view.findViewById(R.id.jjx)
        val cl: ConstraintLayout = view.findViewById(R.id.in9)
        callLayout = cl
        rebateIcon = view.findViewById(R.id.krx)
        callButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clicks are turned off at once, so taps made before the delayed re-enable below
                // start no second call.
                callButton.isClickable = false
                ChatUtils.getJointService<LiveRoomController>(LiveRoomController::class.java)
                    .startCall(null, viewModel.roomInfo.value?.anchorInfo, AppUtils.unscramble("lrvmoi_oe")) {
                    // If the pay prompt is shown, the callback returns early and the payment
                    // dialog is not opened.
                    if (PayLauncher.tryShow(host,
                            EventScene.LiveRoomPay
                        )
                    ) {
                        Logger2.log(AppUtils.unscramble("dolol-aClotomnqnRrBltrCe"), AppUtils.unscramble("seglwrociRaaohhDge"))
                        return@startCall
                    }
                    if (isPreviewMode()) {
                        Labels.defaultText = AppUtils.unscramble("")
                    } else {
                        Labels.defaultText = AppUtils.unscramble("LoevRmio")
                    }
                    // Preview mode takes the uid from the fallback user info in callInfo, and live
                    // mode takes the view model's current user id.
                    val userUid = if (isPreviewMode()) {
                        callInfo?.getFallbackUserInfo(false)?.userInfo?.uidString ?: AppUtils.unscramble("")
                    } else {
                        viewModel.currentUserId.value ?: AppUtils.unscramble("")
                    }
                    // For example, 5 rebate minutes gives a final argument of 1, and 0 or missing
                    // anchor info gives 0.
                    val showMessage =
                        (viewModel.roomInfo.value?.anchorInfo?.callRebateMinute ?: 0) > 0
                    ChatUtils.getJointService<LiveRoomController>(LiveRoomController::class.java)
                        .showPaymentDialog(host,
                            userUid,
                            if (isPreviewMode()) EventScene.PrivateRoomCall1V1 else EventScene.LiveRoomVideo,
                            if (isPreviewMode()) CallScene.PrivateCall else CallScene.LiveCall,
                            canExperienceCall,
                            if (isPreviewMode()) (callInfo?.roomCallId ?: AppUtils.unscramble("")) else AppUtils.unscramble(""),
                            if (showMessage) 1 else 0)
                    Analytics.reportPage(AppUtils.unscramble("lrvmoi_oe"), AppUtils.unscramble("call"))
                }
                // Re-enable the button after 600 ms to block repeated taps
                callButton.postDelayed({ callButton.isClickable = true }, 600)
            }
        })
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: ErrorWrapper) {
        // Only code 4140 with a HashMap payload is handled. Each value is turned into a string, so
        // a missing key becomes "null". That text is not empty, and when the ids match, toInt
        // throws and the catch below takes it.
        if (event.code == 4140) {
            if (event.data is HashMap<*, *>) {
                val map = event.data as HashMap<*, *>?
                val liveId = map?.get(AppUtils.unscramble("li_dvei")).toString()
                val anchorId = map?.get(AppUtils.unscramble("arnuoh_dci")).toString()
                val status = map?.get(AppUtils.unscramble("cat_yillbial")).toString()
                try {
                    if (status.isNotEmpty()) {
                        // The event changes state only when both its live id and anchor id match
                        // this room's params.
                        if (liveId == roomParams?.liveId && anchorId == roomParams?.anchorUid) {
                            callStatus = status.toInt()
                            refreshView()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent?) {
        // Ending a call clears the experience flag both here and in the cached anchor info, so
        // later updateRebateIcons calls keep callIcon hidden.
        UiUtils.setVisibleIfTrue(callIcon, false)
        canExperienceCall = false
        viewModel.roomInfo.value?.anchorInfo?.canExperienceCall = false
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallOffRefreshCmd(cmd: CallOffRefreshCmd) {
        // Rebate changes are taken only while callIcon is not visible. The stored minutes are then
        // read by refreshView and by the next tap.
        if (callIcon.visibility != View.VISIBLE) {
            viewModel.roomInfo.value?.anchorInfo?.callRebateMinute = cmd.rebateMinute
            rebateIcon?.let {
                UiUtils.setVisibleIfTrue(
                    it, cmd.rebateMinute > 0
                )
            }
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreshFreeCardEvent(event: FreeCardEvent) {
        throw NullPointerException()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateRoomAnchorInfoEvent(holder: UserInfoHolder) {
        // Only preview mode takes anchor info from this event; live rooms get it from onRoomInfo.
        if (isPreviewMode() == false) return
        val anchorInfo = holder.userInfo
        freeCardTag = anchorInfo?.showFreeCardTag ?: false
        canExperienceCall = anchorInfo?.canExperienceCall ?: false
        val showMessage = (anchorInfo?.callRebateMinute ?: 0) > 0
        updateRebateIcons(showMessage)
    }


    /**
     * callIcon and rebateIcon are never shown together here: the rebate icon needs no experience
     * call and a positive rebate. refreshView then runs with the updated flags.
     */
    private fun updateRebateIcons(showMessage: Boolean) {
        UiUtils.setVisibleIfTrue(callIcon, canExperienceCall)
        rebateIcon?.let {
            UiUtils.setVisibleIfTrue(
                it, (!canExperienceCall) && showMessage
            )
        }
        refreshView()
    }


    override fun onRelease() {}

    fun refreshView() {
        // Call status 1 or preview mode turns on the animated handling. Any other status shows the
        // plain layout and stops the animation.
        if (callStatus == 1 || isPreviewMode()) {
            val rebateAmount = viewModel.roomInfo.value?.anchorInfo?.callRebateMinute ?: 0
            // With no free card, a locked room and, for example, 3 rebate minutes, the hint text
            // is formatted with "3" and the SVGA view replaces the call layout.
            if (!freeCardTag && (rebateAmount) > 0 && this.isLocked() == true) {
                hintText?.text = AppResources.getString3(R.string.nsi, rebateAmount.toString())
                ViewHelper.hide(callLayout)
                ViewHelper.show(svgaImage)
            } else {
                ViewHelper.hide(svgaImage)
                ViewHelper.show(callLayout)

                freeCardBadge?.let { UiUtils.setVisibleIfTrue(it, freeCardTag) }
                ErrorDispatcher.report(
                    StringBuilder().append(AppUtils.unscramble("helr=CFselaa")),
                    freeCardTag,
                    AppUtils.unscramble("dolol-aClotomnqnRrBltrCe")
                )

                // A new parser is built on each refresh, and it loads one of two assets depending
                // on freeCardTag.
                if (svgaImage != null) {
                    if (freeCardTag) {
                        val url = AppUtils.unscramble("slrfcsge_agimlvo_arvoae_ve./l")
                        val parser = SVGAParser(context)
                        svgaImage?.let {
                            SVGAParser.y(parser, url, SvgaAnimationCallback(it, this))
                        }
                    } else {
                        val url = AppUtils.unscramble("slrcsge_v/o.iavmalo_lavg")
                        val parser = SVGAParser(context)
                        svgaImage?.let {
                            SVGAParser.y(parser, url, SvgaAnimationCallback(it, this))
                        }
                    }
                }
            }
        } else {
            ViewHelper.hide(svgaImage)
            ViewHelper.show(callLayout)
            // The animation is stopped and paused before the static image below replaces it.
            svgaImage?.let {
                it.eN(false)
                it.jv?.onPause()
            }
            svgaImage?.setImageResource(R.mipmap.mnk)
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        // Rooms of type three ignore room info, so their fields keep whatever the events last set.
        if (roomParams?.isRoomTypeThree == true) {
            return
        }
        freeCardTag = info.anchorInfo?.showFreeCardTag ?: false
        canExperienceCall = info.anchorInfo?.canExperienceCall ?: false
        // callStatus is set before updateRebateIcons because that method ends in refreshView,
        // which reads it.
        callStatus = info.callAbility
        updateRebateIcons((info.anchorInfo?.callRebateMinute ?: 0) > 0)
    }

    override fun onAttached() {}
}
