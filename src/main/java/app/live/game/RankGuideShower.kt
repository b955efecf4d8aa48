/*
 * Observes the rank guide fetched by LiveGamePanel. When info.isShow is true and the host activity
 * is valid, it shows RankGuidePopup and stores the KvStore flag that LiveGamePanel checks, which
 * stops further guide requests.
 */
package app.live.game

import app.live.ui3.RankGuidePopup
import app.storage.ActivityUtils
import app.storage.KvStore
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.GameRankGuideInfo

class RankGuideShower(val host: LiveGamePanel) :
    Function1<GameRankGuideInfo?, Unit> {
    override fun invoke(p1: GameRankGuideInfo?) {
        p1?.let { info ->
            if (info.isShow) {
                if (!ActivityUtils.isInvalid(host.host)) {
                    RankGuidePopup.show(host.host, info,
                        AppUtils.unscramble("giemleav")
                    )
                    KvStore.putValue(true, AppUtils.unscramble("sdekde_gomu_nw_ahegair"))
                }
            }
        }
    }
}
