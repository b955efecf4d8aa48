package app.nearby

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The routes that the nearby list starts from a coroutine (NearbyListFragment's navigate event). */
object RouterConstant {
    object Service {
        /** Opens what LiveRouter.navigateToLiveAudienceList opens for [userInfo], on the main thread. */
        suspend fun onLiveAudienceListClick(context: Context, userInfo: Bundle) = withContext(Dispatchers.Main) {
            LiveRouter.navigateToLiveAudienceList(context, userInfo)
        }
    }
}
