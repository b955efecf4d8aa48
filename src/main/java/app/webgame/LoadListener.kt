package app.webgame

/** Told once how WebViewHolder.loadRoom ended: the game room's page loaded, or it failed. */
interface LoadListener {
    fun onSuccess()
    fun onError()
}
