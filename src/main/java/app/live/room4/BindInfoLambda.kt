/*
 * Ignores a null reward. Otherwise it shows the formatted daily coin count in the fragment's
 * countView. When the fragment has a statsStore, it also saves the whole reward as JSON in that
 * store's settings under a fixed key.
 */
package app.live.room4

import app.util.LongFormatter
import app.json.GsonHelper
import app.live.model4.DailyCoinReward
import app.live.prefs.EventBus
import util.AppUtils

class BindInfoLambda(private val fragment: FansRankFragment) : (DailyCoinReward?) -> Unit {
    override fun invoke(dailyCoin: DailyCoinReward?) {
        if (dailyCoin == null) return
        val text = LongFormatter.format(dailyCoin.displayDailyCoins)
        fragment.countView.setText(text)
        val statsStore = fragment.statsStore
        if (statsStore != null) {
            val json = GsonHelper.toJson(dailyCoin)
            (statsStore.settings as EventBus).putString(AppUtils.unscramble("frinka__ofsnna"), json)
        }
    }
}
