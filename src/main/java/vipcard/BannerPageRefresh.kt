package vipcard

import app.live.room.VipCardRefresh
import com.normetra.app.live.internal.activity.VipCardActivity
import kotlinx.coroutines.CoroutineScope

/** The card page's refresh for the banner's card at index (VipCardRefresh), run in the page's scope. */
class BannerPageRefresh(
    private val activity: VipCardActivity,
    private val index: Int,
    private val triggerClick: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VipCardRefresh(activity, index, triggerClick)
    }
}
