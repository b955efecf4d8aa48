/*
 * Routes page and touch events to WebViewBridge playback settings, and offers static helpers for
 * the device country, the stored chat frame decoration, and the current palette and text styles.
 * onPageFinished sets rate and volume to zero, onTouch maps its two coordinates onto them, and
 * sendEvent resets the bridge. The other callbacks do nothing.
 */
package ftp

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.chatroom2.WebViewBridge
import app.decoration.PersonalDecorationsStore
import app.gamesession.LiveRoomEventArgs
import app.gamesession.WebBridge
import app.model2.ColorPalette
import app.model2.NineLongValue
import app.registry.TextDefaults
import app.registry.TextStyles
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData
import java.util.Locale

class DeviceLocaleHelper : WebBridge {
    override fun onPageFinished() {
        WebViewBridge.setRate(0f)
        WebViewBridge.setVolume(0f)
    }

    /**
     * x1 goes to volume and y1 to rate, with no clamping here.
     */
    override fun onTouch(x1: Float, y1: Float) {
        WebViewBridge.setVolume(x1)
        WebViewBridge.setRate(y1)
    }

    override fun sendCommand(command: String, payload: String) {
    }

    override fun sendCommandEx(command: String, payload: String, extra: String, flag: Boolean) {
    }

    override fun setResultListener(args: LiveRoomEventArgs) {
    }

    /**
     * Resets for every code and message; neither argument is read.
     */
    override fun sendEvent(code: Int, message: String) {
        WebViewBridge.reset()
    }

    override fun sendJsonEvent(code: Int, json: String) {
    }


    companion object {

        @JvmField
        var cachedTimeMillis: Long = 0L

        // Keeps only the chat frame of the stored decorations; null when there is none.
        @JvmStatic
        fun loadDecorations(): PersonalDecorationsData? {
            // A missing store entry returns null before any copy is made. The copy clears the
            // other two fields and keeps only chatFrame.
            val data = PersonalDecorationsStore().getDecorations() ?: return null
            val copied = data.copy(null, data.chatFrame, null)
            return if (copied.chatFrame != null) copied else null
        }

        @JvmStatic
        fun detectCountryCode(aContext: Context): String {
            try {
                // Tries the SIM country, then the network country, then the default locale, and
                // returns the first non-empty value. A null manager or any exception falls through
                // to the unscrambled fallback. Telephony codes are lowercase while Locale.country
                // is uppercase, so the case can differ by source.
                val telephonyManager = getTelephonyManager(aContext)
                if (telephonyManager != null) {
                    var country: String?
                    country = telephonyManager.simCountryIso
                    if (!TextUtils.isEmpty(country)) {
                        return country!!
                    }
                    country = telephonyManager.networkCountryIso
                    if (!TextUtils.isEmpty(country)) {
                        return country!!
                    }
                    country = Locale.getDefault().country
                    return if (TextUtils.isEmpty(country)) AppUtils.unscramble("") else country!!
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return AppUtils.unscramble("")
        }

        @OptIn(InternalComposeApi::class)
        @JvmStatic
        fun currentTheme(composer: Composer): TextStyles {
            composer.startReplaceableGroup(1740237593)
            val local = TextDefaults.localStyles
            AppUtils.unscramble("Cer>mtokg(ctpoli<rCi.g-:n#g)Ljeipotn9sutoaCc")
            // Reads TextDefaults.localStyles inside its own replaceable group; the cast assumes
            // the provided value is a TextStyles.
            val styles = composer.consume(local) as TextStyles
            composer.endReplaceableGroup()
            return styles
        }

        @OptIn(InternalComposeApi::class)
        @JvmStatic
        fun currentPalette(composer: Composer): NineLongValue {
            composer.startReplaceableGroup(112506503)
            val local = ColorPalette.PaletteLocal
            AppUtils.unscramble("Cer>mtokg(ctpoli<rCi.g-:n#g)Ljeipotn9sutoaCc")
            // Throws when no palette was provided above, since PaletteLocal has no default.
            // AppThemeProvider supplies it.
            val palette = composer.consume(local) as NineLongValue
            composer.endReplaceableGroup()
            return palette
        }

        @JvmStatic
        fun getTelephonyManager(context: Context): TelephonyManager? {
            var manager: TelephonyManager?
            try {
                // A null service or a failed cast also lands in the catch and yields null.
                manager = context.getSystemService(AppUtils.unscramble("phneo")) as TelephonyManager
            } catch (e: Exception) {
                e.printStackTrace()
                manager = null
            }
            return manager
        }


    }
}
