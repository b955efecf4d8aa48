package app.ui.anim

import android.view.View

/** Shows and hides a floating entry on Home (LiveRoomPanel's entry view) with a short fade. */
object EntryAnimator {
    @JvmStatic
    fun showEntry(view: View?) {
        view ?: return
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(200L).start()
    }

    @JvmStatic
    fun hideEntry(view: View?) {
        view ?: return
        view.animate().alpha(0f).setDuration(200L).withEndAction { view.visibility = View.GONE }.start()
    }
}
