/*
 * Shows sign-in and follow prompts around payments and finished calls for a view tied to a
 * lifecycle. Payment results arrive on the event bus and set paySuccess. showFollowDialog then
 * asks the server whether to show the sign-in dialog, either at once when resumed or on a later
 * resume. onAttached separately listens for after-call actions and shows a follow dialog on the
 * top activity, or stores the follow data in PendingFollowStore while a payment page is in front.
 * bindView fills the view-model fields from the activity's ViewModelProvider.
 */
package app.live.signin

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.base.LifecycleAttachedView
import app.call.action.AfterCallActionManager
import app.call.state.PayResultEvent
import app.common.DeviceChecks
import app.device.DeviceCheckCache
import app.eventbus.OnBusEvent
import app.events5.SignInCache
import app.events5.Subscribe
import followdialog.FollowDialogFragment
import app.follow.pending.PendingFollowStore
import app.lifecycle.LifecycleScopes
import app.live.proto.BaseMessage
import app.live.proto.AfterCallInfo
import app.live.upload.BaseVideoViewModel
import app.live.upload.LiveViewModel
import app.live.upload.SignInViewModel
import app.net.ApiResponse
import app.pay.PaymentPages
import app.signin.SignInState
import app.signin.api.SignInApi
import app.game.lobby.SignInDialog
import app.time.TimeUtils
import app.util.common.SpUtils
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.data.model.follow.AfterCallActionFollowData
import com.normetra.app.live.lib_commons.model.signin.SignInStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode

@Subscribe
class AfterCallFollowFragment(view: View, rl: LifecycleOwner, al: Boolean) :
    LifecycleAttachedView(view, rl, al) {
    /**
     * Filled by bindView from the activity-scoped ViewModelProvider; null before then.
     */
    var viewModel: LiveViewModel? = null
    /**
     * Set from each PayResultEvent and cleared only after a successful sign-in response, so a
     * failed request leaves it true for the next resume.
     */
    var paySuccess = false
    var followed = false
    /**
     * True between onResumed and onPaused; decides whether a payment result shows the dialog at
     * once.
     */
    var RESUMED = false
    /**
     * Counts resumes; the first resume does not call showFollowDialog.
     */
    var resumeCount = 0
    var walletV: BaseVideoViewModel? = null

    /**
     * Runs on the main thread. paySuccess is set before showFollowDialog because that method reads
     * it to pick the request type.
     */
    @OnBusEvent(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(event: PayResultEvent) {
        this.paySuccess = event.isSuccess
        Logger2.logger.d(
            AppUtils.decode("SnrrClnoIetnlgoi"),
            AppUtils.decode("pcE oSsi=etavhswncueSys") + RESUMED + " lhitue=rmaTPssaetco" + event.code +
                " ryi=tFssaiP" + paySuccess
        )
        if (RESUMED) {
            showFollowDialog()
        }
        // The launched request has not run yet at this point, so status 1 and the refresh come
        // before the server's status is written.
        if (paySuccess) {
            SignInState.status = 1
            SignInState.refresh(true)
        }
    }

    override fun onResumed() {
        RESUMED = true
        // Example: the first resume sees resumeCount 0 and only counts up to 1; a later resume
        // sees 1 and calls showFollowDialog.
        if (resumeCount > 0) {
            showFollowDialog()
        }
        resumeCount++
    }

    override fun onPaused() {
        RESUMED = false
    }

    override fun onAttached() {
        // Collection is tied to the lifecycle owner's scope and stops when that scope ends; only
        // the follow action is handled, and other actions are only logged.
        AfterCallActionManager.instance.observe(LifecycleScopes.lifecycleScopeOf(lifecycleOwner)) { info: AfterCallInfo, _: Boolean ->
            Logger2.logger.d(
                AppUtils.decode("CnonrrDMneiiloCoglamotmloa"),
                AppUtils.decode("nyrAnfCtteiAlicto=floa") + info
            )
            if (info.action == BaseMessage.AFTER_CALL_ACTION_FOLLOW) {
                // While a payment page is current, the follow data is stored rather than shown, so
                // no dialog opens over it.
                if (!PaymentPages.isPaymentActivity(ActivityStack.currentActivity)) {
                    val activity: Activity? = ActivityStack.getTopActivity(false)
                    if (activity != null) {
                        // The cast gives null for a non-FragmentActivity, and missing followData
                        // also passes null; both go to FollowDialogFragment.Launcher.show unchanged.
                        FollowDialogFragment.Launcher.show(activity as? FragmentActivity, info.data?.followData?.let {
                            AfterCallActionFollowData(
                                it.anchorUid,
                                it.anchorNickname,
                                it.anchorAvatar,
                                it.agentUid,
                                it.uid,
                                it.isTransfer,
                            )
                        })
                    }
                } else {
                    Logger2.logger.d(
                        AppUtils.decode("CnonrrDMneiiloCoglamotmloa"),
                        AppUtils.decode("soGDghtFuaaald dliewlai eocchwoo")
                    )
                    // Missing followData stores null, replacing any data already pending.
                    PendingFollowStore.followData = info.data?.followData?.let {
                        AfterCallActionFollowData(
                            it.anchorUid,
                            it.anchorNickname,
                            it.anchorAvatar,
                            it.agentUid,
                            it.uid,
                            it.isTransfer,
                        )
                    }
                }
            }
        }
    }

    override fun bindView(view: View) {
        val sViewModel = ViewModelProvider(activity).get(SignInViewModel::class.java)
        walletV = ViewModelProvider(activity).get(BaseVideoViewModel::class.java)
        viewModel = ViewModelProvider(activity).get(LiveViewModel::class.java)
    }

    override fun onDetached() {}

    fun showFollowDialog() {
        val lastShowTime = SpUtils.getLong(AppUtils.decode("kintweglhtnsds_e_aa__oyis_"))
        Logger2.logger.d(
            AppUtils.decode("SnrrClnoIetnlgoi"),
            AppUtils.decode("cSnuFPentiyiarhSscsat=iIg tks") + paySuccess + " ghsniSi=wSIon" + RESUMED +
                AppUtils.decode(" SaawlDt=esoth") + lastShowTime
        )
        // && binds tighter than ||, so a payment always sends. Example: with no payment and a
        // stored time of 0, nothing is sent; with no payment and a stored time from an earlier
        // day, the request goes out with the non-payment type.
        if (paySuccess || lastShowTime != 0L && !TimeUtils.isToday(lastShowTime)) {
            val type = if (paySuccess) AppUtils.decode("rrhcaeeg") else AppUtils.decode("c_oyarsds")
            // Runs in the activity's lifecycle scope on IO, so the work stops if that scope ends.
            LifecycleScopes.lifecycleScopeOf(activity).launch(Dispatchers.IO) {
                // Failures of the sign-in request are ignored.
                runCatching {
                    // Cached device checks are used when available; otherwise all three are
                    // computed fresh.
                    val (first, second, third) = if (DeviceCheckCache.isAvailable()) {
                        Triple(DeviceCheckCache.firstCheck(), DeviceCheckCache.secondCheck(), DeviceCheckCache.thirdCheck())
                    } else {
                        Triple(DeviceChecks.firstCheck(), DeviceChecks.secondCheck(), DeviceChecks.thirdCheck())
                    }
                    val response: ApiResponse<SignInStatus> = SignInApi.service().signIn(type, first, second, third)
                    if (response.isSuccess()) {
                        // State and dialog work happen on the main thread. paySuccess is read
                        // again here, so a payment event arriving meanwhile changes the dialog
                        // source and the check-in step.
                        withContext(Dispatchers.Main) {
                            SignInState.status = response.data.status
                            val showSignIn = response.data.showSignIn()
                            if (showSignIn) {
                                SignInDialog.show(
                                    activity,
                                    AppUtils.decode(if (paySuccess) "a_atcfhregeerr" else "oacnptna_oiliepp")
                                )
                                Logger2.logger.d(
                                    AppUtils.decode("SnrrClnoIetnlgoi"),
                                    AppUtils.decode("siDggawiSonIlonh")
                                )
                            }
                            if (paySuccess) {
                                // Only after a payment is the status marked checked in and saved
                                // to SignInCache.
                                response.data.setCheckIn(true)
                                SignInCache.save(response.data)
                            }
                            // Reached only on a successful response; a failed or thrown request
                            // leaves paySuccess unchanged.
                            paySuccess = false
                        }
                    }
                }
            }
        }
    }
}
