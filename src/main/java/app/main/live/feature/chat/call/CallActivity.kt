/*
 * Shows a one-to-one call in a CallFragment and keeps the screen from staying open when the call
 * should not run. The companion's start packs CallData and CallExtraInfo into intent extras,
 * clears the shared sAutoFinish flag and launches the activity. onDestroy sets the flag back, so
 * an instance created without a fresh start finishes itself in checkCallValid. A sticky CallRecord
 * can store a cancel token that also makes checkCallValid finish the screen. Permission,
 * activity-result and new-intent callbacks are forwarded to the fragment's call controller.
 */
package app.main.live.feature.chat.call

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle

import app.analytics2.EventBuilder
import flags.BoolParam
import app.call3.BaseCallActivity2
import org.greenrobot.eventbus.Subscribe as SubscribeEvent
import live.call.CallbackBackHandler
import app.config2.CallKind
import ZXd.f20SZa.e0h0p.n2Re67b_.eQ03Kzfa.call.CallRoomActivity
import app.call.state.CallRecord
import app.call.state.CallUserInfo
import app.config2.CallMediaType
import app.config2.CallScene
import app.events5.EventBus
import app.events5.Subscribe as EventSubscriber
import app.camera.dispatch.FieldAppender
import call.ui.CallFragment
import app.chat.compose.ChatUtils
import logging.FieldAppenders
import Hashing.ListAppender
import app.log.Reporter.Defaults
import app.live.audit2.LiveRoomController
import app.data.UserSession
import app.share.util.ShareUtil
import app.chat.msg.AppInit
import app.support.CommonHelpers
import app.diagnostics.CallStateHolder
import tracking.PageTracker
import app.util3.ActivityStack
import app.util3.LiveSessionManager
import app.util3.Logger2
import util.TextCodec.unscramble
import app.live.features.ErrorWrapper

import app.live.call.video.RoomActivity
import app.live.call.voice.LiveRoomActivity

import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.CallData
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.CallUser
import com.normetra.app.live.live.intimate.PrivateRoomActivity

import org.greenrobot.eventbus.ThreadMode

@EventSubscriber
class CallActivity : BaseCallActivity2() {
    fun getPageType(): Int {
        // Audio calls report page type 23; every other media type reports 24.
        return if (callType == CallMediaType.AUDIO) 23 else 24
    }

    @JvmField
    var callFragment: CallFragment? = null
    /**
     * Holds the token from the latest Cancel CallRecord. checkCallValid finishes the screen when
     * this token equals userId.
     */
    var cancelToken: String? = null

    override fun initPresenter() {
        super.initPresenter()

        // The fragment is added with commitAllowingStateLoss, so the add does not throw if the
        // activity state has already been saved.
        callFragment = CallFragment()
        val transaction =
            supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.k5u,
            callFragment!!, CallFragment::class.java.simpleName
        )
        transaction.commitAllowingStateLoss()
        LiveSessionManager.stopAll()
        // checkCallValid runs here and again in onInitViews. Each run can report events and call
        // finish, and the finish override lets only the first finish through.
        if (checkCallValid()) {
            val event = EventBuilder(unscramble("cflulena_nl"))
            event.putParam(ListAppender.appendAndDecode("11", event, unscramble("ext0"), "ci_dath"), userId)
            event.putParam(unscramble("ctdali_a_gl"), callExtraInfo.callTagId)
            Defaults.report(event, false, 3)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.j1l
    }

    override fun onInitViews() {
        super.onInitViews()
        // The back handler is registered only when checkCallValid returns false.
        if (checkCallValid()) {
            return
        }
        onBackPressedDispatcher.addCallback(
            this,
            CallbackBackHandler(this)
        )
    }

    fun requiresFullScreen(): Boolean {
        return true
    }

    override fun isDarkTheme(): Boolean {
        return false
    }

    override fun releaseResources() {
        super.releaseResources()
    }

    /**
     * Returns true when sAutoFinish is set or no user is logged in. If no user is logged in, an
     * event is reported, a session query is launched and true is returned without calling finish.
     * If a user is logged in and userId matches cancelToken, a cancel event is reported and the
     * activity finishes. Example: with sAutoFinish false, a logged-in user and cancelToken equal
     * to userId, finish() is called and false is returned.
     */
    fun checkCallValid(): Boolean {
        val isLogin = UserSession.isLoggedIn()
        val isInvalidState = sAutoFinish || !isLogin
        if (isInvalidState) {
            val event = EventBuilder(unscramble("nfhiesie_nd"))
            event.putParam(unscramble("ci_dath"), this.userId)
            val callerKey = unscramble("icgo_nisnmi")
            val tagKey = BoolParam.put(muteOnStart, event, callerKey, "ctdali_a_gl")
            event.putParam(app.coroutine.BooleanAppender.putValue(callExtraInfo.callTagId, event, tagKey, "hosnialg_"), isLogin.toString())
            Defaults.report(event, false, 3)
        }
        if (!isLogin) {
            AppInit.launchSessionQuery(AppInit.instance, unscramble("nSadP2epogete"))
            return true
        }
        val userId = this.userId
        // A null userId never matches, even when cancelToken is also null.
        val shouldFinish = userId != null && userId == cancelToken
        if (shouldFinish) {
            val event = EventBuilder(unscramble("rvncece_lnlecnoeh_clcaid_eIeas"))
            event.putParam(
                unscramble("cltnhaaedicc__"),
                this.userId
            )
            val callerKey = unscramble("icgo_nisnmi")
            event.putParam(BoolParam.put(muteOnStart, event, callerKey, "ctdali_a_gl"), callExtraInfo.callTagId)
            Defaults.report(event, false, 3)
        }
        // A true sAutoFinish with a logged-in user also reaches this point and finishes the
        // screen.
        if (isInvalidState || shouldFinish) {
            finish()
        }
        return isInvalidState
    }


    override fun onLogout() {

    }

    override fun finish() {
        Logger2.log(TAG, unscramble("fhiinshin=Fisi igsn") + isFinishing)
        // Repeated finish requests, such as those from the two checkCallValid runs, reach
        // super.finish only once.
        if (!isFinishing) {
            super.finish()
        }
    }

    override fun onPermissionDenied(requestCode: Int, deniedPermissions: ArrayList<String?>) {
        super.onPermissionDenied(requestCode, deniedPermissions)
        Logger2.log(TAG, unscramble("dlPsstcnsrqoinlieeG ama-rndo"))
        // Only request code 1366 refreshes the camera state in the fragment's RTC session.
        if (1366 == requestCode) {
            callFragment?.rtcSession?.updateCameraState()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callFragment?.callController?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 26 a translucent activity gets its orientation reset before creation
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // The reflection edit is tried only for translucent activities. If the field is
            // missing or inaccessible, the error is printed and creation continues.
            if (ActivityStack.isTranslucentActivity(this)) {
                try {
                    val field =
                        Activity::class.java.getDeclaredField("mActivityInfo")
                    field.isAccessible = true
                    val o = field.get(this) as ActivityInfo
                    o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    field.isAccessible = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        super.onCreate(savedInstanceState)
        PageTracker.currentPage = CallActivity::class.java.name
    }

    override fun onDestroy() {
        // The flag is set before super.onDestroy, so a later CallActivity created without start()
        // finishes itself.
        sAutoFinish = true
        super.onDestroy()
        Logger2.log(TAG, unscramble("aieyttisvod rtyc"))
        // Users who are not anchors leave the live room when the call screen closes.
        if (!UserSession.isAnchor()) {
            val roomService = ChatUtils.get(LiveRoomController::class.java)
            roomService.leaveRoom()
        }
        // The live session is released only when none of the three room activities is left on the
        // stack. An open room therefore keeps its session.
        if (!ActivityStack.hasActivityOfClasses(
                RoomActivity::class.java,
                LiveRoomActivity::class.java,
                PrivateRoomActivity::class.java
            )
        ) {
            LiveSessionManager.release()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        callFragment?.callController?.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        Logger2.log(TAG, unscramble("dlPq slenacou-a"))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        callFragment?.callController?.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // Results are also handed to ShareUtil for its camera permission handling.
        ShareUtil.onCameraPermissionResult(permissions, grantResults, unscramble("call"))
    }

    override fun onResume() {
        super.onResume()
        Logger2.log(TAG, unscramble("dlRedsaq unueasle-eemoarmmnChlc,eaR"))
    }

    /**
     * Because the subscription is sticky, a CallRecord posted before this subscriber is registered
     * is still delivered, on the main thread.
     */
    @SubscribeEvent(sticky = true, threadMode = ThreadMode.MAIN)
    fun registerMsg(callNC: CallRecord) {
        when (callNC.kind) {
            // A Cancel record stores its token for checkCallValid; an Error record is only logged;
            // other kinds are ignored.
            CallKind.Cancel -> cancelToken = callNC.token
            CallKind.Error -> Logger2.log(TAG, unscramble("cotdp le niselpa"))
            else -> {}
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API 26, translucent instances ignore every orientation request.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (ActivityStack.isTranslucentActivity(this)) {
                return
            }
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    companion object {
        @JvmField
        var sAutoFinish: Boolean = true
        @JvmField
        val TAG: String = unscramble("ca__lla") + "yN8foO87007kRmo"

        fun start(
            contextWrapper: ContextWrapper,
            isCaller: Boolean,
            user: CallUser,
            token: String?,
            callData: CallData,
            info: CallExtraInfo,
            isCall: Boolean = false,
        ) {
            // The launch is skipped while a CallRoomActivity is in the foreground or is the
            // current activity.
            if (CallRoomActivity.inForeground || ActivityStack.currentActivity is CallRoomActivity) {
                Logger2.log(TAG, unscramble("dl  ,rlafatalkrc,cnclla e-ueqsli"))
                return
            }
            sAutoFinish = false
            // Both events are posted before the activity is started.
            EventBus.post(CallUserInfo(user, info, isCaller))
            EventBus.post(ErrorWrapper(4182, null))

            val agoraToken: String?
            val userId =
                if (!CommonHelpers.isInterviewee() && null != info.transfer && info.transfer!!.isAgentExist

                    ) info.transfer?.agentId else user.uid
            agoraToken = callData.agoraToken ?: unscramble("")
            val cid = callData.channelId
            val displayRate = callData.displayRate
            val serverTime = callData.servTime
            val multiTalk = callData.isAllow2Call()
            val sign = callData.signal
            // The user counts as online unless the status is exactly 0. For example, null or 1
            // gives true and 0 gives false.
            val isOnline = callData.onlineStatus == null || callData.onlineStatus != 0
            val callLimit = callData.code
            val retryLimit = callData.retrySec
            val firstGift = callData.freeGift
            info.premiumStyleProtrude = callData.premiumStyleProtrude

            val channelId = cid
            val callEvent = EventBuilder(unscramble("cntl_as_trlwae"))
            callEvent.putParam(unscramble("ctdali_a_gl"), info.callTagId.toString())
            callEvent.putParam(unscramble("ci_dath"), channelId)
            callEvent.putParam(
                unscramble("scnee"),
                info.callScene.toString()
            )
            val anchorKey = unscramble("arcdino_h")
            val transfer = info.transfer
            callEvent.putParam(
                anchorKey,
                (transfer?.anchorId).toString()
            )
            callEvent.putParam(unscramble("ttaueg_dri"), userId)
            callEvent.putParam(unscramble("icgo_nisnmi"), isCaller.toString())
            Defaults.report(callEvent, false, 3)
            val intent = Intent()
            var context: Context = contextWrapper

            // Interviewees always start in a new task. Otherwise a non-Activity context is swapped
            // for the top visible activity. FLAG_ACTIVITY_NEW_TASK is added only when no such
            // activity exists, because starting from a plain context requires it.
            if (CommonHelpers.isInterviewee()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                if (contextWrapper !is Activity) {
                    val activity = ActivityStack.findTopVisibleActivity(true)
                    if (activity != null) {
                        context = activity
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
            }
            // Without isCall the launch is single-top, so an existing top CallActivity receives
            // onNewIntent, which is forwarded to the call controller.
            if (!isCall) {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            intent.setClass(context, CallActivity::class.java)
            intent.putExtra(unscramble("KSOEIN_GCI_NIYM"), isCaller)
            intent.putExtra(unscramble("KA_YEETTDI_GUR"), userId)
            intent.putExtra(unscramble("KHLYNEECDI_N_A"), channelId)
            intent.putExtra(unscramble("KGTEREON_A_AKYO"), agoraToken)
            intent.putExtra(unscramble("KA_YREET"), displayRate)
            intent.putExtra(unscramble("KETLEQCIRAESM__T_YELU"), serverTime)
            intent.putExtra(unscramble("KSU_OIHNEGY_E"), multiTalk)
            intent.putExtra(unscramble("KAR_FCM_LOYLE"), token)
            intent.putExtra(unscramble("KAXIY___TOEEALLRFCN"), info)
            intent.putExtra(unscramble("KIENS_GLYA"), sign)
            intent.putExtra(unscramble("OETIANSTSUL_N"), isOnline)
            intent.putExtra(unscramble("KAO_CCE_LDYLE"), callLimit)
            intent.putExtra(unscramble("KEERCR_YTSEY"), retryLimit)
            intent.putExtra(unscramble("KRI_GFT_EFYEE"), firstGift)
            intent.putExtra(unscramble("KAA_DCA_LTYLE"), callData)
            intent.putExtra(unscramble("KI__NDWEYGCAT_SOEDLIOA"), 0)
            context.startActivity(intent)

            // CallBack-scene launches from an activity context drop the transition animation.
            if ((CallScene.CallBack == info.callScene) && context is Activity) {
                @Suppress("DEPRECATION") (context as Activity).overridePendingTransition(0, 0)
            }
            CallStateHolder.getInstance()
            // Channel id, token and isCall are assembled into one text and passed to appendAndLog
            // with TAG.
            val builder = StringBuilder()
            FieldAppenders.appendTwo("sCcetln:lltnadahIr a", builder, channelId, ",Fcollr=am", token)
            FieldAppender.appendAndLog(",oliCdm=lrFansE", builder, isCall, TAG)
        }
    }
}
