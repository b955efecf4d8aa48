package app.live.audit

import account.RewardRepository
import app.live.model4.RankPopup
import app.util3.Logger2 as Logger
import app.util3.StringDecoder2
import kotlinx.coroutines.CoroutineScope
import logging.LogHelper

/**
 * The live wall's reward claim for a rank popup that targets this user (LiveWallFragment launches
 * it after showing the reward dialog), as GameTabFragment.showDialogFor claims it: the popup's id
 * (a null id is sent as an empty string) goes to RewardRepository.claimRewards and the outcome is
 * logged under the wall's tag.
 */
class RankRoomCallback(private val info: RankPopup) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = RewardRepository.claimRewards(info.popId ?: StringDecoder2.decode(""))
        val tag = StringDecoder2.decode("LrrnGaiptFeemvugo")
        LogHelper.logWithSuffix(
            StringBuilder().append(StringDecoder2.decode("relmieav godo ") + info.popId).append(' '),
            StringDecoder2.decode(if (result.isSuccess) "seedccu" else "fdalei"),
            Logger,
            tag,
        )
    }
}
