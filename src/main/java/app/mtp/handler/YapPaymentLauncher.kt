/*
 * Starts a payment for the order response held in this launcher, either in an in-app web page or
 * by handing off to an external app. init must run first to supply the activity and the listener;
 * order and response are read from fields set elsewhere. When the response or activity is missing,
 * startPayment reports a failure through both the listener and the request. When the jump URL and
 * SDK type are both present, it opens WebPayActivity with that URL; otherwise it builds the
 * payment extras and picks an external activity. Launch failures on the external path end in
 * fallbackToWeb, which builds a URL from the response.
 */
package app.mtp.handler

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import base.AbstractReporter
import app.core3.LogUtils
import app.payment2.PaymentListener
import kotlin.jvm.internal.Ref
import app.pay.channel.PayChannel
import app.pay.webpay.WebPayActivity
import app.pay7.Constants2
import app.pay7.OrderEventReporter
import app.payment.SdkManager
import app.report4.ReportClient
import app.util3.AppUtils
import pay.tran.TranRequest

import com.renvero.mtpnosdk.network.MtpNoSdkOdrResponse
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr

public class YapPaymentLauncher : AbstractReporter() {
    /**
     * Set only when the channel found for the MTP type is an MtpTranHandler; otherwise it keeps
     * its previous value.
     */
    var listener2: MtpTranHandler? = null

    var order: TranOdr? = null
    var response: MtpNoSdkOdrResponse? = null

    fun init(activity: Activity, mapper: Ref.ObjectRef<Any?>) {
        this.activity = activity
        // The listener is later cast to PaymentListener, so mapper.element must implement it or be
        // null.
        this.listener = mapper.element


        val channel = PayChannel.findChannel(TranOdr.TRAN_TYPE.MTP)
        if (channel is MtpTranHandler) {
            this.listener2 = channel as? MtpTranHandler
        }
    }

    /**
     * The early returns skip tranRequest.onDestroy at the end; only the two launch branches reach
     * it.
     */
    fun startPayment(tranRequest: TranRequest?) {

        // No order response: report the failure and stop
        if (this.response == null) {
            val str: String =
                AppUtils.unscramble("MSrI Rnrtkc:eerdeOooSpsrem od.melNsppirv")
            val orderId = AppUtils.unscramble("")

            if (this.listener != null) {
                // Both missing-data failures use error code 6. This one passes a fixed id because
                // there is no response; the next one passes the response's odrId.
                val tranError = TranError(6, str)

                (listener as PaymentListener).onFailure(tranError, orderId)
            }

            tranRequest?.onError(AppUtils.unscramble("MSrI Rnrtkc:eerdeOooSpsrem od.melNsppirv"))

            return
        }

        // No activity: report the failure and stop
        if (activity == null) {
            val str = AppUtils.unscramble("MSrI i rovpcy.keAepimrdltStt:Nimcvoer")
            val odrId = this.response!!.odrId

            if (this.listener != null) {

                val tranError = TranError(6, str)
                (listener as PaymentListener).onFailure(tranError, odrId)
            }


            tranRequest?.onError(AppUtils.unscramble("MSrI i rovpcy.keAepimrdltStt:Nimcvoer"))

            return
        }

        // Open the jump URL in WebView when both the jump URL and the SDK type are set
        if (!TextUtils.isEmpty(this.response!!.jumpUrl)
            && !TextUtils.isEmpty(this.response?.sdkType)
        ) {

            LogUtils.logDebug(
                LOG,
                AppUtils.unscramble("MSrI  r saNemu oh!kemlnnSloitipfpp r:ivtctut djo")
            )

            // These defaults go into the report when no ReportInfo can be built from the request.
            var source: String? = AppUtils.unscramble("")
            var levelvalue: String? = AppUtils.unscramble("")
            var detail: String? = AppUtils.unscramble("")
            var levelvalueo: String? = AppUtils.unscramble("")

            val reportInfo = OrderEventReporter.ReportInfo.fromPayment(tranRequest) // 获取ReportInfo对象
            if (reportInfo != null) {
                source = reportInfo.labelText()
                levelvalue = reportInfo.kind.toString()
                levelvalueo = reportInfo.title
                detail = reportInfo.detail
            }

            // Report
            ReportClient.getInstance().send(
                activity!!, AppUtils.unscramble("prwrcae_ay_nnetdsroatiob_"), order!!.getUid(),
                AppUtils.unscramble("gpi_dyemama_"), order!!.getMid(),
                AppUtils.unscramble("me__drrdoi"), order!!.getmOdrId(),
                AppUtils.unscramble("o_edrdri"), response!!.odrId,
                AppUtils.unscramble("udi"), order!!.getUid(),
                AppUtils.unscramble("atmuno"), order!!.getTranAmt(),
                AppUtils.unscramble("unit"), order!!.getUnit(),
                AppUtils.unscramble("phneo"), order!!.getPhoneNumber(),
                AppUtils.unscramble("carblkllcua_"), order!!.getCallbackUrl(),
                AppUtils.unscramble("phlayenacn_"),
                order!!.getTranType(tranRequest?.option, tranRequest?.orderId),
                AppUtils.unscramble("p_pgmuo_dri"),
                order!!.getPMidGroup(tranRequest?.option, tranRequest?.orderId),
                AppUtils.unscramble("ceh_nnldai"), order!!.getChannelId(),
                AppUtils.unscramble("o_rarenedm"), order!!.getOdrName(),
                AppUtils.unscramble("jupm_lur"), response!!.jumpUrl,
                AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"),
                AppUtils.unscramble("pya_nte_emypa"), source,
                AppUtils.unscramble("prnyra_oem_ead"), levelvalueo,
                AppUtils.unscramble("prcyra_oed_eod"), detail,
                AppUtils.unscramble("prlaeedl_o_rvye"), levelvalue
            )

            // Show in WebView
            WebPayActivity.start(activity, order, response?.jumpUrl)

        } else {

            val intent = Intent()
            val bundle = Bundle()
            var amount = 0.0

            try {
                // yapAmt must be non-null, because only NumberFormatException is caught. Text such
                // as 12.50 gives 12.5, and text that does not parse leaves amount at 0.0.
                amount = response!!.yapAmt!!.toDouble()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

            bundle.putBoolean(AppUtils.unscramble("nendSbiaveEkltda"), true)
            bundle.putString(AppUtils.unscramble("oirdder"), response?.pOdrId)
            bundle.putString(AppUtils.unscramble("tkTnonxe"), response?.token)

            bundle.putString(AppUtils.unscramble("mdi"), response?.mid)

            bundle.putDouble(AppUtils.unscramble("neocAtSMnndrovharueimttFak"), amount)

            // Below API level R, the installed version of the Constants2.keyFl package decides the
            // target activity. From R on, the launch goes straight to launchYapApp.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                var installedVersion: String? = null

                // Compare the installed app version with a fixed version to pick the activity to launch
                val pm = SdkManager.application.getPackageManager()
                try {
                    // If the package is missing, installedVersion stays null and the web fallback
                    // is used.
                    installedVersion = pm.getPackageInfo(Constants2.keyFl, PackageManager.GET_ACTIVITIES).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    LogUtils.logDebug(
                        LOG,
                        AppUtils.unscramble("mpttdpilantoe  lapns ")
                    )
                }

                // A missing package leaves installedVersion null, and the web page is used
                // instead.
                if (installedVersion != null) {
                    val delimiters = arrayOf(AppUtils.unscramble("\\."))
                    val strCows: List<*> =
                        installedVersion.split(*delimiters)
                    val otherDelimiters = arrayOf(AppUtils.unscramble("\\."))
                    val strCows1: List<*> =
                        AppUtils.unscramble("8..06").split(*otherDelimiters)

                    // Walks forward to the first segment where the two versions differ.
                    var i = 0
                    while (i < strCows.size && i < strCows1.size && strCows[i] == strCows1[i]) {
                        ++i
                    }

                    var compareResult: Int
                    // If one list ran out, the longer version counts as greater: segments 1,2
                    // against 1,2,3 stop at index 2 and give signum(2 - 3) = -1. Otherwise the
                    // differing segments are compared as integers, so 10 beats 9 even though it
                    // sorts lower as text.
                    if (i >= strCows.size || i >= strCows1.size) {
                        compareResult = Integer.signum(strCows.size - strCows1.size)
                    } else {
                        compareResult = Integer.signum(
                            Integer.parseInt(strCows[i] as String)
                                .compareTo(Integer.parseInt(strCows1[i] as String))
                        )
                    }

                    // An installed version older than the fixed one gets this explicit component,
                    // with the bundle as an extra. Any exception while launching falls back to the
                    // web page.
                    if (compareResult < 0) {
                        try {
                            intent.setComponent(
                                ComponentName(
                                    Constants2.keyFl,
                                    AppUtils.unscramble("nnp.aSheyRse7Aitarstp9v.aJJlom.")
                                )
                            )

                            intent.putExtra(AppUtils.unscramble("imFOIsoAr"), true)
                            intent.putExtra(AppUtils.unscramble("pnetydoaemm"), 2)
                            intent.putExtra(AppUtils.unscramble("bill"), bundle)
                            intent.putExtra(AppUtils.unscramble("imFOIsoAr"), true)
                            // Uses the same request code, 0x2715, as launchYapApp.
                            activity!!.startActivityForResult(intent, 0x2715)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            this.fallbackToWeb()
                        }
                    } else {
                        // Equal or newer installed versions go through launchYapApp.
                        this.launchYapApp(intent, bundle)
                    }
                } else {
                    this.fallbackToWeb()
                }
            } else {
                this.launchYapApp(intent, bundle)
            }
        }

        // Reached after either launch branch, but not after the early failure returns.
        tranRequest?.onDestroy()
    }

    /**
     * Each group of steps runs in its own try, and any exception calls fallbackToWeb and returns,
     * so no activity is started. The bundle is nested under the same key as on the older-version
     * path, and FLAG_ACTIVITY_MULTIPLE_TASK is added.
     */
    fun launchYapApp(intent: Intent, bundle: Bundle?) {
        try {
            intent.setComponent(
                ComponentName(
                    Constants2.keyFl,
                    AppUtils.unscramble("nnp.egmctoaJayte7Arni9RPieRetmt.e.atyvyhAc")
                )
            )
            intent.putExtra(AppUtils.unscramble("eetvaanbmeynip__klo"), true)
            intent.putExtra(AppUtils.unscramble("p_kmentyioav"), true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            this.fallbackToWeb()
            return
        }

        try {
            // The amount goes in here as the raw yapAmt text, while the bundle holds its parsed
            // double.
            intent.putExtra(AppUtils.unscramble("prcei"), response?.yapAmt)
            intent.putExtra(AppUtils.unscramble("nendSbiaveEkltda"), true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            this.fallbackToWeb()
            return
        }

        try {
            intent.putExtra(AppUtils.unscramble("oirdder"), response?.pOdrId)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            this.fallbackToWeb()
            return
        }

        try {
            intent.putExtra(AppUtils.unscramble("tkTnonxe"), response?.token)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            this.fallbackToWeb()
            return
        }

        try {
            intent.putExtra(AppUtils.unscramble("mdi"), response?.mid)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            intent.putExtra(AppUtils.unscramble("imFOIsoAr"), true)
            intent.putExtra(AppUtils.unscramble("pnetydoaemm"), 2)
            intent.putExtra(AppUtils.unscramble("bill"), bundle)
            intent.putExtra(AppUtils.unscramble("imFOIsoAr"), true)
            // Same request code, 0x2715, as the older-version launch in startPayment.
            activity!!.startActivityForResult(intent, 0x2715)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            this.fallbackToWeb()
        }
    }

    /**
     * Builds the page URL by appending mid, pOdrId and token after fixed text; StringBuffer
     * appends a null field as the text "null". The URL is then opened in WebPayActivity with the
     * current order.
     */
    fun fallbackToWeb() {
        val mid = this.response?.mid
        val pOdrId = this.response?.pOdrId
        val token = this.response?.token

        // Set up URL
        val sb = StringBuffer()
        sb.append(AppUtils.unscramble("h:cwt/a/hyPmtsgmhpsmg=/.i//e?seniPe/aiwiutodpvayae1rtaenp.t"))
        sb.append(mid)
        sb.append(AppUtils.unscramble("&rr=doeId"))
        sb.append(pOdrId)
        sb.append(AppUtils.unscramble("&oteTnk=xn"))
        sb.append(token)

        val url = sb.toString()
        WebPayActivity.start(activity, this.order, url)
    }

    companion object {
        /**
         * JvmField exposes LOG to Java callers as a static field.
         */
        @JvmField
        val LOG: LogUtils.TruncatedTag =
            LogUtils.TruncatedTag(AppUtils.unscramble("MSrIpSeNvletckdipom"))
    }
}
