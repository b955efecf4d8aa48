package photowall

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util3.ToastUtils

/**
 * The wall pages' observer of the load errors (RandomMatchListFragment, PhotoWallFragment): stops
 * the page's refresh spinner and shows the message, as the other list screens do with their view
 * model's errorMessage.
 */
class ErrorMessageObserver private constructor(private val refreshLayout: () -> SwipeRefreshLayout?) : Observer<String?> {
    constructor(owner: RandomMatchListFragment) : this({ owner.swipeRefreshLayout })

    constructor(owner: PhotoWallFragment) : this({ owner.swipeRefreshLayout })

    override fun onChanged(value: String?) {
        refreshLayout()?.isRefreshing = false
        if (value.isNullOrEmpty()) return
        ToastUtils.showShort(value)
    }
}
