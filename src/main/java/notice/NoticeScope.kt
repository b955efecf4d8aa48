package notice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The scope of the app's notification work (DatingApplication.applyCloudConfig launches the
 * notification channel setup in it); a failed job does not cancel the others.
 */
object NoticeScope {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())
}
