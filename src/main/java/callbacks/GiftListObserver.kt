package callbacks

import androidx.lifecycle.Observer
import com.normetra.app.live.internal.activity.user.UserGiftWallActivity
import com.normetra.app.live.lib_commons.model.user.UserGiftItem

/** Shows each gift list the page's view model receives in the page's gift wall. */
class GiftListObserver(private val activity: UserGiftWallActivity) : Observer<List<UserGiftItem>?> {
    override fun onChanged(value: List<UserGiftItem>?) {
        activity.adapter.setNewData(value)
    }
}
