/*
 * Shows the rank guide dialog when the received info asks for it and the host activity is still
 * alive, then stores a true flag in KvStore.
 */
package app.live.game

import com.normetra.app.live.lib_commons.model.GameRankGuideInfo
import app.util3.AppUtils
import rankguide.GameRankGuideDialog
import app.storage.ActivityUtils
import app.storage.KvStore

class GameRankGuideHandler(val host: GameRoomPanel) : Function1<GameRankGuideInfo?, Unit> {
    override fun invoke(data: GameRankGuideInfo?) {
        if (data?.isShow == true) {
            if (!ActivityUtils.isActivityDestroyed(host.host)) {
                GameRankGuideDialog.show(
                    host.host,
                    data,
                    AppUtils.unscramble("gp_aroamy_etomr")
                )

                // Written only after the dialog call, so nothing is stored when the data is null,
                // not marked to show, or the activity is destroyed.
                KvStore.putValue(true, AppUtils.unscramble("sdekde_gomu_nw_ahegair"))
            }
        }
    }
}
