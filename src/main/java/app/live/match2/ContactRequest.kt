package app.live.match2

import androidx.lifecycle.Observer
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * MatchFragment's user list: new users join the pages; the first users found end the counter
 * and start the following count.
 */
class ContactRequest(private val fragment: MatchFragment) : Observer<List<UserInfo>?> {
    override fun onChanged(value: List<UserInfo>?) {
        if (value.isNullOrEmpty()) return
        val adapter = fragment.bannerAdapter ?: return
        adapter.items.addAll(value)
        adapter.notifyDataSetChanged()
        if (fragment.state == MatchFragment.STATE_INITIAL) {
            fragment.setState(MatchFragment.STATE_FOLLOWING)
        }
    }
}
