package app.lazy.jv

import app.gift.GiftRecord
import app.live.model.Result2
import app.meldelor.popup.GuideConfig
import app.meldelor.popup.GuideTip2

/**
 * The guide tips that the application's component hands out: the guide config of a scene, and the
 * gift guide of a room.
 */
interface GuideTipRepository {
    suspend fun fetchGuideConfig(scene: GuideTip2): Result2<GuideConfig>

    suspend fun fetchGuideTips(roomId: String, anchorId: String, mode: Int): Result2<GiftRecord>
}
