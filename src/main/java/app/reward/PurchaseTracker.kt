/*
 * Sends purchase events to analytics after a payment succeeds. trackPaySuccess sends one payment
 * to Facebook, Firebase and Adjust, but only to the platforms whose flags are set in the command.
 * trackPurchaseMilestones turns the command's counters and day-zero flags into separate events
 * that share one metadata bundle. trackSessionStart sends a base event, then a repurchase or
 * first-purchase event. Failures are caught: trackPaySuccess reports them as an event, while
 * trackSessionStart only logs them.
 */
package app.reward

import android.os.Bundle
import android.text.TextUtils
import app.analytics2.EventBuilder
import app.analytics2.FirebaseTracker
import app.bridge4.UserProfile
import app.chat.compose.ChatUtils
import app.core.App
import app.data.UserSession
import app.purchase.tracking.PurchaseTracker as PurchaseTrackerUtil
import app.torraren.reward.AppKeyTable
import app.log.Reporter
import app.upload2.StoreLauncher
import app.util3.AppUtils
import app.util3.Logger2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.msg.nimsdk.customcmd.PaySuccessCmd
import com.normetra.app.live.tracking.EventParams
import java.math.BigDecimal
import java.util.Currency

/**
 * Reports successful payments to Facebook, Firebase and Adjust and sends the purchase analytics events.
 */
object PurchaseTracker {
    /**
     * This is evaluated once, when the object is first used, and trackSessionStart sends it as a
     * string parameter.
     */
    @JvmField
    val DEBUG_MODE = StoreLauncher.isPlayServicesAvailable()

    /**
     * Reports an error event with the given action and message.
     */
    @JvmStatic
    fun logError(actionType: String, data: String) {
        val builder = EventBuilder(AppUtils.unscramble("rsitqpaee_u"))
        // The action type and data are stored as the two entries before the event is flushed.
        EventParams.putTwoEntries("aip", builder, actionType, "erorr", data)
        Reporter.Defaults.flush(builder, false, 3)
    }

    /**
     * Reports a successful payment to each platform enabled in [cmd].
     */
    @JvmStatic
    fun trackPaySuccess(cmd: PaySuccessCmd) {
        // Only an exact "vip" callback type counts as vip. Any other value takes the other kit
        // name below.
        val vip = cmd.callbackType == "vip"
        val id = cmd.productId
        val price = cmd.price
        val isFacebook = cmd.isFacebook
        val isFirebase = cmd.isFirebase
        val isAdjust = cmd.isAdjust
        val firstPay = cmd.isFirstPay

        // Everything shares one try block, so an exception from one platform skips every platform
        // after it. It is then reported through the catch block.
        try {
            Logger2.log(
                AppUtils.unscramble("dyoqre-rpapet-r"),
                AppUtils.unscramble("i=sipV") +
                        vip + AppUtils.unscramble(",euilc=aver p") +
                        price + AppUtils.unscramble(",u=crdIpdto") +
                        id + AppUtils.unscramble(" ryi=tFssaiP") +
                        firstPay
            )

            val profile = ChatUtils.getJointService(UserProfile::class.java)
            val userId = profile.userId
            Logger2.d(AppUtils.unscramble("dyoqre-rpapet-r"), AppUtils.unscramble("pus=cd_ sdseiyca") + userId)

            val kitName = if (vip) AppUtils.unscramble("vpi") else AppUtils.unscramble("gems")

            if (isFacebook) {
                // A tracker is created on each call from the app instance, and the price is logged
                // with a fixed currency code.
                PurchaseTrackerUtil.TrackerInitializer.create(App.instance)
                    .logPurchase(BigDecimal(price), Currency.getInstance(AppUtils.unscramble("UDS")))
                Logger2.log(AppUtils.unscramble("dyoqre-rpapet-r"), AppUtils.unscramble("ie rccrPFkrboatoseopie"))
            }

            if (isFirebase) {
                // Firebase receives cmd.firebasePrice, not the price that the other platforms use.
                FirebaseTracker.trackPurchase(cmd.firebasePrice, id)
                Logger2.log(AppUtils.unscramble("dyoqre-rpapet-r"), AppUtils.unscramble("ie rcrrPFerboitsseapie"))
            }

            if (isAdjust) {
                // The event token is looked up by the app's package name. The Adjust event is
                // built only when that lookup gives a non-empty token.
                val extTk = AppKeyTable.extendedPackageKeys[DatingApplication.instance.packageName] ?: AppUtils.unscramble("")
                Logger2.log(AppUtils.unscramble("dyoqre-rpapet-r"), AppUtils.unscramble("djpcndao- kuuaTtq=sSey") + extTk)
                if (!TextUtils.isEmpty(extTk)) {
                    val adj = AdjustEvent(extTk)
                    adj.setRevenue(price, AppUtils.unscramble("UDS"))
                    adj.addCallbackParameter(AppUtils.unscramble("type"), kitName)
                    adj.addCallbackParameter(AppUtils.unscramble("pcr_udtdoi"), id)
                    Adjust.trackEvent(adj)
                }

                // A first payment can produce two Adjust events with the same revenue and
                // parameters, one for each key table, when both tables have a token for the
                // package.
                if (cmd.isFirstPay) {
                    val legTk = AppKeyTable.legacyPackageKeys[DatingApplication.instance.packageName] ?: AppUtils.unscramble("")
                    Logger2.log(AppUtils.unscramble("dyoqre-rpapet-r"), AppUtils.unscramble("atsSseuruTdick yntsfoasjPe=c") + legTk)
                    if (!TextUtils.isEmpty(legTk)) {
                        val adjFirst = AdjustEvent(legTk)
                        adjFirst.setRevenue(price, AppUtils.unscramble("UDS"))
                        adjFirst.addCallbackParameter(AppUtils.unscramble("type"), kitName)
                        adjFirst.addCallbackParameter(AppUtils.unscramble("pcr_udtdoi"), id)
                        Adjust.trackEvent(adjFirst)
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.log(AppUtils.unscramble("dyoqre-rpapet-r"), AppUtils.unscramble("rte p  acnfeireebosoteprxi") + e)
            val evt = EventBuilder(AppUtils.unscramble("pe_rpr_erotrryoa"))
            evt.putParam(AppUtils.unscramble("type"), e.toString())
            Reporter.Defaults.flush(evt, false, 3)
        }
    }

    /**
     * Sends one event for each purchase milestone flagged in [cmd].
     */
    @JvmStatic
    fun trackPurchaseMilestones(cmd: PaySuccessCmd, metadata: Bundle) {


        // The count thresholds stack up. With totalPurchaseTimes = 4, the events at 2 or more, 3
        // or more, and 4 or more all fire, and a count of 1 fires none of them.
        if (cmd.totalPurchaseTimes >= 2) {
            val tb2 = EventBuilder(AppUtils.unscramble("rrec_saeuhp"))
            // Only this event forwards the command's own platform flags. Every later event passes
            // the fixed values true, false, true in those positions.
            tb2.sendWithValues(metadata, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, cmd.isKochava, cmd.isFacebook, cmd.isFirebase)
        }

        if (cmd.isFirstPay) {
            val tb4 = EventBuilder(AppUtils.unscramble("f_hrrictessuap"))
            tb4.sendWithValues(metadata, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, true, false, true)
        }

        if (cmd.totalPurchaseTimes >= 3) {
            val tb5 = EventBuilder(AppUtils.unscramble("rc_r3auphees"))
            tb5.sendWithValues(metadata, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, true, false, true)
        }

        if (cmd.totalPurchaseTimes >= 4) {
            val tb6 = EventBuilder(AppUtils.unscramble("rc_r4auphees"))
            tb6.sendWithValues(metadata, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, true, false, true)
        }

        // The day-zero flags are checked one by one, so one command can send several of these
        // events.
        if (cmd.isFirstPurchaseD0) {
            val tb7 = EventBuilder(AppUtils.unscramble("fpa0uesstdhc_rri"))
            tb7.sendWithValues(metadata, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, true, false, true)
        }

        if (cmd.isRepurchaseD0) {
            val tb8 = EventBuilder(AppUtils.unscramble("rc_uer0sadphe"))
            tb8.sendWithValues(metadata, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, true, false, true)
        }

        if (cmd.isNewRoiD0) {
            val tb9 = EventBuilder(AppUtils.unscramble("noe_r_i0wd"))
            tb9.sendWithValues(metadata, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, true, false, true)
        }

        if (cmd.isReRoiD0) {
            val tb10 = EventBuilder(AppUtils.unscramble("ri_0deo_r"))
            tb10.sendWithValues(metadata, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, true, false, true)
        }
    }

    /**
     * Sends an event with the given value, then a second event chosen by [UserSession.isRepurchase];
     * the value is attached to the second one as a whole number when it parses as a float.
     */
    @JvmStatic
    fun trackSessionStart(context: String?) {
        try {
            val builder = EventBuilder(AppUtils.unscramble("gh_oserceme_ystadgon_rcu_"))
            builder.putParam(AppUtils.unscramble("CNETNTO"), context)
            builder.putParam(AppUtils.unscramble("galvela_ibsa"), DEBUG_MODE.toString())
            builder.sendWithOptions(false, true, true, true)

            // Example: "19.99" parses to 19.99f and becomes 19. Text that does not parse, or a
            // null context, leaves the price null.
            var priceFl: Float? = null

            if (context != null) {
                priceFl = context.toFloatOrNull()
            }

            val priceInt = priceFl?.toInt()

            // The repurchase event carries no price, so the parsed value is used only in the
            // first-purchase branch.
            if (UserSession.isRepurchase()) {
                val builderRe = EventBuilder(AppUtils.unscramble("mepauesrcshr_b_reu"))
                builderRe.sendWithOptions(false, true, true, true)
            } else {
                val builderFirst = EventBuilder(AppUtils.unscramble("merusssc_ihrpurfbe__at"))
                builderFirst.putParam(AppUtils.unscramble("prcei"), priceInt?.toString())
                // This send differs from the others only in its first option, which is true here.
                builderFirst.sendWithOptions(true, true, true, true)
            }
        } catch (e: Exception) {
            // Unlike trackPaySuccess, a failure here is only logged and is not reported as an
            // event.
            Logger2.log(AppUtils.unscramble("dyoqre-rpapet-r"), AppUtils.unscramble("rte p  acnfeireebosoteprxi") + e)
        }
    }

}
