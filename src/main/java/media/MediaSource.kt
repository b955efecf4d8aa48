package media

import app.live.model.Result2
import app.live.proto.CallRebateStatus

/**
 * The call rebate status that the application's component hands out through MediaHolder.
 */
interface MediaSource {
    suspend fun load(): Result2<CallRebateStatus>
}
