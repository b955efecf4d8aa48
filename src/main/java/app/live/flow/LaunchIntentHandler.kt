/*
 * After a short delay, switches the home tab to the request code. If the intent has the open key
 * extra, it removes that extra and posts a sub-tab event. It then posts a name event if a name
 * extra is present.
 */
package app.live.flow

import android.content.Intent
import app.events5.EventBus
import app.home.HomeActivity
import app.util3.AppUtils
import events.NameHolder
import events.SubTab
import events.SubTabEvent
import kotlinx.coroutines.delay

internal suspend fun handleLaunchIntent(service: HomeActivity, requestCode: Int, intent: Intent) {
    delay(200)
    service.tabController.switchTo(requestCode)

    if (!intent.hasExtra(AppUtils.unscramble("msa_bbniuta_"))) return

    val openKey = intent.getStringExtra(AppUtils.unscramble("msa_bbniuta_"))
    // The extra is removed before use, so handling the same intent again stops here.
    intent.removeExtra(AppUtils.unscramble("msa_bbniuta_"))
    if (openKey.isNullOrEmpty()) return

    delay(140)
    // An unmatched key falls back to SubTab.None instead of failing.
    val subTab = SubTab.entries.firstOrNull { it.key() == openKey } ?: SubTab.None
    EventBus.post(SubTabEvent(subTab))

    val enteredName = intent.getStringExtra(AppUtils.unscramble("mt_irad_banith")) ?: return
    delay(100)
    EventBus.post(NameHolder(enteredName))
}
