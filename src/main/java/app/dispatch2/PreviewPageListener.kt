package app.dispatch2

import androidx.viewpager2.widget.ViewPager2
import app.home.live.ui.pages.profile.PreviewActivity

/**
 * Keeps the preview screen's current index and its "n/total" counter in step with the page
 * shown.
 */
class PreviewPageListener(private val activity: PreviewActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.currentIndex = position
        activity.counterText.text = "${position + 1}/${activity.mediaList.size}"
    }
}
