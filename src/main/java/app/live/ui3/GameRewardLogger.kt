/*
 * Function object that ignores a null reward and otherwise logs it and posts it on the event bus
 * under code 4161.
 */
package app.live.ui3

import app.events5.EventBus
import app.live.features.ErrorWrapper
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.live.data.PlayGameAllRewardInfo

object GameRewardLogger : (PlayGameAllRewardInfo?) -> Unit {
    override fun invoke(rewardInfo: PlayGameAllRewardInfo?) {
        if (rewardInfo == null) return
        Logger2.d("WW", AppUtils.unscramble("rvercGeIcaa mrem taeegwideosdRRwfaenGue"))
        EventBus.post(ErrorWrapper(4161, rewardInfo))
    }
}
