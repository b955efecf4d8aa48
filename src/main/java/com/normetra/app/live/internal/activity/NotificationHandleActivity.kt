/*
 * Transparent activity that handles notification taps. For intents with the notification action,
 * it first builds and flushes a tracking event from the intent extras, then routes the intent. If
 * no HomeActivity is on the activity stack, or no entry in handlers reports an enabled result, the
 * intent's extras are forwarded to SplashActivity. Otherwise the first enabled handler's StateKey
 * is returned. onCreate and onNewIntent each run this routing in a lifecycle coroutine and finish
 * afterwards, cancelling any earlier pending job.
 */
package com.normetra.app.live.internal.activity

import V2.ErrorDispatcher
import adv.ListAppender
import app.analytics2.EventBuilder
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import app.home.HomeActivity
import app.main.home.ui.entry.SplashActivity
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.diagnostics.LiveEventHandler
import app.intent.handler.AnchorRecommendIntentHandler
import app.intent.handler.SessionIntentHandler
import app.intent.handler.StartLiveAnchorHandler
import app.intent.handler.ContextIntentPushHandler
import app.intent.handler.LiveIntentHandler
import app.intent.handler.MomentNoticeIntentHandler
import app.intent.handler.RecoGameHandler
import app.intent.handler.RelationMessageHandler
import app.intent.handler.VipCardHandler
import app.intent.handler.ShareRoomsHandler
import app.intent.handler.CommonPushHandler
import app.intent.handler.SuperWinHandler
import app.intent.ActivityIntentHandler
import intent.StateKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import push.PushType
import app.log.Logs
import app.core2.EventTrackingInfo
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2

class NotificationHandleActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        suspend fun handleNotificationIntent(activity: NotificationHandleActivity, intent: Intent, isFromNewIntent: Boolean): StateKey? {
            if (intent.action == "action_nim_notification") {
                // The labelled run lets the tracking block stop early with return@breaking while
                // still falling through to the routing below.
                run breaking@{
                    Logger2.i(AppUtils.scrambledString("dmqni-"), AppUtils.scrambledString("rtilitrfceoy etn ipko=nnct ") + intent)
                    // Skip tracking for notifications that belong to another package
                    if (intent.hasExtra(AppUtils.scrambledString("e_tgkxapr")) && intent.getStringExtra(AppUtils.scrambledString("e_tgkxapr")) != DatingApplication.instance.packageName) {
                        return@breaking
                    }
                    val event = EventBuilder(AppUtils.scrambledString("nocntt_anoifimii"))
                    val key = ListAppender.putAndKey("clcki", event, AppUtils.scrambledString("scnee"), "inotFrs")
                    // Records as "true" or "false" whether any activity was on the stack when the
                    // notification arrived.
                    event.putParam(key, (ActivityStack.activities.size != 0).toString())
                    val valueFromNs = intent.getStringExtra(AppUtils.scrambledString("e_fiyrioeotxittpanac_tn")) ?: AppUtils.scrambledString("")
                    val modelId = intent.getStringExtra(AppUtils.scrambledString("e_edt_rtaigrutax"))
                    // Any source value not listed here, including a missing extra, is tracked as
                    // PushType.IM.
                    ErrorDispatcher.putParams(event, AppUtils.scrambledString("ipye_tm"), when (valueFromNs) {
                        AppUtils.scrambledString("crmat_ko__tmahocei") -> PushType.RECOMMEND_CHATROOM.value()
                        AppUtils.scrambledString("cnh_msuoopm") -> PushType.COMMON_PUSH.value()
                        AppUtils.scrambledString("s__otatvrerhcainl") -> PushType.LIVE.value()
                        AppUtils.scrambledString("oehhiso_nnculnpar_") -> PushType.ONLINE.value()
                        AppUtils.scrambledString("mtietneoncm_o") -> PushType.MOMENT_NOTICE.value()
                        AppUtils.scrambledString("aa_rvrcodniawtiet") -> PushType.REWARD.value()
                        AppUtils.scrambledString("s_sramoheor") -> PushType.SHARE_LIVE_ROOM.value()
                        AppUtils.scrambledString("hcrm_rmaed_qoohcnne") -> PushType.RECOMMEND_ANCHOR.value()
                        AppUtils.scrambledString("mlrmncetddaor_y_nhi") -> PushType.VIP_CARD.value()
                        AppUtils.scrambledString("rgceme_ao") -> PushType.RECOMMEND_GAME.value()
                        AppUtils.scrambledString("rlceve_io") -> PushType.RECOMMEND_LIVE.value()
                        AppUtils.scrambledString("c_ohncienkc_iet") -> PushType.SIGN_IN.value()
                        AppUtils.scrambledString("s_cdpnteon_uniwuwro") -> PushType.SUPER_WIN.value()
                        AppUtils.scrambledString("rhpsru__hshuuo") -> PushType.RUSH.value()
                        else -> PushType.IM.value()
                    }, "ttaueg_dri", modelId)

                    if (intent.hasExtra(AppUtils.scrambledString("e_oarltp_adytxadaa"))) {
                        // A serializable extra of another type makes the cast throw. The catch
                        // logs that error and the event is still flushed below with the fields set
                        // so far.
                        try {
                            val info = intent.getSerializableExtra(AppUtils.scrambledString("e_oarltp_adytxadaa")) as EventTrackingInfo
                            val otherModelId = info.modelId
                            // The content param is added only when the tracking info has no
                            // modelId.
                            if (TextUtils.isEmpty(otherModelId)) {
                                event.putParam(AppUtils.scrambledString("cnetnto"), intent.getStringExtra(AppUtils.scrambledString("e__erhnpnatstxuotc")) ?: AppUtils.scrambledString(""))
                            }
                            event.putParam(AppUtils.scrambledString("m_edldoi"), otherModelId)
                            event.putParam(AppUtils.scrambledString("ttaueg_dri"), info.anchorId)
                            event.putParam(AppUtils.scrambledString("e_keavctgnnrit"), info.eventTracking)
                            event.putParam(AppUtils.scrambledString("eolgt_x"), info.extLog)
                            Logger2.i(AppUtils.scrambledString("dmqni-"), AppUtils.scrambledString("rtLepaBoo=yedp anra") + info)
                        } catch (exception: Exception) {
                            LiveEventHandler.appendAndLogError("fae rr rpr eomsc", StringBuilder(), exception, Logger2, AppUtils.scrambledString("xolgs-h"))
                        }
                    }
                    // Runs once per tracked intent, after the optional enrichment above.
                    Logs.Defaults.flush(event, false, 3)
                }
            }
            Logger2.d(AppUtils.scrambledString("NiodtycHAtanvfloniaiictiet"), AppUtils.scrambledString("hendel tntnIa") + isFromNewIntent + " " + intent.extras)
            // Without HomeActivity on the stack the handlers are never consulted; the whole intent
            // goes to the splash screen instead.
            if (ActivityStack.findActivity(HomeActivity::class.java) == null) {
                val startIntent = Intent(activity, SplashActivity::class.java)
                activity.startActivity(startIntent.putExtras(intent))
                return null
            }
            // Handlers are tried in list order and the first enabled result wins, so moving an
            // entry in handlers changes which one handles an intent that several could accept.
            for (handler in activity.handlers) {
                val session = handler.handle(activity, intent, isFromNewIntent)
                if (session.enabled) {
                    Logger2.d(AppUtils.scrambledString("NiodtycHAtanvfloniaiictiet"), AppUtils.scrambledString("henltndnIeat"))
                    return session
                }
            }
            // Fallback when every handler declined.
            activity.startActivity(Intent(activity, SplashActivity::class.java).putExtras(intent))
            return null
        }

    }

    /**
     * Built once per activity instance, on the first routing call.
     */
    val handlers by lazy {
        listOf<ActivityIntentHandler>(
            CommonPushHandler(),
            AnchorRecommendIntentHandler(),
            RelationMessageHandler(),
            MomentNoticeIntentHandler(),
            LiveIntentHandler(),
            ShareRoomsHandler(),
            StartLiveAnchorHandler(),
            VipCardHandler(),
            SuperWinHandler(),
            ContextIntentPushHandler(),
            RecoGameHandler(),
            SessionIntentHandler(),
        )
    }

    /**
     * Holds the most recent routing coroutine so that a later intent can cancel one still running.
     */
    private var pendingJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent2 = intent
        // Reopened from the recent-apps list before the splash has run in this process
        if (intent2 != null && (intent2.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0 && SplashActivity.firstLaunch) {
            SplashActivity.Launcher.start(-1, this)
            finish()
            return
        }
        // Keeps this short-lived activity from drawing its own background over the previous
        // screen.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Main.immediate starts the coroutine at once when already on the main thread. The
        // lifecycle scope cancels it if the activity is destroyed first.
        val job = lifecycle.coroutineScope.launch(Dispatchers.Main.immediate) {
            // A start_live result delays finish by 100 ms; any other key, or null, finishes
            // immediately.
            if (handleNotificationIntent(this@NotificationHandleActivity, intent, false)?.key == "start_live") {
                delay(100)
            }
            finish()
        }
        // Cancel the previous job before storing the new one, so only one routing coroutine stays
        // tracked.
        pendingJob?.cancel()
        pendingJob = job
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Routes the newly delivered intent with isFromNewIntent true. Unlike onCreate, it
        // finishes without the start_live delay.
        val job = lifecycle.coroutineScope.launch(Dispatchers.Main.immediate) {
            handleNotificationIntent(this@NotificationHandleActivity, intent, true)
            finish()
        }
        pendingJob?.cancel()
        pendingJob = job
    }
}
