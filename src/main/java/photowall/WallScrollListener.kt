package photowall

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The photo wall's image loads follow its scrolling: while a fling settles, the pictures that
 * fly past are not requested; once the list is dragged or at rest, the held requests go on.
 */
class WallScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val requests = Glide.with(recyclerView)
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            requests.pauseRequests()
        } else if (requests.isPaused) {
            requests.resumeRequests()
        }
    }
}
