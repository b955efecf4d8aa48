package media

import app.live.model.Result2
import app.live.proto.CallRebateStatus
import app.live.proto.CallRebateStatus2
import app.live.proto.InterestRebateQuery

/**
 * The call rebate status that the application's component hands out through MediaHolder.
 */
interface MediaSource {
    suspend fun load(): Result2<CallRebateStatus>

    /** Sends the rebate query (the bonus dialog's interest tags and scene) and returns the rebate's status. */
    suspend fun fetch(query: InterestRebateQuery): Result2<CallRebateStatus2>
}
