package app.picture

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/**
 * The parent job that the shared coroutine scopes are built on (CoroutineScopes, DispatchScope,
 * RecentSessionSync2, CameraSessionThread, AccountSyncManager's login scope).
 */
object PictureUtils {
    /**
     * A new job with no parent, under which one child's failure does not cancel its siblings.
     */
    @JvmStatic
    fun createEmptyConfig(): CompletableJob = SupervisorJob()
}
