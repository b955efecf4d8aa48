/*
 * Handles the mic-invite and mic-application parts of a live room: a badge icon with an applicant
 * count, a confirm dialog for invites to the current room, and an accept request sent after a
 * permission check. EventBus events on the main thread drive the badge and the invite flow.
 * onRoomInfo resets state, and onResumed replays an invite held back while the panel was not
 * resumed. pendingInvite is shared by the dialog, the permission-result path and
 * sendInviteRequest, which does nothing while it is null. Confirm dialogs are collected so that a
 * successful accept, most errors, or release can dismiss them.
 */
package app.live.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.events5.Subscribe as BusSubscriber
import api.liveApi
import app.anchor.util.AnchorConfigHelper
import app.events4.EventReporter
import app.live.config.RoomViewModel
import app.live.event.LiveRoomInfo2
import app.live.features.ErrorWrapper
import app.live.features.StatusWrapper
import app.live.model4.LinkApply
import app.live.model4.LiveInvite
import app.live.model4.LiveMessage
import app.live.ui3.GiftSendDialog
import app.quatatix.RoomTabsFragment
import app.monitor.Analytics
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.ui2.DialogHelper
import app.ui2.ViewHelper
import app.util3.AppResources
import app.util3.Logger2
import app.util3.StringDecoder
import app.util3.ToastUtils
import app.util3.ViewClicks
import app.share.util.Formatter
import com.normetra.app.live.R
import com.normetra.app.live.live.data.TakeMic
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import app.data.UserSession.getUserType
import app.live.dispatch.toStateHolder
import kotlinx.coroutines.CoroutineStart
import live.ui.report.ReportViewModel
import live.ui.report.ShareReportAction
import com.normetra.lib.frame.network.model.NetException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.FeatureChecker.hasPermissions
import permissionrequest.requestMultiplePermissions
import room.presenter.BaseRoomPresenter

@BusSubscriber
class RoomInvitePanel(view: View, owner: LifecycleOwner) : BaseRoomPresenter(view, owner) {

    /**
     * Every created confirm dialog is added here and none is removed, so dismissDialogs walks all
     * of them and dismisses only those still showing.
     */
    val dialogs = ArrayList<Dialog>()

    var iconView: ImageView? = null
        private set
    var countText: TextView? = null
        private set
    /**
     * Set when a dialog is deferred or its confirm callback runs. Cleared on accept success, on an
     * error whose code is not "400", and on new room info.
     */
    var pendingInvite: LiveInvite? = null
    /**
     * Applicant count shown in countText; updateBadge hides the count at zero or below and uses a
     * fixed label above 99.
     */
    var badgeCount = 0
    /**
     * Set by event code 4167 and cleared only by onRoomInfo; while true, invites arriving as event
     * 86017 are dropped.
     */
    private var inviteSuppressed = false

    /**
     * Its viewModelScope runs the accept request in sendInviteRequest, so bindView must run before
     * any accept is sent.
     */
    lateinit var viewModel28: ReportViewModel

    override fun bindView(view: View) {
        // host is force-unwrapped, so bindView needs an attached host.
        viewModel28 = ViewModelProvider(host!!).get(ReportViewModel::class.java)
        iconView = view.findViewById(R.id.kur)
        countText = view.findViewById(R.id.k2l)
        iconView?.let {
            // The icon starts visible only when the room view model reports isStateTwo; a null
            // view model hides it.
            UiUtils.setVisibleIfTrue(it, viewModel?.isStateTwo() ?: false)
        }

        // The count text and the icon both open the same panel through a debounced click.
        countText?.let {
            ViewClicks.setDebouncedClick(it) {
                showPanel(this)
            }
        }
        iconView?.let {
            ViewClicks.setDebouncedClick(it) {
                showPanel(this)
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Only the owner follows roomInfo live data, so only the owner's badge tracks
        // micApplicantCount this way; other users rely on events and onRoomInfo.
        if (isOwner()) {
            val roomViewModel = ViewModelProvider(host!!).get(
                RoomViewModel::class.java
            )
            roomViewModel.roomInfo
                ?.observe(lifecycleOwner!!) { liveRoomInfo: LiveRoomInfo2 ->
                    badgeCount = liveRoomInfo.micApplicantCount
                    updateBadge()
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        val code = event.code
        val payload = event.payload
        // Code 4167 switches the badge off for this room: invites are suppressed, the count is
        // zeroed, and both icon and count are hidden.
        if (code == 4167) {
            inviteSuppressed = true
            badgeCount = 0
            updateBadge()
            setBadgeVisible(false)
        } else if (code == 4168) {
            // Only non-owners react to 4168. The button shows only when the role payload is
            // "manager" and the profile's take-mic way is apply, and the analytics role name
            // follows the same role check.
            if (!isOwner()) {
                val roleType = payload as? String
                val showButton: Boolean =
                    if ("manager" == roleType) {
                        val roomInfo2 = viewModel?.roomInfo?.value
                        val profileInfo = roomInfo2?.profileInfo
                        profileInfo != null && profileInfo.isTakeMicWayApply()
                    } else {
                        false
                    }
                setBadgeVisible(showButton)
                if ("manager" == roleType) {
                    Analytics.roleName = StringDecoder.decode("adinm")
                } else {
                    Analytics.roleName = StringDecoder.decode("anideeuc")
                }
            }
        } else if (code == 4137) {
            // Permission-result path: a payload of 5006 retries the accept for pendingInvite, and
            // any other value is only logged.
            val index = payload as? Int
            Logger2.i(
                StringDecoder.decode("RpiteAcooMlpnmryorlolC"),
                StringDecoder.decode("ouesRtNVORIRTuoRtseELOMNUqdqmsVEPOLsnrsTMS Csn_EEtPlR_eiIS=uIe SiSoe__reEe") + index
            )
            // 5006 is the request code used when asking for the permission in showInviteConfirm
            if (index == 5006) {
                sendInviteRequest()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomMicEvent(event: StatusWrapper) {
        val code = event.code
        val payload = event.payload
        when (code) {
            86017 -> {
                // Payloads of the wrong type, invites for another room, and invites arriving while
                // suppressed are dropped silently.
                val invite = payload as? LiveInvite ?: return
                if (invite.liveId != viewModel?.roomName) return
                if (inviteSuppressed) return
                showInviteConfirm(invite)
            }

            86018 -> {
                val micApply = payload as? LinkApply ?: return
                if (micApply.liveId != viewModel?.roomName) return
                // The new count is also written into the current room info's unreadCount, which
                // onRoomInfo reads back into badgeCount.
                badgeCount = micApply.applicantCount
                val roomInfo = viewModel!!.roomInfo.value
                roomInfo?.unreadCount = badgeCount
                updateBadge()
            }

            86019 -> {
                val micMessage = payload as? LiveMessage ?: return
                if (micMessage.getLiveId() != viewModel?.roomName) return
                val message = micMessage.getMessage()
                if (message != null) {
                    ToastUtils.showShort(message)
                }
            }

            86021 -> {
                val switchMode = payload as? TakeMic ?: return
                // The take-mic way is stored on the profile and reported to analytics for every
                // user, but the icon only changes for the owner or a manager.
                viewModel
                    ?.roomInfo?.value?.profileInfo?.takeMicWay = switchMode.takeMicWay
                Analytics.shareSource = switchMode.wayName
                if (!isOwner() && !viewModel!!.isManager()) return
                setBadgeVisible(switchMode.isApply)
            }
        }
    }

    fun sendInviteRequest() {
        // With no pending invite the call is a no-op, which covers a permission result that
        // arrives after the invite was already consumed.
        val invite = pendingInvite ?: return

        val viewModel = viewModel28

        val liveId = invite.liveId ?: StringDecoder.decode("")
        val userId = invite.userId ?: StringDecoder.decode("")
        val inviteId = invite.inviteId ?: StringDecoder.decode("")

        // The accept call is wrapped in a state holder. Error observers are attached before launch
        // in the report view model's scope, and the holder is then passed to
        // DialogHelper.showDialogAndFinish.
        val stateHolder = toStateHolder(liveApi.acceptMicAction(
            liveId,
            userId,
            inviteId,
            Analytics.fromSource
        ))
        val errorCallbacks = stateHolder.error
        errorCallbacks.observe(null, ShareReportAction)
        stateHolder.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
        // On success the invite is consumed, a toast and an analytics update follow, all confirm
        // dialogs close, and any open GiftSendDialog is dismissed.
        stateHolder.data.observe(host) { __data__: Any ->
            pendingInvite = null
            ToastUtils.showShortRes(R.string.nwh)
            Analytics.shareSource = StringDecoder.decode("Ietdvin")
            dismissDialogs()
            giftSend4()
        }
        // An error with code "400" leaves pendingInvite and the dialogs untouched; any other code
        // drops the invite and closes the dialogs.
        errorCallbacks.observe(host) { error: NetException ->
            if (error.code != "400") {
                pendingInvite = null
                dismissDialogs()
            }
        }
        DialogHelper.showDialogAndFinish(
            stateHolder,
            host
        )
    }

    /**
     * Finds a GiftSendDialog by fragment tag and dismisses it; a missing fragment, or one of
     * another type, is ignored.
     */
    private fun giftSend4() {
        val activity = host
        val defaultFlag = GiftSendDialog.DEFAULT_FLAG
        val fragmentManager = activity.supportFragmentManager
        val fragment2 = fragmentManager.findFragmentByTag(
            StringDecoder.decode("RaiaciotoiamdMlrkDyPoePyTeagVo")
        )
        val sendDialog = fragment2 as? GiftSendDialog
        if (sendDialog != null) {
            sendDialog.dismiss()
        }
    }

    fun showInviteConfirm(invite: LiveInvite) {
        // Not resumed yet: keep the invite so onResumed can show it
        if (!resumed) {
            val tag = StringDecoder.decode("RpiteAcooMlpnmryorlolC")
            val msg =
                StringDecoder.decode("somManooihfkioed=iigr waogerlrocfC tDm eTtnnu") + invite
            Logger2.d(tag, msg)
            pendingInvite = invite
            return
        }

        val c = host

        val fmt: Int = R.string.tef
        // A null nickname is replaced by a decoded default before it is formatted into the
        // message.
        val arg  = if (invite.nickname != null) invite.nickname else StringDecoder.decode("")
        val text2 = AppResources.getString3(fmt, arg)

        // The first callback only reports an analytics event. The second stores the invite, then
        // either accepts at once if the permission is held, or shows a toast and requests the
        // permission with code 5006, which matches the check on event 4137.
        val dialog = AnchorConfigHelper.createConfirmDialog(
            c,
            text2,
            null,
            R.string.t02,
            R.string.nyw,
            R.drawable.hsv,
            false,
            false,
            {
                val type = StringDecoder.decode("iegorn")
                val userType = getUserType()
                val gameId = getGameIdOrDefault()
                val mode = viewModel!!.roomModeValue.toString()
                EventReporter.reportPlayerEvent(type, userType, gameId, mode)
            },
            { dlg: Any? ->
                pendingInvite = invite
                val hasPermission = hasPermissions(
                    host,
                    StringDecoder.decode("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")
                )
                if (hasPermission) {
                    val msg = StringDecoder.decode("hetE   ncsuacimemMptdukSslrtaiayet")
                    Logger2.d(StringDecoder.decode("RpiteAcooMlpnmryorlolC"), msg)
                    sendInviteRequest()
                } else {
                    ToastUtils.showShort(
                        AppResources.getAppString(
                            R.string.sag
                        )
                    )
                    requestMultiplePermissions(
                        receiver = host,
                        permissions = arrayOf(StringDecoder.decode("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")),
                        requestCode = 5006
                    )
                }

                // This event is reported whether or not the permission was already granted.
                val type = StringDecoder.decode("ageer")
                val userType = getUserType()
                val gameId = getGameIdOrDefault()
                val mode = viewModel!!.roomModeValue.toString()
                EventReporter.reportPlayerEvent(type, userType, gameId, mode)
            }
        )

        // A null dialog is neither tracked nor given a dismiss listener, but the show event below
        // is still reported.
        if (dialog != null) {
            dialog.setOnDismissListener(DismissListener(this))
            dialogs.add(dialog)
        }

        val type = StringDecoder.decode("show")
        val userType = getUserType()
        val gameId = getGameIdOrDefault()
        val mode = viewModel!!.roomModeValue.toString()
        EventReporter.reportPlayerEvent(type, userType, gameId, mode)
    }

    fun updateBadge() {
        if (badgeCount > 0) {
            if (countText != null) {
                // Example: a count of 5 shows "5", while 120 shows the fixed decoded label instead
                // of the number.
                countText!!.text = if (badgeCount > 99) {
                    StringDecoder.decode("9+9")
                } else {
                    badgeCount.toString()
                }
            }
            ViewHelper.show(countText)
        } else {
            // Zero or negative counts hide only the count text, not the icon.
            ViewHelper.hide(countText)
            ViewHelper.hide(countText)
        }
    }

    /**
     * Showing also refreshes the count, which stays hidden when badgeCount is 0; hiding removes
     * both the icon and the count.
     */
    fun setBadgeVisible(show: Boolean) {
        if (show) {
            ViewHelper.show(iconView)
            updateBadge()
        } else {
            ViewHelper.hide(countText)
            ViewHelper.hide(iconView)
        }
    }

    fun dismissDialogs() {
        for (dialog in dialogs) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    override fun onPaused() {}

    override fun onResumed() {
        resumed = true
        // An invite is replayed only if it belongs to the current room. If both sides are null the
        // check passes, and the elvis return stops it.
        if (pendingInvite?.liveId == viewModel?.roomName) {
            val invite: LiveInvite = pendingInvite ?: return
            Logger2.d(
                StringDecoder.decode("RpiteAcooMlpnmryorlolC"),
                StringDecoder.decode("ouhnTilR oaD efeomiceCisksMwngomar") + invite.inviteId + "-" + invite.nickname
            )
            showInviteConfirm(invite)
        }
    }

    /**
     * New room info clears the pending invite and the suppression flag and updates the analytics
     * source. For the owner or a type-two room, it also sets icon visibility from the apply mode
     * and reloads badgeCount from unreadCount.
     */
    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        pendingInvite = null
        inviteSuppressed = false

        val sourceName = roomInfo.profileInfo?.getTakeMicWayType() ?: StringDecoder.decode("")

        Analytics.shareSource = sourceName

        // Other users keep their current icon and badge state.
        if (!isOwner() && !roomInfo.isTypeTwo) return

        if (iconView != null) {
            val profileInfo = roomInfo.profileInfo
            val isVisible = if (profileInfo != null) {
                profileInfo.isTakeMicWayApply()
            } else {
                false
            }
            UiUtils.setVisibleIfTrue(iconView!!, isVisible)
        }

        badgeCount = roomInfo.unreadCount
        updateBadge()
    }

    override fun onRelease() {
        dismissDialogs()
    }

    fun getGameIdOrDefault(): String {
        val info = viewModel?.roomInfo?.value
        var id = info?.gameInfo?.gameId
        // A missing or blank game id falls back to a decoded default.
        return if (id == null || id.isBlank()) StringDecoder.decode("chat") else id
    }

    companion object {
        /**
         * Shows the existing panel fragment if one is found by tag. Otherwise it adds a new
         * RoomTabsFragment whose arguments hold the room id, a 0 or 1 badge flag, the role label,
         * the game id and the mode value.
         */
        private fun showPanel(panel: RoomInvitePanel) {
            val tab = RoomTabsFragment.DEFAULT_TAB
            val activity = panel.host
            val roomId = panel.viewModel?.roomName
            val totalBadge = panel.badgeCount > 0
            val roomAdmin = panel.viewModel?.getRoleLabel()
            val gameId = panel.getGameIdOrDefault()
            // This force-unwrap throws if the view model or its mode value is missing, before the
            // activity check below can run.
            val onSeat = panel.viewModel?.roomModeValue?.value!!
            if (ActivityUtils.isInvalid(activity)) return

            val fm = activity.supportFragmentManager
            val tx = fm.beginTransaction()
            val existing = fm.findFragmentByTag(StringDecoder.decode("RpilmMopiAayoolDgc"))
            if (existing != null) {
                tx.show(existing)
            } else {
                val f = RoomTabsFragment()
                val b = Bundle()
                b.putString(StringDecoder.decode("kidvyi_ele_"), roomId)
                b.putInt(StringDecoder.decode("koopni_ysiet"), if (totalBadge) 1 else 0)
                Formatter.putStringPair("trrpmy__eleooo", b, roomAdmin, "trtyomoe__emeph", gameId)
                b.putInt(StringDecoder.decode("koy_tme_epyde"), onSeat)
                f.arguments = b
                tx.add(f, StringDecoder.decode("RpilmMopiAayoolDgc"))
            }
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, in which case the change can be lost on restore.
            tx.commitAllowingStateLoss()
        }
    }
}
