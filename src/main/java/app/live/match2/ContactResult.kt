package app.live.match2

import androidx.viewpager2.widget.ViewPager2
import app.live.upload.loadUserInfoList

/** MatchFragment's user pages: reaching the last loaded user asks for more users. */
class ContactResult(private val fragment: MatchFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val adapter = fragment.bannerAdapter ?: return
        if (position >= adapter.items.size - 1) {
            fragment.viewModel.loadUserInfoList()
        }
    }
}
