package listeners

import com.normetra.app.live.internal.activity.user.UserTopFansRankActivity
import utils.formatSeconds

/**
 * The value callback of the fans rank's countdown: each tick shows the seconds left, as m:ss or
 * h:mm:ss, in the rank type hint (the hint that only the type 0 rank shows).
 */
class GameSession(private val activity: UserTopFansRankActivity) : (Int) -> Unit {
    override fun invoke(secondsLeft: Int) {
        activity.rankTypeHint.text = formatSeconds(secondsLeft)
    }
}
