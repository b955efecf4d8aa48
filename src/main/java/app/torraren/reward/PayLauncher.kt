/*
 * Opens the coin recharge UI suited to the current screen and lets suspend callers wait for its
 * outcome. awaitPayment registers a PayEventListener holding the continuation on EventBus, then
 * runs startPayment on the main thread. startPayment attaches a coupon if one is found and
 * branches on the context type: live rooms get a dialog fragment from showPayFragment or a
 * direct-pay coroutine, other FragmentActivity hosts get PaySceneActivity, and any other context
 * only logs an event. launchVipOrPay and payProduct are separate entry points that lead to a VIP
 * card screen or a product checkout.
 */
package app.torraren.reward

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.anchor.util.AnchorConfigHelper
import app.analytics2.EventBuilder
import app.call.state.FieldAppender
import app.call.state.ProductKind
import app.data.CoinSync
import app.events5.EventBus
import app.share.util.Formatter
import app.live.call.voice.LiveRoomActivity
import ZXd.f20SZa.e0h0p.n2Re67b_.eQ03Kzfa.call.CallRoomActivity
import app.main.live.feature.chat.call.CallActivity
import app.main.live.feature.chat.call.AgoraCallActivity
import app.main.home.ui.entry.PaySceneActivity
import app.home.account.bind.ui.CoinCheckoutActivity
import app.live.pay.status.PayStatusActivity
import app.live.recharge.CoinRechargeDialog
import app.live.recharge.CoinRechargeDialog2
import app.live.recharge.MeldeLorDialog
import app.live.recharge.VipPromotionDialog
import app.log.Reporter
import app.log.Logs
import app.camera.dispatch.FieldAppender as LogHelper
import app.storage.ActivityUtils
import app.storage.IntChecks
import app.upload2.SafetyChecker
import app.util3.ActivityStack
import app.util3.AppConfig
import util.PayConfig
import app.util3.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2
import app.util3.ToastUtils
import com.normetra.app.live.R
import logging.LogHelper as ErrorLogHelper
import com.normetra.app.live.internal.activity.VipCardActivity
import com.normetra.app.live.internal.activity.pay.HalfPaymentActivity
import com.normetra.app.live.internal.dialog.CouponDialogManager
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.live.intimate.PrivateRoomActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Handles payment flow and event reporting.
 */
object PayLauncher {

    /**
     * Exposed as a plain Java field; being atomic, reads and writes from different threads see a
     * single value.
     */
    @JvmField
    val inProgress = AtomicBoolean(false)

    @JvmStatic
    fun showPayFragment(host: FragmentActivity, scene: EventScene?, source: String?, info: PayExtraInfo) {
        // Coupon dialog when the window type is 1, 2 or 5 with isDirectPayAct set, or whenever
        // couponInfo is present.
        val shouldUseCoupon =
            (IntChecks.isAnyOf(info.windowType, 1, 2, 5) && info.isDirectPayAct) || info.couponInfo != null

        // The tag depends only on shouldUseCoupon, so both guide dialogs share a tag with one of
        // the recharge dialogs.
        val tag =
            if (shouldUseCoupon) AppUtils.unscramble("PoogaorttmramnFnePiy") else AppUtils.unscramble(
                "PatgynearmF"
            )
        val fm = host.supportFragmentManager
        val transaction = fm.beginTransaction()
        // 移除旧的 Fragment
        fm.findFragmentByTag(tag)?.let {
            transaction.remove(it)
        }

        val bundle = Bundle()
        // Branches are tried in order: seven-pay guide, then monthly guide, then coupon, then the
        // plain recharge dialog, so a guide flag wins even when a coupon applies.
        val dialogFrag: Fragment = when {
            info.isShowSevenPayGuide -> {
                MeldeLorDialog().apply {
                    arguments = bundle.apply {
                        putSerializable(AppUtils.unscramble("pcyenase_"), scene)
                        putString(AppUtils.unscramble("pa_yeattdi_gur"), source)
                        putParcelable(AppUtils.unscramble("pxiyaa_eof_rnt"), info)
                    }
                }
            }

            info.showMonthlyPayGuide -> {
                VipPromotionDialog().apply {
                    // This dialog receives jump source, card type, ext and the VIP recharge flag,
                    // not the scene, source and info the other three get.
                    arguments = bundle.apply {
                        Formatter.putStringPair("from", this, info.jumpFrom, "ctrepa_yd", info.cardType)
                        putString(AppUtils.unscramble("etx"), info.ext)
                        putBoolean(AppUtils.unscramble("vaegcci_er_rapdhr"), info.isVipCardRecharge)
                    }
                }
            }

            shouldUseCoupon -> {
                CoinRechargeDialog2().apply {
                    arguments = bundle.apply {
                        putSerializable(AppUtils.unscramble("pcyenase_"), scene)
                        putString(AppUtils.unscramble("pa_yeattdi_gur"), source)
                        putParcelable(AppUtils.unscramble("pxiyaa_eof_rnt"), info)
                    }
                }
            }

            else -> {
                CoinRechargeDialog().apply {
                    arguments = bundle.apply {
                        putSerializable(AppUtils.unscramble("pcyenase_"), scene)
                        putString(AppUtils.unscramble("pa_yeattdi_gur"), source)
                        putParcelable(AppUtils.unscramble("pxiyaa_eof_rnt"), info)
                    }
                }
            }
        }

        // 添加 Fragment
        transaction.add(dialogFrag, tag)
        // Commits even after state was saved, so the dialog may be dropped if the activity is
        // restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * The listener is registered before any UI opens so it can catch the result; the coroutine
     * stays suspended until cont is resumed, which here happens only on the dead-activity path and
     * is otherwise left to mEventListener.
     */
    @JvmStatic
    suspend fun awaitPayment(
        context: Context,
        scene: EventScene,
        source: String,
        info: PayExtraInfo,
    ): Boolean =
        suspendCoroutine { cont ->
            val mEventListener = PayEventListener(ProductKind.Coin)
            mEventListener.continuation = cont
            EventBus.registerIfAnnotated(mEventListener)

            // 检查activity状态
            if (context is Activity && ActivityStack.isActivityDead(context)) {
                EventBus.unregister(mEventListener)
                cont.resume(false)
                return@suspendCoroutine
            }

            val run = Runnable {
                // Mutates the caller's info object before payment starts.
                info.needPayInterruptEvent = true
                startPayment(context, info, scene, source)
            }
            // Runs inline on the main thread, otherwise posts to the main handler; if mainHandler
            // is null nothing is posted.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                run.run()
            } else {
                ActivityUtils.mainHandler?.post(run)
            }
        }

    @JvmStatic
    suspend fun awaitPaymentWithDefaults(context: Context, scene: EventScene, source: String): Boolean {
        // 委托给带info参数的方法
        return awaitPayment(context, scene, source, PayExtraInfo())
    }

    @JvmStatic
    fun launchVipOrPay(context: Context, source: String, scene: EventScene, paySource: String) {

        // Reads an int from the fetched anchor config, defaulting to 0 when the key is absent.
        val addUpValue = AnchorConfigHelper.fetchConfig(
            AppUtils.unscramble("aip_up"),
            AppUtils.unscramble("jtp_u_uevp_yogb_apim")
        ).getInt(AppUtils.unscramble("jtmepu_yp"), 0)
        LogHelper.appendAndLog("jifmounV=gpCip", StringBuilder(), addUpValue, AppUtils.unscramble("dpqvi-"))
        // Zero or a meta key combo goes straight to the default payment; otherwise the VIP card
        // screen opens.
        if (addUpValue == 0 || KeyCodes.isMetaCombo()) {
            startPaymentDefault(context, scene, paySource)
            return
        }
        SafetyChecker.fetchCountry()

        VipCardActivity.Launcher.startWithDefaults(context, source, scene, AppUtils.unscramble(""), paySource)
    }

    @JvmStatic
    fun startPayment(
        context: Context,
        info: PayExtraInfo,
        scene: EventScene,
        source: String?,
    ) {
        // 自动获取有效优惠券，除非是假视频通话场景
        if (info.couponInfo == null && scene != EventScene.FakeVideoCall) {
            // A coupon is looked up only when none is set and the scene is not FakeVideoCall.
            info.couponInfo = CouponDialogManager.findValidCoupon()
        }

        SafetyChecker.fetchCountry()
        // LiveRoomActivity is tested first, so live room screens take that branch even if they are
        // also FragmentActivity instances.
        when (context) {
            is LiveRoomActivity -> {
                // 设置窗口类型并显示支付对话框
                info.windowType = PayConfig.directPayWindowType()
                if (info.directPay) {
                    // Direct pay runs PayPromptCoroutine in a new IO scope that is not tied to the
                    // activity's lifecycle.
                    CoroutineScope(Dispatchers.IO).launch(
                        block = PayPromptCoroutine(
                            context,
                            scene,
                            source,
                            info,
                            null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    showPayFragment(
                        context,
                        scene,
                        source,
                        info
                    )
                }
            }

            is FragmentActivity -> {
                // A failure to start PaySceneActivity is only logged; the LiveWall toast below
                // still shows.
                try {
                    info.windowType = PayConfig.directPayWindowType()
                    EventBus.post(FieldAppender(true, 0))
                    val intent = Intent(context, PaySceneActivity::class.java)

                    intent.putExtras(Bundle().apply {
                        putString(AppUtils.unscramble("pa_yeattdi_gur"), source)
                        putSerializable(AppUtils.unscramble("pcyenase_"), scene)
                        putParcelable(AppUtils.unscramble("pxiyaa_eof_rnt"), info)
                    })
                    context.startActivity(intent)
                } catch (e: Exception) {
                    ErrorLogHelper.logWithMessage(
                        "s ctrtavraA =toPey yirtir",
                        StringBuilder(),
                        e,
                        Logger2,
                        "SLot6jTlUlk"
                    )
                }
                if (scene == EventScene.LiveWall) {
                    ToastUtils.showShort(context.getString(R.string.si5))
                }
            }

            else -> {
                // Contexts that are neither activity type open no UI; only an analytics event is
                // flushed.
                val reporter = EventBuilder(AppUtils.unscramble("cx_fectena_ittnv_rttgyoi_natosmi"))
                reporter.putParam(AppUtils.unscramble("ext0"), AppUtils.unscramble("sPitnyraaotC"))
                Logs.Defaults.flush(reporter, false, 3)
            }
        }
        // Runs after every branch, including the one that opened nothing.
        CoinSync.CoinSyncActions.cancelSync()
    }

    @JvmStatic
    fun startPaymentDefault(context: Context, scene: EventScene, source: String?) {
        startPayment(context, PayExtraInfo(), scene, source)
    }

    /**
     * Pays the product numbered [productNo] that a web page asks for (ComInfoJsImp.goPayment): the
     * coin products are fetched for that product id, and the checkout opens for it with the H5
     * scene. Without a number, or when the products cannot be had (the server has none for the id), nothing opens.
     */
    @JvmStatic
    suspend fun payProduct(productNo: String?, activity: Activity) {
        // A null or empty product number opens nothing.
        if (productNo.isNullOrEmpty()) return
        val packageName = AppUtils.unscramble("tcpniy_oe")
        val result = app.upload2.PayRepository.fetchCoinProducts(packageName, pay4.PayRequest(productId = productNo, enabled = true))
        val data = result.data
        // Stops on a failed request, null data or an empty product list.
        if (!result.isSuccess || data == null || data.isNullOrEmpty()) return
        val params = com.normetra.app.live.lib_commons.model.PaymentParamModel(
            payTagId = AppUtils.generateUniqueId(),
            productId = productNo,
            productsData = data,
            payScene = EventScene.H5
        )
        // The payment service is started on the main dispatcher because it is given the activity.
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            app.chat.compose.ChatUtils.getJointService(pay4.PayService::class.java).launchPayment(activity, params)
        }
    }

    // ===================== 工具方法 =====================

    fun isPaymentActivity(activity: Activity): Boolean {
        // True for the eight listed activity types, which include call and private room screens as
        // well as checkout and status screens.
        return activity is CoinCheckoutActivity
                || activity is PayStatusActivity
                || activity is CallActivity
                || activity is AgoraCallActivity
                || activity is CallRoomActivity
                || activity is HalfPaymentActivity
                || activity is PaySceneActivity
                || activity is PrivateRoomActivity
    }

}
