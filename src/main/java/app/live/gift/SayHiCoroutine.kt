/*
 * Sends a greeting request for a card user and updates the match wall from the result, as an
 * extension on MatchWallFragment that runs inside its coroutine. Every response is reported first,
 * but card changes happen only if the greeted user is still the adapter's current card. Success
 * sends the greeting message, marks the user greeted and reveals the animation view on the current
 * card. Status 0 toasts and swaps the card icon, and status 4061 hands off to followUpGreeting.
 * Any other status or thrown exception shows an error toast.
 */
package app.live.gift

import android.widget.ImageView
import androidx.lifecycle.coroutineScope
import app.live.api.GreetingApi
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.SayHiData
import com.normetra.app.live.lib_commons.model.UserInfo
import com.opensource.svgaplayer.SVGAImageView
import app.upload2.GreetingHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.network3.RemoteServiceFactory
import app.api.ApiResult
import extension.RemoteExtensionValue
import ui.invisible
import ui.visible
import app.util3.Logger2 as Logger
import util.StringCodec
import app.util3.ToastUtils

suspend fun MatchWallFragment.greetUser(targetUser: UserInfo, greetUser: UserInfo) {
    try {
        val service = RemoteServiceFactory.getService(
            GreetingApi::class.java, true, true
        )
        val result = service.sayHi(
            RemoteExtensionValue.FromSayHiSwitch.value, targetUser.uid, GreetingHelper.canSendGreeting()
        ) as ApiResult<SayHiData>

        reportGreetingResult(targetUser.uid, result.status, result.msg)
        // A result that arrives after the user swiped on is reported but changes no card; for
        // example, greeting uid A while B is the current card returns here.
        if (greetUser.uid != getCardAdapter().currentData?.uid) {
            return
        }

        when {
            result.isSuccess -> {
                val content = result.data.content
                GreetingHelper.sendGreetingMessage(
                    greetUser.uid,
                    content ?: StringCodec.decode(""),
                    RemoteExtensionValue.FromSayHiSwitch
                )
                // The mark is set on the UserInfo passed in, which for onGreetClick is the card's
                // own object.
                greetUser.greetingStatus = 1
                ToastUtils.toastLongRes(R.string.tsx)
                // Index 1 is taken as the current card. If that child or its views are missing,
                // the lookups give null and the animation call is skipped.
                val childView = swipeCardLayout?.getChildAt(1)
                val giftView = childView?.findViewById<SVGAImageView>(R.id.iw6)
                childView?.findViewById<ImageView>(R.id.i4z).invisible()
                giftView.visible()
                if (giftView != null) {
                    try {
                        giftView.gK()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            result.status == 0 -> {
                Logger.d(StringCodec.decode("MFecmhtgantra"), StringCodec.decode("srnsde eGheingds ntae"))
                ToastUtils.toastLongRes(R.string.tsx)
                val childView = swipeCardLayout?.getChildAt(1)
                childView?.findViewById<ImageView>(R.id.i4z)
                    ?.setImageResource(R.mipmap.ndo)
            }

            result.status == 4061 -> {
                Logger.d(StringCodec.decode("MFecmhtgantra"), StringCodec.decode("srnmdiielGitnee tg"))
                val uid = greetUser.uid ?: StringCodec.decode("")
                lifecycle.coroutineScope.launch {
                    followUpGreeting(uid)
                }
            }

            else -> {
                Logger.e(StringCodec.decode("MFecmhtgantra"), StringCodec.decode("srnidilefGatnee :g") + result.msg)
                ToastUtils.toastLongRes(R.string.tmm)
            }
        }
    } catch (ex: Exception) {
        // Cancellation is rethrown so the lifecycle scope can stop the coroutine. Only other
        // failures count as errors, and they are reported with status -100.
        if (ex is CancellationException) throw ex
        Logger.e(StringCodec.decode("MFecmhtgantra"), StringCodec.decode("srncontxnG ieeeedtgip e:") + ex)
        ToastUtils.toastLongRes(R.string.tmm)
        reportGreetingResult(targetUser.uid, -100, ex.message)
    }

}
