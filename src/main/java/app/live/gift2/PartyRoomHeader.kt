/*
 * Drives the header of a party room: it binds the room's cover and title, decides which of three
 * header widgets (fans icon, follow animation, member animation) is visible from the viewer's role
 * and live type, and opens the fans, rank, intro, pay and tab panels those widgets lead to.
 * bindView must run first, since it assigns the lateinit views and wires every click; onRoomInfo
 * then binds the profile and calls updateViews. Event-bus handlers run on the main thread, patch
 * viewModel.roomInfo in place and redraw. joinParty sends the follow request, rewrites the cached
 * follow state and posts further events once it succeeds.
 */
package app.live.gift2

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.analytics2.EventBuilder
import app.call.state.CallEventInfo
import app.collections.MessageConverter
import org.greenrobot.eventbus.Subscribe
import app.events4.EventReporter
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.lorderio.LordeRioFragment as LordeRioDetailFragment
import app.lorderio.LordeRioFragment
import app.lorderio.LordeRioIntroFragment
import app.lorderio.LordeRioFragment as LordeRioRankFragment
import app.lorderio.PayPanelFragment
import app.lorderio.RoomBottomSheet
import app.image.ImageLoader
import app.live.features.ErrorWrapper
import app.live.model4.PageSource
import app.live.ui3.LiveTabsDialogFragment
import app.live2.LiveApi
import app.log.Reporter
import app.log.Logs
import app.network3.RemoteServiceFactory
import kotlinx.coroutines.CoroutineStart
import androidx.lifecycle.lifecycleScope
import app.storage.ActivityUtils
import app.support.CommonHelpers
import app.ui2.DialogHelper
import app.ui2.ViewHelper
import app.userdata.StateResult
import app.util3.AppUtils
import app.util3.DialogFactory
import app.util3.ToastUtils
import app.util3.setDebouncedClick
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.FansInfo
import com.normetra.app.live.lib_commons.widget.MarqueeTextView
import com.normetra.app.live.live.data.PartyProfileInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.tracking.EventParams
import com.normetra.lib.images.InflaterProvider
import com.netease.nim.base.common.util.NetworkUtil
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

@BindEventBus
class PartyRoomHeader(
    view: View,
    lifecycleOwner: LifecycleOwner
) : BaseRoomPresenter(view, lifecycleOwner) {

    /**
     * All five view fields are lateinit and set only in bindView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var followAnim: LottieAnimationView
    lateinit var fansIcon: ImageView
    lateinit var memberAnim: LottieAnimationView
    lateinit var partyName: MarqueeTextView
    lateinit var partyAvatar: ImageView

    /**
     * Returns at once when roomParams or its live id is null. For live type one the join goes
     * through a confirmation dialog, where only the confirm button calls joinParty and cancel or
     * an outside touch just dismisses; every other type joins directly.
     */
    fun confirmAndJoin() {
        val allineato = roomParams?.getLiveId() ?: return
        if (viewModel.isLiveTypeOne()) {
            val activity = host
            val view = InflaterProvider.from(activity)
                .inflate(R.layout.p57, null)
            // The dialog is created for the host activity even if it is finishing; only the show
            // call below is guarded, so a dying activity never displays it.
            val dialog = DialogFactory.createCenteredDialog(activity, view, false, false, false, false, false, false, 0.0f, 508)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            val cancelBtn = view.findViewById<TextView>(R.id.tvCancel)
            val confirmBtn = view.findViewById<TextView>(R.id.tvConfirm)
            cancelBtn.setDebouncedClick {
                dialog.dismiss()
            }
            confirmBtn.setDebouncedClick {
                dialog.dismiss()
                joinParty(allineato)
            }
            if (!ActivityUtils.isFinishingOrDestroyed(activity)) {
                dialog.show()
            }
        } else {
            joinParty(allineato)
        }
    }

    fun showFansDialog() {
        // A missing statusCode is passed as -1, the same fallback used by every other launcher in
        // this class.
        LordeRioFragment.LordeRioLauncher.show(
            host, viewModel.getRoomName(), 0,
            isSelfRoom(), viewModel.isSwitchEnabled,
            viewModel.statusCode.value ?: -1,
            viewModel.getRoomModeValue()
        )
    }

    override fun bindView(view: View) {
        fansIcon = view.findViewById(R.id.ivFollow)
        followAnim = view.findViewById(R.id.iec)
        memberAnim = view.findViewById(R.id.ieb)
        partyName = view.findViewById(R.id.jhg)
        partyAvatar = view.findViewById(R.id.k1t)
        // Interviewees who do not own the room get the rank fragment; everyone else gets the fans
        // dialog. The analytics event at the end of this listener is logged on both paths.
        partyAvatar.setDebouncedClick {
            if (CommonHelpers.isInterviewee() && !isOwner()) {
                val activity = host
                val roomName = viewModel.getRoomName()
                val selfRoom = isSelfRoom()
                if (!ActivityUtils.isFinishingOrDestroyed(activity)) {
                    val fragmentManager = activity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    // Looking up the tag first means a second tap shows the fragment already
                    // attached instead of adding a duplicate under the same tag.
                    val existing = fragmentManager.findFragmentByTag(
                        AppUtils.unscramble("RreBhaoioooofroIcmylngnlfAiPD")
                    )
                    if (existing != null) {
                        transaction.show(existing)
                    } else {
                        val fragment = LordeRioRankFragment()
                        val args = Bundle()
                        args.putString(AppUtils.unscramble("kidvyi_ele_"), roomName)
                        args.putBoolean(AppUtils.unscramble("kseiro_y_new"), selfRoom)
                        fragment.arguments = args
                        transaction.add(
                            fragment,
                            AppUtils.unscramble("RreBhaoioooofroIcmylngnlfAiPD")
                        )
                    }
                    // commitAllowingStateLoss lets the transaction go through after the activity
                    // has saved its state, where a plain commit would throw IllegalStateException.
                    transaction.commitAllowingStateLoss()
                }
            } else {
                showFansDialog()
            }
            val clickValue = AppUtils.unscramble("clcki")
            // A null current user id falls back to a fixed string, so the event parameter is never
            // null.
            val userId = viewModel.currentUserId.value ?: AppUtils.unscramble("")
            val roomMode = viewModel.getRoomModeValue().toString()
            val b = EventBuilder(AppUtils.unscramble("p_oancierytturd"))
            EventParams.putTwoEntries("e_otncneaivt", b, clickValue, "o_ndiwrue", userId)
            b.putParam(AppUtils.unscramble("mtdepo_ye"), roomMode)
            Logs.Defaults.flush(b, false, 3)
        }

        // Owners get the detail fragment keyed by room id, again reused by tag if already
        // attached; other viewers get the intro launcher. Both paths use a fallback string when
        // roomInfo or its roomId is null.
        fansIcon.setDebouncedClick {
            val isOwner = isOwner()
            if (isOwner) {
                val activity = host
                val roomId = viewModel.roomInfo.value?.roomId ?: AppUtils.unscramble("")
                // Checks the activity state inline rather than through ActivityUtils, but the
                // effect is the same: nothing is committed on a finishing or destroyed activity.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val fragmentManager = activity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    val existing = fragmentManager.findFragmentByTag(
                        AppUtils.unscramble("FlnslswkgbaaeaOoTuCrinD")
                    )
                    if (existing != null) {
                        transaction.show(existing)
                    } else {
                        val fragment = LordeRioDetailFragment()
                        val args = Bundle()
                        args.putString(AppUtils.unscramble("kidvyi_ele_"), roomId)
                        fragment.arguments = args
                        transaction.add(
                            fragment,
                            AppUtils.unscramble("FlnslswkgbaaeaOoTuCrinD")
                        )
                    }
                    transaction.commitAllowingStateLoss()
                }
            } else {
                val roomId = viewModel.roomInfo.value?.roomId
                LordeRioIntroFragment.Launcher.show(host, roomId ?: AppUtils.unscramble(""))
            }
        }

        followAnim.setDebouncedClick {
            // The third argument is "0" for this tap and "1" when the join is triggered through
            // event code 4164 in onRoomEvent, so the two entry points report separately.
            EventReporter.reportOrientation(
                AppUtils.unscramble("clcki"),
                viewModel.currentUserId.value ?: AppUtils.unscramble(""),
                AppUtils.unscramble("0"),
                viewModel.getRoomModeValue().toString()
            )
            confirmAndJoin()
        }

        memberAnim.setDebouncedClick {
            PayPanelFragment.Launcher.show(
                host, viewModel.getRoomName(),
                PageSource.ClickMemberEntrance.code(),
                viewModel.isSwitchEnabled,
                viewModel.statusCode.value ?: -1,
                viewModel.getRoomModeValue()
            )
        }

        // Owner layout: only the fans icon with a fixed image. updateViews returns early for
        // owners, so this layout is never overwritten later.
        if (isOwner()) {
            fansIcon.setImageResource(R.mipmap.nbu)
            ViewHelper.show(fansIcon)
            ViewHelper.gone(followAnim)
            ViewHelper.gone(memberAnim)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFansLevelUpdateEvent(event: CallEventInfo) {
        // Events for other rooms are ignored by comparing event.detail with this room's name.
        if (event.detail != viewModel.getRoomName()) return
        val roomInfo = viewModel.roomInfo
        val fansInfo = roomInfo.value?.fansInfo
        val icon = event.message
        val level = event.code
        // Creates FansInfo when none is cached, otherwise mutates the cached one. If
        // roomInfo.value itself is null nothing is stored, but the icon below is still loaded and
        // shown.
        if (fansInfo == null) {
            roomInfo.value?.fansInfo = FansInfo(level, icon)
        } else {
            roomInfo.value?.fansInfo?.let {
                it.memberLevel = level
                it.memberIcon = icon
            }
        }
        Glide.with(fansIcon.context).load(icon).into(fansIcon)
        ViewHelper.show(fansIcon)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StateResult) {
        // Code 77843 carries a PartyProfileInfo whose title, cover and announcement are copied
        // into the cached profile before rebinding; it returns silently when no room or profile is
        // cached yet. Code 4165 just recomputes which header widgets are visible.
        when (event.code) {
            77843 -> {
                val info = event.data
                if (info is PartyProfileInfo) {
                    val room = viewModel.roomInfo.value ?: return
                    val profile = room.profileInfo ?: return
                    profile.title = info.title
                    profile.cover = info.cover
                    profile.announcement = info.announcement
                    bindPartyProfile(profile)
                }
            }
            4165 -> updateViews()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: ErrorWrapper) {
        // event.data is cast without a check, so code 4164 requires a Boolean and code 4169 an
        // Int; any other type, or null, throws ClassCastException.
        when (event.code) {
            4201 -> showFansDialog()
            4164 -> {
                if (event.data as Boolean) {
                    confirmAndJoin()
                    EventReporter.reportOrientation(
                        AppUtils.unscramble("clcki"),
                        viewModel.currentUserId.value ?: AppUtils.unscramble(""),
                        AppUtils.unscramble("1"),
                        viewModel.getRoomModeValue().toString()
                    )
                }
            }
            4169 -> {
                val followState = event.data as Int
                val roomInfo = viewModel.roomInfo
                // Any follow state other than 2 drops the cached fans info, e.g. state 1 clears
                // fansInfo while state 2 keeps it, then updateViews redraws from the new state.
                roomInfo.value?.followRoomStatus = followState
                if (followState != 2) {
                    roomInfo.value?.fansInfo = null
                }
                updateViews()
            }
            4172 -> {
                val activity = host
                if (!ActivityUtils.isFinishingOrDestroyed(activity)) {
                    val roomId = viewModel.roomInfo.value?.roomId ?: return
                    // The role string passed to the tab dialog is picked in order: the room's own
                    // user first, then a manager, otherwise the default value; roomType falls back
                    // to -1.
                    LiveTabsDialogFragment.Companion.Factory.newInstance(
                        host.supportFragmentManager, roomId,
                        if (viewModel.isSelfUser()) AppUtils.unscramble("owern")
                        else if (viewModel.isManager()) AppUtils.unscramble("megrnaa")
                        else AppUtils.unscramble("anideeuc"),
                        viewModel.roomInfo.value?.roomType ?: -1,
                        viewModel.getRoomModeValue()
                    )
                }
            }
        }
    }

    override fun onRelease() {}

    /**
     * Owners keep the layout set in bindView because this returns first. The branches are tried in
     * order: interviewee, type one, type two, then everyone else.
     */
    fun updateViews() {
        if (isOwner()) return
        if (CommonHelpers.isInterviewee()) {
            fansIcon.setVisibility(View.GONE)
            followAnim.setVisibility(View.GONE)
            memberAnim.setVisibility(View.GONE)
        } else if (viewModel.isLiveTypeOne()) {
            // Animations are cancelled whenever their view is hidden and started only on the view
            // left visible, so no hidden Lottie view keeps running.
            followAnim.cancelAnimation()
            followAnim.setVisibility(View.GONE)
            fansIcon.setVisibility(View.GONE)
            memberAnim.setVisibility(View.VISIBLE)
            memberAnim.playAnimation()
        } else if (viewModel.isLiveTypeTwo()) {
            followAnim.setVisibility(View.GONE)
            memberAnim.setVisibility(View.GONE)
            memberAnim.cancelAnimation()
            followAnim.cancelAnimation()
            fansIcon.setVisibility(View.VISIBLE)
            val info = viewModel.roomInfo.value
            val memberIcon = info?.fansInfo?.memberIcon
            // Type two shows the fans icon loaded from the cached member icon, which is null once
            // the follow state handling has cleared fansInfo.
            Glide.with(fansIcon.context).load(memberIcon).into(fansIcon)
        } else {
            fansIcon.setVisibility(View.GONE)
            memberAnim.setVisibility(View.GONE)
            followAnim.setVisibility(View.VISIBLE)
            memberAnim.cancelAnimation()
            followAnim.playAnimation()
        }
    }

    /**
     * Without a network connection only a toast is shown and no request is made. Otherwise the
     * views are refreshed first, then the request is picked by live type and launched in the
     * lifecycle owner's scope, so it is tied to that lifecycle.
     */
    fun joinParty(followBody: String) {
        val activity = host
        if (NetworkUtil.isNetAvailable(activity)) {
            updateViews()
            val service = if (viewModel.isLiveTypeOne()) {
                RemoteServiceFactory.getService(LiveApi::class.java, true, true)
                    .unfollowRoom(followBody, AppUtils.unscramble("fwlloroe"))
            } else {
                RemoteServiceFactory.getService(LiveApi::class.java, true, true)
                    .followRoom(followBody, AppUtils.unscramble("fwlloroe"))
            }
            val liveData = app.live.dispatch.toStateHolder(service)
            liveData.launch(lifecycleOwner.lifecycleScope, CoroutineStart.DEFAULT)
            liveData.data.observe(null) {
                // The new follow state is 0 for live type one and 1 otherwise; both differ from 2,
                // so the cached fans info is cleared on every success.
                val followState = if (!viewModel.isLiveTypeOne()) 1 else 0
                val roomInfo = viewModel.roomInfo
                roomInfo.value?.followRoomStatus = followState
                if (followState != 2) {
                    roomInfo.value?.fansInfo = null
                }

                // Other listeners are told the type-one flag as it stands at this moment, before
                // this view refreshes itself.
                EventBus.postRequest(ErrorWrapper(4165, viewModel.isLiveTypeOne()))
                updateViews()
                if (viewModel.isLiveTypeOne()) {
                    val currentActivity = host
                    val roomName = viewModel.getRoomName()
                    val switchEnabled = viewModel.isSwitchEnabled
                    val userId = viewModel.currentUserId.value ?: AppUtils.unscramble("")
                    val statusCode = viewModel.statusCode.value ?: -1
                    val modeValue = viewModel.getRoomModeValue()

                    if (!ActivityUtils.isFinishingOrDestroyed(currentActivity)) {
                        val fragmentManager = currentActivity.supportFragmentManager
                        val transaction = fragmentManager.beginTransaction()
                        val existing = fragmentManager.findFragmentByTag(
                            AppUtils.unscramble("FlianGisdguaDbueoCl")
                        ) as? RoomBottomSheet

                        // When the bottom sheet is already attached it is shown again rather than
                        // added twice; its dismissCallback is cleared in both branches.
                        if (existing != null) {
                            transaction.show(existing)
                            existing.dismissCallback = null
                        } else {
                            val sheet = RoomBottomSheet()
                            val args = Bundle()
                            args.putString(AppUtils.unscramble("kidvyi_ele_"), roomName)
                            args.putBoolean(AppUtils.unscramble("imeeensorpssu___i"), switchEnabled)
                            args.putString(AppUtils.unscramble("arnuoh_dci"), userId)
                            args.putInt(AppUtils.unscramble("rtoepo_ym"), statusCode)
                            args.putInt(AppUtils.unscramble("mtdepo_ye"), modeValue)
                            sheet.arguments = args
                            sheet.dismissCallback = null
                            transaction.add(sheet, AppUtils.unscramble("FlianGisdguaDbueoCl"))
                        }
                        transaction.commitAllowingStateLoss()
                    }
                    // Only the type-one path reports this event; a null statusCode is sent as the
                    // text "null" because toString is called on the nullable value.
                    EventReporter.reportSixFields(
                        AppUtils.unscramble("a__eldonloaorrunifbm_woo"),
                        app.live.dispatch.getModeLabel(),
                        AppUtils.unscramble("room"),
                        viewModel.getRoomName(),
                        viewModel.statusCode.value.toString(),
                        viewModel.currentUserId.value ?: AppUtils.unscramble("")
                    )
                }
                // Posted after each successful response, whatever the live type.
                MessageConverter.postEvent(4177, null)
            }
            liveData.error.observe(null) { }
            DialogHelper.showDialogAndFinish(liveData, host)
        } else {
            ToastUtils.showShortRes(R.string.tmm)
        }
    }

    /**
     * The profile is bound only when present, but updateViews runs on every room-info update so
     * visibility always follows the latest state.
     */
    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        val profile = roomInfo.profileInfo
        if (profile != null) {
            bindPartyProfile(profile)
        }
        updateViews()
    }

    fun bindPartyProfile(profile: PartyProfileInfo) {
        // The cover is drawn as a circle, with the mipmap as placeholder when the cover cannot be
        // shown.
        ImageLoader.load(
            context, partyAvatar,
            profile.cover, R.mipmap.mcv,
            isCircle = true
        )
        partyName.text = profile.title
        // The title view is put in the selected state before marquee is enabled, so a long party
        // name can scroll.
        partyName.setSelected(true)
        partyName.setMarquee(true)
    }
}
