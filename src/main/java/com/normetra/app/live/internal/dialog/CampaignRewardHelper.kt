package com.normetra.app.live.internal.dialog

import app.session.isCurrentUser
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.home.HomeActivity
import app.live.call.video.RoomActivity
import app.live.call.voice.LiveRoomActivity
import app.main.home.ui.entry.WebPayActivity
import campaign.CampaignRewardDialog
import com.normetra.app.live.adapter.CampaignRewardItem
import com.normetra.app.live.live.dialog.CampaignRewardDialogParams
import com.normetra.app.live.msg.nimsdk.customcmd.CommonCampaignDialogCmd
import app.util3.ActivityStack
import core.StringDecoder2
import logging.FieldAppenders
import app.live.notify2.CampaignRewardNotice
import app.live.proto.PopupInfo
import app.protocol.PopupType
import app.data.UserSession
import logging.LogHelper
import app.storage.ActivityUtils

/**
 * Opens campaign dialogs when the top activity can host them. Requests that arrive while no
 * suitable page is shown can be queued in [cmdsDeferred].
 *
 * A page can host the dialogs when it is HomeActivity / RoomActivity / LiveRoomActivity, or a
 * WebPayActivity whose url contains the request's link.
 */
object CampaignRewardHelper {

    // ─── Campaign dialog command ───

    /**
     * Handle a [CommonCampaignDialogCmd].
     * @param cmd the parsed command
     * @param allowDefer true to queue the command when no suitable page is shown
     * @return true if the command was accepted for display, false if it was rejected or queued
     */
    fun handleCommand(cmd: CommonCampaignDialogCmd, allowDefer: Boolean): Boolean {
        // Requests without a uid or rewards are rejected outright and never queued, even when
        // allowDefer is true.
        if (cmd.uid.isNullOrEmpty() || cmd.getRewards().isNullOrEmpty()) return false
        // Commands for any other user are dropped, not deferred.
        if (!UserSession.isCurrentUser(cmd.uid)) return false

        // Page context check: the dialog is a native fragment (CampaignDialogFragment) that needs a FragmentManager.
        val topActivity = ActivityStack.findTopVisibleActivity(true) ?: run {
            // With no visible activity, the command is queued only when allowDefer is true. Either
            // way the result is false.
            if (allowDefer) cmdsDeferred.add(cmd)
            return false
        }
        val logTag = StringDecoder2.unscramble("soCiwihmpeawaRlmgDoaonCdamrgno")
        val logBuilder = StringBuilder().append(StringDecoder2.unscramble("cid=kmln.")).append(cmd.getLink())
            .append(StringDecoder2.unscramble(",ctlAytv=ipruoi.t"))
        // Only a WebPayActivity contributes a url to the log. Any other page logs null.
        FieldAppenders.appendAndLog(logBuilder, (topActivity as? WebPayActivity)?.url, logTag)
        // The cast yields null for non-fragment activities. ActivityUtils.isUnavailable is checked
        // before the manager is used.
        val activityFragment = topActivity as? FragmentActivity
        // Accept known native Activities, or a WebPayActivity showing the command's link
        val isKnownNativePage = topActivity is HomeActivity ||
                topActivity is RoomActivity ||
                topActivity is LiveRoomActivity
        // For a WebPayActivity, the link must be non-null and a substring of its url. A null url
        // never matches.
        val isPageReady = isKnownNativePage ||
                (topActivity is WebPayActivity &&
                        cmd.getLink() != null &&
                        cmd.getLink().let { link -> link != null && topActivity.url?.contains(link) == true })
        if (!isPageReady) {
            if (allowDefer) cmdsDeferred.add(cmd)
            return false
        }
        // An unavailable activity skips the transaction and the command is treated as not ready.
        if (!ActivityUtils.isUnavailable(activityFragment)) {
            // Props are passed via Bundle
            val manager = activityFragment!!.supportFragmentManager
            val dialog: Fragment = CampaignDialogFragment()
            val bundle = Bundle()
            // The command itself is the argument, so CommonCampaignDialogCmd must stay Parcelable.
            bundle.putParcelable(StringDecoder2.unscramble("data"), cmd)
            dialog.arguments = bundle
            // commitAllowingStateLoss lets the add proceed after the activity has saved its state.
            // Such a dialog is not restored on recreation.
            manager.beginTransaction()
                .add(dialog, StringDecoder2.unscramble("GanRdoriwaenrenDlenaiglWsig"))
                .commitAllowingStateLoss()
        } else {
            if (allowDefer) cmdsDeferred.add(cmd)
            return false
        }
        return true
    }

    // ─── Campaign reward notice ───

    @Volatile internal var pendingReward: CampaignRewardNotice? = null
    /**
     * Holds both CommonCampaignDialogCmd and PopupInfo entries, hence the Any element type.
     */
    @Volatile internal var cmdsDeferred = ArrayList<Any>()

    /**
     * Store and possibly show a reward dialog for [notice]. The notice stays in [pendingReward]
     * until the dialog has been shown.
     */
    internal fun showCampaignRewardDialog(notice: CampaignRewardNotice) {
        // Early validation
        if (notice.popId.isNullOrEmpty() || notice.uid.isNullOrEmpty() || notice.rewards.isNullOrEmpty()) return
        if (!UserSession.isCurrentUser(notice.uid)) return

        // Stored before any page check so the notice survives a failed attempt. A newer notice
        // replaces an older unshown one.
        pendingReward = notice

        // Try to show immediately; if the page is not ready, the pending state remains
        val stack = ActivityStack.findTopVisibleActivity(true) ?: return
        // The FragmentManager comes from currentActivity, while the page check uses the top
        // visible activity.
        val fragment = ActivityStack.currentActivity as? FragmentActivity ?: return

        // Page context check: known native pages, or a WebPayActivity showing the notice's link
        val isPageReady = stack is HomeActivity ||
                stack is RoomActivity ||
                stack is LiveRoomActivity ||
                (stack is WebPayActivity &&
                        notice.link != null &&
                        notice.link.let { link -> link != null && stack.url?.contains(link) == true })
        // Not ready: pendingReward is left set for a later attempt.
        if (!isPageReady) return

        // Show the dialog
        val manager = fragment.supportFragmentManager
        // popId and rewards are non-null here because of the early validation.
        val params = CampaignRewardDialogParams(
            rank = notice.rank,
            popId = notice.popId!!,
            itemList = notice.rewards!!.map { CampaignRewardItem(it.getImg(), it.getDescription()) },
        )
        // A dialog already under this tag is dismissed first, so only one reward dialog is shown
        // at a time.
        val existing = manager.findFragmentByTag(StringDecoder2.unscramble("CiwiandgRaaDgoralpem"))
        if (existing is CampaignRewardDialog) existing.dismiss()
        val dialog = CampaignRewardDialog()
        dialog.arguments = bundleOf(StringDecoder2.unscramble("") to params)
        dialog.show(manager, StringDecoder2.unscramble("CiwiandgRaaDgoralpem"))
        // Cleared only after show() has been called.
        pendingReward = null // consumed
    }

    // ─── Campaign popup ───

    /**
     * Handle a [PopupInfo] with popupType=POPUP_TYPE_RECHARGE_ACTIVITY_START_NOTICE by opening its detail popup.
     *
     * @param popupInfo the popup info
     * @param allowDefer true to queue the popup when no suitable page is shown
     * @return true if the popup was shown, false if it was rejected or queued
     */
    fun handlePopup(popupInfo: PopupInfo, allowDefer: Boolean): Boolean {
        // Other popup types are ignored and never queued.
        if (popupInfo.popupType != PopupType.POPUP_TYPE_RECHARGE_ACTIVITY_START_NOTICE) {
            return false
        }

        val stack = ActivityStack.findTopVisibleActivity(true)
        // With no activity and allowDefer false, a null stack fails both page checks below and the
        // method returns false.
        if (stack == null && allowDefer) {
            cmdsDeferred.add(popupInfo as Any)
            return false
        }

        val linkValue = popupInfo.popupData?.deeplink
        val logTag = StringDecoder2.unscramble("saDgyawiPotcloAh")
        LogHelper.logLabeled("cid=kmln.", StringBuilder(), linkValue, logTag)

        // Native pages can always show the popup; a WebPayActivity only when its url contains the deeplink.
        val isKnownNativePage = stack is HomeActivity ||
                stack is RoomActivity ||
                stack is LiveRoomActivity
        if (!isKnownNativePage) {
            val isPageReady = stack is WebPayActivity &&
                    linkValue != null &&
                    (stack.url?.contains(linkValue) == true)

            if (!isPageReady) {
                if (allowDefer) cmdsDeferred.add(popupInfo as Any)
                return false
            }
        }

        // The cast passes null when the top activity is not a FragmentActivity.
        showDetailPopup(stack as? FragmentActivity, popupInfo.popupData)
        return true
    }
}
