/*
 * When given a guide marked isShow, shows the rank guide popup and then stores a true flag in
 * KvStore.
 */
package app.game.actions

import app.storage.KvStore
import app.live.ui3.RankGuidePopup
import app.util3.unscramble
import com.normetra.app.live.lib_commons.model.GameRankGuideInfo

class RankGuideAction(private val owner: GameTabFragment) : (GameRankGuideInfo?) -> Unit {
    override fun invoke(guide: GameRankGuideInfo?) {
        // A null guide, or one with isShow false, shows nothing and leaves the stored flag
        // untouched.
        if (guide == null) return
        if (!guide.isShow) return

        val activity = owner.requireActivity()
        RankGuidePopup.show(activity, guide, "glab_eoymb".unscramble())

        val id = "sdekde_gomu_nw_ahegair".unscramble()
        KvStore.putValue(true, id)
    }
}
