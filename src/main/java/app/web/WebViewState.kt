package app.web

/**
 * Load state of a WebViewController's page: IDLE before a load, Loading once the page starts,
 * Success when it finishes without an error, Error after a resource error.
 */
enum class WebViewState {
    IDLE,
    Loading,
    Success,
    Error,
}
