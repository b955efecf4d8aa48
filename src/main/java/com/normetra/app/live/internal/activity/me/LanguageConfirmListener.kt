/*
 * Applies the language row chosen in MyLanguageActivity when the confirm view is clicked. It reads
 * the entry at selectedIndex from the activity's adapter and sets its code as the default Locale.
 * It then saves the code in shared preferences and rebuilds the application's resourcesWrapper.
 * Finally it closes every activity on ActivityStack and starts SplashActivity fresh. The clicked
 * view stays unclickable while this runs and for 600 ms afterwards.
 */
package com.normetra.app.live.internal.activity.me

import android.content.res.Configuration
import android.view.View
import android.widget.TextView

import app.main.home.ui.entry.SplashActivity

import app.live.dispatch.getLanguage

import app.util3.AppUtils
import app.util3.ActivityStack

import app.webview2.WebViewResources

import com.normetra.app.live.DatingApplication

import java.util.Locale

class LanguageConfirmListener(
    private val target: TextView,
    private val activity: MyLanguageActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Locking clicks first stops repeated taps from starting a second switch before the
        // restart.
        target.isClickable = false

        if (activity.adapter.currentList.size > activity.selectedIndex) {
            val langEntry = activity.adapter.currentList[activity.selectedIndex]
            if (langEntry != null) {
                val code = langEntry.type
                // An entry with an empty type is skipped, so nothing is applied or saved for it.
                if (code.isNotEmpty()) {
                    // Switch Locale
                    val newLocale = Locale(code)
                    Locale.setDefault(newLocale)
                    val config = Configuration(activity.resources.configuration)
                    config.setLocale(newLocale)
                    activity.createConfigurationContext(config)

                    // Persist preference
                    activity.getSharedPreferences(AppUtils.unscramble("cnomom"), 0).edit()
                        .putString(AppUtils.unscramble("autgpraeeucnrgl_a_np"), code).apply()

                    // Rebuild resource wrapper
                    val appInstance = DatingApplication.instance
                    // The wrapper's locale comes from getLanguage on the application, read after
                    // the preference has been written.
                    val currentLang = getLanguage(appInstance)
                    val locale2 = Locale(currentLang)
                    Locale.setDefault(locale2)
                    val config2 = Configuration(appInstance.resources.configuration)
                    config2.setLocale(locale2)
                    val context = appInstance.createConfigurationContext(config2)
                    appInstance.resourcesWrapper = WebViewResources.create(context)

                    // Every open activity is finished before SplashActivity is started, so the new
                    // language applies to all screens from a clean start.
                    ActivityStack.finishAllActivities()
                    SplashActivity.Launcher.start(-1, DatingApplication.instance)
                }
            }
        }

        // This is reached whether or not a language was applied, so the lock lifts 600 ms after
        // each click.
        target.postDelayed(EnableClickRunnable(target), 600)
    }
}
