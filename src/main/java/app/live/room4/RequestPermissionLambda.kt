/*
 * Requests the single permission named by the panel's tagName for the host, with request code
 * 5007.
 */
package app.live.room4

import permissionrequest.requestMultiplePermissions

class RequestPermissionLambda(private val presenter: LiveMusicPanel) : (() -> Unit) {
    override fun invoke() {
        requestMultiplePermissions(presenter.host, arrayOf(presenter.tagName), 5007)
    }
}
