/*
 * Plays the gift animation and reacts to a gift press in one callback, where the argument says
 * whether this is the first press. It shows the holder's animation view and either starts it or,
 * if it is already running, switches the holder to repeat mode. Next it gives a short vibration
 * where the SDK level and permission allow, and starts combo sending when the needed views exist.
 * It ends by flushing an analytics event.
 */
package app.live.gift2

import app.analytics2.EventBuilder
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.core.App
import kotlinx.coroutines.launch
import permission.PermissionCompat
import report.Reporter
import app.gift.send.GiftSender
import app.call.state.GiftEvent
import util.AppUtils
import app.util3.Logger2
import app.util3.VibratorHolder

class GiftAnimStartLambda(private val owner: GiftAnimHolder, private val params: GiftSender.GiftSendParams, private val event: GiftEvent) : (Boolean) -> Unit {
    override fun invoke(isFirst: Boolean) {
        owner.animView()?.visibility = View.VISIBLE
        // A null view compares unequal to false, so it goes to the else branch and only sets
        // Repeat.
        if (owner.animView()?.isAnimating == false) {
            owner.animView()?.startAnimation()
        } else {
            owner.playMode = GiftAnimHolder.PlayMode.Repeat
        }

        // From API 33 on, vibration needs the permission to be granted
        val sdkInt = Build.VERSION.SDK_INT
        // Below API 33 no permission check is made.
        if (sdkInt < 33 || PermissionCompat.checkSelfPermission(App.instance, AppUtils.unscramble("airiIEdi.T.sRoonmAsrBVdenp")) == PackageManager.PERMISSION_GRANTED) {
            val vibrator = VibratorHolder.vibrator.value
            if (vibrator != null && vibrator.hasVibrator()) {
                try {
                    // API 26 and later take a VibrationEffect; older levels fall back to the plain
                    // duration overload.
                    if (sdkInt >= 26) {
                        // coerceIn keeps the amplitude inside the 1..255 range VibrationEffect
                        // accepts; 255 stays 255, giving a full-strength pulse of 71 ms.
                        val effect = VibrationEffect.createOneShot(71L, 255.coerceIn(1, 255))
                        VibratorHolder.vibrator.value?.vibrate(effect)
                    } else {
                        VibratorHolder.vibrator.value?.vibrate(71L)
                    }
                } catch (e: Exception) {
                    Logger2.d(AppUtils.unscramble("VteioeirHarnpbl"), AppUtils.unscramble("vtcria lCkbei") + e.message)
                }
            }
        }

        val comboView = owner.comboView.value
        if (comboView != null) {
            val flyLayout = owner.flyLayout.value
            if (flyLayout != null) {
                // Combo sending needs both the combo view and the fly layout; the coroutine runs
                // in the holder's lifecycle scope and ends with it.
                owner.lifecycleOwner.lifecycleScope.launch(block = ComboGiftSender(params, owner, event, flyLayout, comboView, isFirst))
            }
        }

        // isFirst picks one of two values for the single parameter of the combo event.
        val ty = if (isFirst) AppUtils.unscramble("lpoe_grsns") else AppUtils.unscramble("clcki")
        val type = AppUtils.unscramble("cobom")
        val eventBuilder = EventBuilder(type).apply { putParam(AppUtils.unscramble("e_otncneaivt"), ty) }
        Reporter.Logs.flush(eventBuilder)
    }
}
