package app.feed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.MutableLiveData
import app.base.LayoutDirDialog
import app.torraren.reward.PayLauncher
import app.bridge.RequestParams
import app.call.flow.CallHelper
import app.call.tracking.MissedCallFragment
import app.chat.msg.AbTestGate
import app.chat.msg.AppInit
import app.chat.msg.CacheRegistry
import app.chat.msg.CacheStore
import app.chat.msg.GiftManager
import app.chat.session2.GiftPanelFragment
import app.chatentry.ChatLauncher
import chat.ChatScreenType2
import app.config2.CallScene
import app.config4.ConfigHolder
import app.dranotix.GiftUserPanelHolder
import app.dranotix.ProfileDialog
import app.data.CoinSync
import app.data.UserInfoRepository
import app.device.AppUtils2
import app.diagnostics.CommonReportValue
import app.diagnostics.RankType
import app.dialog6.qI
import app.engine.EngineLogger
import app.events4.EventReporter
import app.events5.EventBus
import followdialog.FollowDialogFragment
import app.guard.trace.TraceLogger
import app.home.HomeActivity
import app.call.handler.CallActivity
import ZXd.f20SZa.e0h0p.n2Re67b_.eQ03Kzfa.call.CallRoomActivity
import app.main.live.feature.chat.call.CallActivity as yN8foO87007kRmo
import app.live.call.video.RoomActivity
import app.live.call.voice.LiveRoomActivity
import app.main.home.ui.entry.GameWebActivity
import app.main.home.ui.entry.SplashActivity
import app.main.home.ui.entry.WebPayActivity
import app.home.main.ui.pages.help.HelpListFragment
import app.home.live.ui.pages.profile.UserProfileActivity
import app.live.audit2.LiveAuditStatus
import app.live.audit2.LiveRoomController
import app.live.features.ErrorWrapper
import app.live.model4.UserSeatInfo
import app.live.proto.PopupInfo
import app.live.room3.ProfileClickCallback
import app.live.room6.BaseLiveRoomActivity
import app.live.room6.RoomStateHelper
import app.live.upload.UploadViewModel
import app.login.phone.LoginActivity
import app.verify.VerifyCodeActivity
import app.metrics.SessionTracker
import app.monitor.Analytics
import service.AppServices
import app.util.AppUtils
import app.storage.ActivityUtils
import app.support.CommonHelpers
import app.ui2.ViewHelper
import app.upload2.AnchorCallTips
import app.upload2.ClickBinder
import app.upload2.CountdownCallback
import app.upload2.SafetyChecker
import app.util3.ActivityStack
import app.util3.AppResources
import app.util3.DialogFactory
import app.util3.Logger2
import app.util3.TextCodec
import app.util3.ToastUtils
import collections.MapAppender
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R
import com.normetra.app.live.data.model.call.ShowMissedOutboundCallModel
import com.normetra.app.live.data.model.follow.AfterCallActionFollowData
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.internal.dialog.CampaignRewardHelper
import com.normetra.app.live.internal.dialog.DialogQueue
import com.normetra.app.live.internal.dialog.DialogTags
import com.normetra.app.live.internal.dialog.showGuide as showGuideDialog
import com.normetra.app.live.internal.dialog.LoggedCloseClickListener
import com.normetra.app.live.internal.dialog.PendingDialogBlock
import com.normetra.app.live.internal.dialog.TextDialogFactory
import com.normetra.app.live.internal.dialog.TrackedDismissClickListener
import com.normetra.app.live.internal.dialog.WebViewHostFragment
import com.normetra.app.live.live.intimate.PrivateRoomActivity
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.GuideData
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.live.AnchorInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.model.web.UploadStatus
import com.normetra.app.live.msg.nimsdk.customcmd.CommonCampaignDialogCmd
import com.normetra.lib.images.InflaterProvider
import com.luck.picture.lib.config.PictureSelectionConfig
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Forwards each controller call to app-wide helpers and keeps no state of its own, so every method
 * reads current state from singletons such as ActivityStack and GiftManager at call time.
 */
class LiveRoomBridge : LiveRoomController {

    override suspend fun checkLiveState(roomId: String, isHost: Boolean, callback: MutableLiveData<List<GiftInfo>>?) {
        // The entry is removed before loading, so getGifts returns null for this room until
        // loadGifts fills it again rather than handing back an earlier list.
        GiftManager.giftListCache.remove(roomId)
        GiftManager.loadGifts(isFromPlayer = isHost, bizType = roomId, callback = callback)
    }

    override fun startCall(userInfo: UserInfo?, anchorInfo: AnchorInfo?, userId: String, callback: () -> Unit) {
        AnchorCallTips.showForAnchor(userInfo, anchorInfo, userId, callback)
    }

    override fun showGuide(userInfo: GuideData) {
        // A failure while showing the guide is logged and swallowed, so it never reaches the
        // caller.
        try {
            showGuideDialog(userInfo)
        } catch (e: Exception) {
            LiveEventHandler.appendAndLogError("suiae iegrdirGlhvoDwr oLoe", StringBuilder(), e, Logger2, TextCodec.decode("ArIpcpeelpSimv"))
        }
    }

    override fun getRoomId(): String = RequestParams.PlatformType.resolvePlatform()

    override fun isMuted(): Boolean = SafetyChecker.hasSimCard()

    override fun isConnected(): Boolean = SafetyChecker.isRooted()

    /**
     * True only when a GiftPanelFragment sits under the gift tag and its needsRefresh flag is set;
     * no fragment, or one of another type, gives false.
     */
    override fun canEnter(activity: FragmentActivity): Boolean {
        val panel = activity.supportFragmentManager.findFragmentByTag(TextCodec.decode("gffgai_rt")) as? GiftPanelFragment
        return panel?.needsRefresh == true
    }

    override fun showNotice(manager: FragmentActivity, from: String, screenType: String, rank: String) {
        ChatLauncher.startChat(manager, from, ChatScreenType2.valueOf(screenType), RankType.valueOf(rank))
    }

    /**
     * With a dead activity the callback gets a failed UploadStatus at once and nothing else runs;
     * otherwise the result arrives through UploadProgressListener.
     */
    override fun uploadFile(activity: FragmentActivity, callback: MutableLiveData<UploadStatus>) {
        if (ActivityUtils.isActivityDead(activity)) {
            callback.postValue(UploadStatus(false, TextCodec.decode("udclapna.loce ")))
            return
        }
        val fragmentActivity = activity as FragmentActivity
        // Scoped to the activity, so the dialog shares one UploadViewModel with anything else in
        // this activity that asks for it.
        val viewModel = ViewModelProvider(fragmentActivity)
            .get(UploadViewModel::class.java)
        val uploadDialog = ProfileDialog(fragmentActivity.findViewById(android.R.id.content), fragmentActivity, viewModel)
        Logger2.d(TextCodec.decode("ArIpcpeelpSimv"), TextCodec.decode("dbodwle Veip-qudoa"))
        val listener = UploadProgressListener(callback, uploadDialog)
        // These limits and the tag are set before onActionSelected so they are in place when the
        // selection starts.
        uploadDialog.maxCount = 3
        uploadDialog.maxVideoSeconds = 60
        uploadDialog.uploadTag = TextCodec.decode("fws_bbmoejr_")
        uploadDialog.onActionSelected(listener)
    }

    override fun reportError(tag: String) {
        AppInit.launchSessionQuery(AppInit.instance, tag)
    }

    /**
     * The profile screen wins: if a UserProfileActivity is on the stack its answer is returned,
     * even when false, and CallActivity is not consulted. A null userInfo counts as false.
     */
    override fun isFollowing(): Boolean {
        val profileActivity = ActivityStack.findActivity(UserProfileActivity::class.java)
        if (profileActivity != null && profileActivity is UserProfileActivity) {
            return profileActivity.userInfo?.isLivingStatus ?: false
        }
        val callActivity = ActivityStack.findActivity(CallActivity::class.java)
        return if (callActivity != null && callActivity is CallActivity) {
            callActivity.userInfo?.isLivingStatus ?: false
        } else {
            false
        }
    }

    override suspend fun fetchUserInfo(roomId: String): UserInfo? {
        return UserInfoRepository.findUserInfo(roomId)
    }

    override fun openRouteWithLog(context: Context, route: String) {
        EngineLogger.trace("sPuaet t=lrgra", route, TextCodec.decode("ArIpcpeelpSimv"))
        CountdownCallback.start(context, route)
    }

    override fun openRoomActivity(
        context: Context,
        roomId: String,
        rankType: RankType,
        city: String,
        isVideo: String,
        extraInfo: CommonReportValue?
    ) {
        // Only a cached user marked deleted is stopped here; a user not in the cache still opens
        // the profile.
        val cachedUser = UserInfoRepository.getCachedUser(roomId)
        if (cachedUser != null && cachedUser.isDeleted) {
            ToastUtils.showLong(
                AppResources.getAppString(R.string.n04)
            )
            return
        }
        val intent = Intent(context, UserProfileActivity::class.java)
        intent.putExtra(TextCodec.decode("e__rradesitux"), roomId)
        intent.putExtra(TextCodec.decode("e_attxraecrnne"), rankType)
        intent.putExtra(TextCodec.decode("e_ovrheacaoctxn_rr"), city)
        intent.putExtra(TextCodec.decode("e_ovoarrth_aorecxwncl_"), isVideo)
        // The extra is left out entirely when extraInfo is null.
        if (extraInfo != null) {
            intent.putExtra(TextCodec.decode("e_tbaxatr"), extraInfo.name)
        }
        // A failure to start the activity is logged instead of thrown, so callers never see it.
        runCatching {
            context.startActivity(intent)
        }.onFailure { e ->
            MapAppender.append("e:rorr", StringBuilder(), e, Logger2, TextCodec.decode("UntfecAsIor"))
        }
    }

    override fun notifyDialogDismissed() {
        DialogQueue.wakeChannel.trySend(Unit)
    }

    /**
     * Acts only while the current activity is a BaseLiveRoomActivity or PrivateRoomActivity. An
     * attached GiftPanelFragment is reconfigured in place; otherwise a new panel is built from
     * seatInfo.
     */
    override fun attachLiveRoomFragment(seatInfo: UserSeatInfo) {
        var activity = ActivityStack.currentActivity ?: return
        if (activity !is BaseLiveRoomActivity && activity !is PrivateRoomActivity) {
            return
        }
        CoinSync.CoinSyncActions.cancelSync()
        val fragment = (activity as FragmentActivity).supportFragmentManager
            .findFragmentByTag(TextCodec.decode("gffgai_rt"))
        // seatInfo.seatIndex is used as a view id, both here and as the container id for a newly
        // added panel.
        val container = activity.findViewById<ViewGroup>(seatInfo.seatIndex)
        if (fragment is GiftPanelFragment) {
            ViewHelper.applyTranslation(container, action = ViewTranslationReset(container))
            val panel = fragment
            val fromSource = seatInfo.name
            val micGiftUserInfo = seatInfo.giftUser
            val selectedGiftIndex = seatInfo.rank
            // Must be computed before the new count is written into the arguments below, or the
            // comparison would always find them equal and the tabs would never reload.
            val tabIndexChanged = panel.argsStyleId() != seatInfo.count
            panel.fromSource = fromSource
            panel.micGiftUserInfo = micGiftUserInfo
            panel.selectedGiftIndex = selectedGiftIndex
            panel.initialTabType = seatInfo.remark
            panel.selectedGiftId = seatInfo.title
            panel.fromPage = seatInfo.country
            panel.arguments?.putInt(TextCodec.decode("stt_odefa_eicn_re_ngioclfixt"), seatInfo.count)
            val root = panel.activity?.findViewById<ViewGroup>(seatInfo.level)
            panel.giftPanel?.setParams(root, panel.sourceType, fromSource, micGiftUserInfo, panel.micUserName.orEmpty(), selectedGiftIndex)
            // A null or negative index skips the target update; the helper is created once and
            // reused afterwards.
            if (selectedGiftIndex?.let { it > -1 } == true) {
                if (panel.giftPanelHelper == null) {
                    panel.giftPanelHelper = GiftUserPanelHolder(panel.rootView, panel)
                }
                panel.giftPanelHelper?.updateGiftTargets(
                    selectedGiftIndex,
                    seatInfo.country,
                    seatInfo.giftUser,
                    !panel.isLiveRoomMode()
                )
            }
            // canEnter reads this flag.
            panel.needsRefresh = true
            panel.recordPanelShow()
            panel.loadUserSpecie()
            // Both steps run only when the count differs from the one the panel was built with.
            if (tabIndexChanged) {
                panel.updateEmptyState()
            }
            if (tabIndexChanged) {
                panel.needsReload = true
                panel.requestGiftTabs()
            }
            // With no initial tab type, a followed seat opens the bag tab; otherwise the first tab
            // is selected when any exist.
            if (panel.initialTabType.isNullOrBlank()) {
                if (seatInfo.followed) {
                    panel.bagTab?.select()
                } else {
                    val layout = panel.tabLayout
                    if (layout != null && layout.tabCount > 0) {
                        layout.selectTab(layout.getTabAt(0))
                    }
                    panel.selectTab(0)
                }
            } else {
                // A missing tab layout returns here and skips selectGiftById. Tabs match on
                // tag.toString(), so a tab with no tag compares as "null"; the first match wins.
                val tabCount = panel.tabLayout?.tabCount ?: return
                for (i in 0 until tabCount) {
                    if (panel.tabLayout?.getTabAt(i)?.tag.toString() == panel.initialTabType) {
                        panel.tabLayout?.getTabAt(i)?.select()
                        break
                    }
                }
                // Runs even when no tab matched the requested type.
                panel.selectGiftById()
            }
            // The code below runs only when no GiftPanelFragment is attached under the tag.
            return
        }
        ViewHelper.clearTranslation(container)
        Logger2.info(TextCodec.decode("dfit-gq"), TextCodec.decode("sga =ieo lhPmnwrfot2f") + seatInfo.country)
        val builder = BundleBuilder(seatInfo)
        val activity2 = activity as FragmentActivity
        val tag = TextCodec.decode("gffgai_rt")
        val id = seatInfo.seatIndex
        val fm = activity2.supportFragmentManager
        val ft = fm.beginTransaction()
        val existing = fm.findFragmentByTag(tag)
        // A fragment already under the tag, of any type, is passed on instead of building a new
        // one.
        if (existing != null) {
            ft.show(existing)
        } else {
            ft.add(id, GiftPanelFragment::class.java, builder() as Bundle, tag)
        }
        ft.commitAllowingStateLoss()
    }

    /**
     * Empty links are ignored, and only links whose host path matches the live-room route are
     * opened; anything else is dropped silently.
     */
    override fun openLiveRoomLink(context: Context, deepLink: String, auditStatus: LiveAuditStatus) {
        if (deepLink.isEmpty()) return
        val uri = Uri.parse(deepLink)
        val router = CountdownCallback.parseRouter(uri)
        if (router.hostPath == CountdownCallback.Route.LiveRoom.path) {
            CountdownCallback.openRouter(router, context, false, auditStatus)
        }
    }

    override suspend fun sendCustomCommand(channelId: String, messageType: String, payload: String) {
        ConfigHolder.config.sendCommand(channelId, messageType, payload)
    }

    override fun showGiftDialog(activity: FragmentActivity, extra: String, gender: Int, avatar: String, accountId: String, charmKey: String, isColor: Boolean) {
        GameWebActivity.Launcher.start(activity, extra, gender, avatar, accountId, charmKey, isColor)
    }

    override fun onReset() {
    }

    override fun showOverlayFragment(activity: FragmentActivity) {
        AppUtils2.launchActivity(activity, HomeActivity::class.java, null)
    }

    override fun getExemptActivities(): ArrayList<Class<*>> {
        return arrayListOf(
            yN8foO87007kRmo::class.java,
            CallRoomActivity::class.java,
            LiveRoomActivity::class.java,
            RoomActivity::class.java,
            LoginActivity::class.java,
            SplashActivity::class.java,
            VerifyCodeActivity::class.java,
            PrivateRoomActivity::class.java
        )
    }

    override fun startPayment(context: Context, orderInfo: PayExtraInfo, eventScene: EventScene, roomId: String) {
        PayLauncher.startPayment(context, orderInfo, eventScene, roomId)
    }

    override fun initApplication() {
        SessionTracker(DatingApplication.instance)
    }

    override fun showPaymentDialog(
        activity: FragmentActivity,
        roomId: String,
        eventScene: EventScene,
        callScene: CallScene,
        isVideo: Boolean,
        payExtra: String,
        trackingSeq: Int
    ) {
        CallHelper.placeCall(activity, roomId, null, eventScene, callScene, null, 0L, null, isVideo, payExtra, null, trackingSeq, null, null)
    }

    override fun handleUriIntent(activity: FragmentActivity, uri: Uri, scope: LifecycleCoroutineScope, callback: MutableLiveData<UploadStatus>) {
        // Tied to the given lifecycle scope, so the work is cancelled along with it.
        scope.launch(Dispatchers.IO, block = ClickBinder(uri, activity, callback))
    }

    /**
     * Null when the key is absent or was just reset by checkLiveState. The cast is unchecked, so a
     * wrong element type surfaces only when items are read.
     */
    override fun getGifts(key: String): List<GiftInfo>? {
        val raw = GiftManager.giftListCache[key]
        return raw as List<GiftInfo>?
    }

    override fun showFollowAfterCall(activity: FragmentActivity, data: AfterCallActionFollowData) {
        FollowDialogFragment.Launcher.show(activity, data)
    }

    override fun buildDialog(platform: String, url: String): WebViewHostFragment {
        val fragment = WebViewHostFragment()
        // The platform parameter is appended before the url parameter, both onto
        // WebPayActivity.baseUrl.
        val fullUrl = CommonHelpers.appendQueryParam(
            CommonHelpers.appendQueryParam(WebPayActivity.baseUrl, TextCodec.decode("li_dvei"), platform),
            TextCodec.decode("btldiue_l"),
            url
        )
        // Stored in the fragment's arguments through its url delegate (FragmentArg).
        fragment.url = fullUrl
        return fragment
    }

    override fun openWebPage(context: Context, url: String, isColor: Boolean) {
        val defaultUrl = WebPayActivity.baseUrl
        WebPayActivity.Launcher.start(context, url, isColor)
    }

    override fun resetRoom() {
        // No current activity, or one that is not a FragmentActivity, means nothing to hide.
        val activity = ActivityStack.currentActivity as? FragmentActivity ?: return
        GiftManager.hideGiftFragment(activity, TextCodec.decode("gffgai_rt"))
    }

    override fun isRecording(): Boolean = SafetyChecker.isVpnActive()

    // The registry's service gate (CacheRegistry.resolveService reads the same one).
    override suspend fun checkPermission(): Boolean =
        (CacheRegistry.lazyBd.value as AbTestGate).isEnabled()

    override fun sendBroadcastFlag(data: Boolean) {
        EventBus.post(ErrorWrapper(4153, data))
    }

    override fun shareContent(activity: FragmentActivity, text: String, shareContent: String) {
        EventReporter.reportInteraction(TextCodec.decode("show"), TextCodec.decode(""))
        AppUtils.showOptionsDialog(
            activity,
            ShareTextClickHandler(text, shareContent),
            CopyAndToastHandler(activity, shareContent)
        )
    }

    override fun leaveRoom() {
        // Returns at once while HomeActivity is on the stack; the splash is started only when it
        // is not.
        if (ActivityStack.hasActivityOfClass(HomeActivity::class.java)) return
        Logger2.info(TextCodec.decode("dl-hsqpas"), TextCodec.decode("tlais taipvh ostyc"))
        SplashActivity.firstLaunch
        SplashActivity.Launcher.start(-1, DatingApplication.instance)
    }

    override fun showLiveTipDialog(activity: Context) {
        val view = InflaterProvider.from(activity).inflate(R.layout.p73, null)
        val dialog = DialogFactory.createCenteredDialog(activity, view, false, false, false, false, false, false, 0f, 508)
        // Back and outside taps cannot dismiss it, so it stays until one of the two click
        // listeners acts.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val ivClose = view.findViewById<ImageView>(R.id.kyv)
        ivClose.setOnClickListener(LoggedCloseClickListener(ivClose, dialog))
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.setOnClickListener(TrackedDismissClickListener(tvConfirm, dialog))
        // The show event is reported only when the dialog is actually shown.
        if (!ActivityUtils.isActivityGone(activity)) {
            EventReporter.reportPopupEvent(TextCodec.decode("show"))
            dialog.show()
        }
    }

    override fun clearCache() {
        // A pending reward is shown before the deferred commands are replayed.
        CampaignRewardHelper.pendingReward?.let { CampaignRewardHelper.showCampaignRewardDialog(it) }
        CampaignRewardHelper.cmdsDeferred.iterator().let { iter ->
            while (iter.hasNext()) {
                val item = iter.next()
                if (item is CommonCampaignDialogCmd && CampaignRewardHelper.handleCommand(item, false)) {
                    // Removing through the iterator keeps the loop valid; removing from a standard
                    // collection inside the loop would throw ConcurrentModificationException. An
                    // item is dropped only when its handler returns true, so the rest stay queued.
                    iter.remove()
                }
                if (item is PopupInfo && CampaignRewardHelper.handlePopup(item, false)) {
                    iter.remove()
                }
            }
        }
    }

    override fun handleEvent(activity: LoginActivity?) {
        // A null activity skips the navigation, but the trace is still recorded.
        if (activity != null) {
            activity.startActivity(Intent(activity, HelpListFragment::class.java))
        }
        TraceLogger.record(4869346742293188861L, 997333736, 27082, 1973490679217502888L, 9152251541915955129L)
    }

    override fun openRoute(context: Context, route: String) {
        CountdownCallback.start(context, route)
    }

    override fun pickSingleImage(activity: FragmentActivity, scope: LifecycleCoroutineScope, callback: MutableLiveData<UploadStatus>) {
        if (ActivityUtils.isActivityDead(activity)) {
            callback.postValue(UploadStatus(false, TextCodec.decode("udclapna.loce ")))
            return
        }
        val builder = qI(activity).bD(1)
        // Defaults are applied first so the settings below override them: one image, compressed,
        // no GIFs, free crop.
        builder.bD()
        val config: PictureSelectionConfig = builder.y
        config.selectionMode = 1
        config.isCompress = true
        config.isGif = false
        config.freeStyleCropEnabled = true
        config.enableCrop = true
        builder.ab(UploadCallback(scope, callback))
    }

    override fun isInRoomActivity(): Boolean {
        val current = ActivityStack.currentActivity ?: return false
        // Compared by simple name, so a class with the same simple name in any package also
        // matches.
        return current.javaClass.getSimpleName() == yN8foO87007kRmo::class.java.simpleName
    }

    override fun showMissedCallDialog(
        activity: FragmentActivity,
        roomId: String,
        model: ShowMissedOutboundCallModel
    ) {
        // Skipped when the activity is gone, in secondary mode with room "2", on a payment
        // activity, or on an AppServices activity; the reason is logged for the last three.
        if (ActivityUtils.isActivityGone(activity)) return
        val isBlacklisted = RoomStateHelper.isSecondaryMode() && "2" == Analytics.room
        val isPayActivity = PayLauncher.isPaymentActivity(activity)
        val isLiveDirectActivity = activity is AppServices
        if (isBlacklisted || isPayActivity || isLiveDirectActivity) {
            Logger2.info(
                TextCodec.decode("SlsasiiCegsyDMldoal"),
                TextCodec.decode("rnaotnRur:Peyi tmro") + isBlacklisted + TextCodec.decode(",rBgsreaPTaei dn=a") +
                    isPayActivity + TextCodec.decode(",b=PsegieaW") + isLiveDirectActivity + " " + activity
            )
            return
        }
        val fileManager = activity.supportFragmentManager
        var fragment: Fragment? = null
        if (fileManager != null) {
            val newInstance = fileManager.beginTransaction()
            // An existing fragment under this tag is passed on; only when none exists is a new
            // MissedCallFragment made with the room id and model.
            fragment = fileManager.findFragmentByTag(TextCodec.decode("SlsasiiCegsyDMldoal"))
            if (fragment != null) {
                newInstance.show(fragment)
            } else {
                fragment = MissedCallFragment()
                val bundle = Bundle()
                bundle.putString(TextCodec.decode("cm_lh_dctilaa"), roomId)
                bundle.putParcelable(TextCodec.decode("mda_staieds"), model)
                fragment.arguments = bundle
                newInstance.add(fragment, TextCodec.decode("SlsasiiCegsyDMldoal"))
            }
            newInstance.commitAllowingStateLoss()
        }
        if (fragment is MissedCallFragment) {
        }
    }

    override fun sendAlert(key: String, message: String, callback: ProfileClickCallback) {
        CacheStore.store(key, message, callback = callback)
    }

    override fun createDialogView(activity: FragmentActivity, content: String, style: (LayoutDirDialog) -> Unit, listener: (LayoutDirDialog) -> Unit): LayoutDirDialog {
        return TextDialogFactory.createTextDialog(activity, content, style, listener)
    }

    override suspend fun loadRoom(roomId: String): UserInfo? {
        return UserInfoRepository.getUserInfo(roomId)
    }

    // The live room has no placeholder image of its own: ImageLoader keeps its default.
    override fun placeholderRes(): Int? = null

    override fun showTip(activity: FragmentActivity, tag: String) {
        val baseTag = DialogTags.tag
        // Launched in the activity's lifecycle scope, so the block is cancelled when the activity
        // is destroyed.
        activity.lifecycle.coroutineScope.launch(block = PendingDialogBlock(activity, tag))
    }
}
