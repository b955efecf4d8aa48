/*
 * True only while the wrapped fragment's pageSource() equals the literal live-video page marker.
 */
package app.live.audit

class IsLiveVideoPageProvider(private val viewModel: LiveWallFragment2) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.pageSource() == "live_video_page"
}
