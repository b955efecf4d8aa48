package app.live.audit2

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import app.base.LayoutDirDialog
import app.config2.CallScene
import app.diagnostics.CommonReportValue
import app.diagnostics.RankType
import app.live.model4.UserSeatInfo
import app.live.room3.ProfileClickCallback
import app.login.phone.LoginActivity
import com.normetra.app.live.data.model.call.ShowMissedOutboundCallModel
import com.normetra.app.live.data.model.follow.AfterCallActionFollowData
import com.normetra.app.live.internal.dialog.WebViewHostFragment
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.GuideData
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.live.AnchorInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.model.web.UploadStatus

/**
 * The live room's joint service: the calls that other modules make into the live room, found through
 * getJointService. LiveRoomBridge (app.feed) is its implementation.
 */
interface LiveRoomController {
    suspend fun checkLiveState(roomId: String, isHost: Boolean, callback: MutableLiveData<List<GiftInfo>>?)
    fun startCall(userInfo: UserInfo?, anchorInfo: AnchorInfo?, userId: String, callback: () -> Unit)
    fun showGuide(userInfo: GuideData)
    fun getRoomId(): String
    fun isMuted(): Boolean
    fun isConnected(): Boolean
    fun canEnter(activity: FragmentActivity): Boolean
    fun showNotice(manager: FragmentActivity, from: String, screenType: String, rank: String)
    fun uploadFile(activity: FragmentActivity, callback: MutableLiveData<UploadStatus>)
    fun reportError(tag: String)
    fun isFollowing(): Boolean
    suspend fun fetchUserInfo(roomId: String): UserInfo?
    fun openRouteWithLog(context: Context, route: String)
    fun openRoomActivity(context: Context, roomId: String, rankType: RankType, city: String, isVideo: String, extraInfo: CommonReportValue?)
    fun notifyDialogDismissed()
    fun attachLiveRoomFragment(seatInfo: UserSeatInfo)
    fun openLiveRoomLink(context: Context, deepLink: String, auditStatus: LiveAuditStatus)
    suspend fun sendCustomCommand(channelId: String, messageType: String, payload: String)
    fun showGiftDialog(activity: FragmentActivity, extra: String, gender: Int, avatar: String, accountId: String, charmKey: String, isColor: Boolean)
    fun onReset()
    fun showOverlayFragment(activity: FragmentActivity)
    fun getExemptActivities(): ArrayList<Class<*>>
    fun startPayment(context: Context, orderInfo: PayExtraInfo, eventScene: EventScene, roomId: String)
    fun initApplication()
    fun showPaymentDialog(activity: FragmentActivity, roomId: String, eventScene: EventScene, callScene: CallScene, isVideo: Boolean, payExtra: String, trackingSeq: Int)
    fun handleUriIntent(activity: FragmentActivity, uri: Uri, scope: LifecycleCoroutineScope, callback: MutableLiveData<UploadStatus>)
    fun getGifts(key: String): List<GiftInfo>?
    fun showFollowAfterCall(activity: FragmentActivity, data: AfterCallActionFollowData)
    fun buildDialog(platform: String, url: String): WebViewHostFragment
    fun openWebPage(context: Context, url: String, isColor: Boolean)
    fun resetRoom()
    fun isRecording(): Boolean
    suspend fun checkPermission(): Boolean
    fun sendBroadcastFlag(data: Boolean)
    fun shareContent(activity: FragmentActivity, text: String, shareContent: String)
    fun leaveRoom()
    fun showLiveTipDialog(activity: Context)
    fun clearCache()
    fun handleEvent(activity: LoginActivity?)
    fun openRoute(context: Context, route: String)
    fun pickSingleImage(activity: FragmentActivity, scope: LifecycleCoroutineScope, callback: MutableLiveData<UploadStatus>)
    fun isInRoomActivity(): Boolean
    fun showMissedCallDialog(activity: FragmentActivity, roomId: String, model: ShowMissedOutboundCallModel)
    fun sendAlert(key: String, message: String, callback: ProfileClickCallback)
    fun createDialogView(activity: FragmentActivity, content: String, style: (LayoutDirDialog) -> Unit, listener: (LayoutDirDialog) -> Unit): LayoutDirDialog
    suspend fun loadRoom(roomId: String): UserInfo?
    fun showTip(activity: FragmentActivity, tag: String)

    /** The live room's own image placeholder; null leaves ImageLoader's default in place. */
    fun placeholderRes(): Int?

    /** Opens the route that the debug page typed in: openRoute under the name its caller uses. */
    fun enter(context: Context, route: String) = openRoute(context, route)

    /** Opens the route that a room's action bar holds, from its activity. */
    fun openPanel(activity: FragmentActivity, route: String) = openRoute(activity, route)

    /** Shares a link from the room's activity, the link being both the text and the content. */
    fun shareLink(context: Context, url: String) = shareContent(context as FragmentActivity, url, url)

    /**
     * The default-argument form of openRoomActivity that the callers use under three names: a
     * user's page opened with only the rank type given, no city, no video flag and no extra (as
     * UserServiceImpl.openProfile opens it).
     */
    object LiveRoomHelper {
        @JvmStatic
        fun startUserInfo(controller: LiveRoomController, context: Context, userId: String, rankType: RankType) =
            controller.openRoomActivity(context, userId, rankType, app.util3.AppUtils.unscramble(""), app.util3.AppUtils.unscramble(""), null)

        /** The form that a list fragment calls: the page opens from the fragment's context. */
        @JvmStatic
        fun enterWithType(controller: LiveRoomController, fragment: androidx.fragment.app.Fragment, userId: String, rankType: RankType) =
            startUserInfo(controller, fragment.requireContext(), userId, rankType)

        /** The form that a page which is itself a Context calls. */
        @JvmStatic
        fun enterWithType(controller: LiveRoomController, context: Context, userId: String, rankType: RankType) =
            startUserInfo(controller, context, userId, rankType)

        @JvmStatic
        fun showAnchor(controller: LiveRoomController, fragment: androidx.fragment.app.Fragment, userId: String, rankType: RankType) =
            enterWithType(controller, fragment, userId, rankType)
    }
}
