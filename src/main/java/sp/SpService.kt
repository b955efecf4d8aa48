package sp

import app.guide.EmptyMessage
import app.guide.GuideInfo
import app.guide.GuideRef
import app.guide.GuideStatus
import app.live.model.Result2

/**
 * The guide calls that the sign-in enter guide makes (loadFollowState, ShowEnterGuideJob): whether
 * a guide may show now, and the report that one was shown. guide.GuideRepository serves them.
 */
interface SpService {
    suspend fun fetchState(ref: GuideRef): Result2<GuideStatus>

    suspend fun showGuide(info: GuideInfo): Result2<EmptyMessage>
}
