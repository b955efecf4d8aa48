package notice

import kotlinx.coroutines.CoroutineScope
import scopes.AppScopes

/**
 * The scope of the app's notification work (DatingApplication.applyCloudConfig launches the
 * notification channel setup in it): the application's own scope.
 */
object NoticeScope {
    val scope: CoroutineScope get() = AppScopes.appScope
}
