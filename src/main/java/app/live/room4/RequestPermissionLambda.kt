package app.live.room4

import app.permissionrequest.PermissionRequester

class RequestPermissionLambda(private val presenter: LiveMusicPanel) : (() -> Unit) {
    override fun invoke() {
        // Asks only for tagName with request code 5007; results must be matched against that code.
        PermissionRequester.request(presenter.host, arrayOf(presenter.tagName), 5007)
    }
}
