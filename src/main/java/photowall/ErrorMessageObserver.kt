package photowall

import androidx.lifecycle.Observer
import app.util3.ToastUtils

/**
 * RandomMatchListFragment's observer of the load errors: stops the refresh spinner and shows the
 * message, as the other list screens do with their view model's errorMessage.
 */
class ErrorMessageObserver(private val owner: RandomMatchListFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        owner.swipeRefreshLayout?.isRefreshing = false
        if (value.isNullOrEmpty()) return
        ToastUtils.showShort(value)
    }
}
