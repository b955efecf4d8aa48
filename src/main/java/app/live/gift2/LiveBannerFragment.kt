package app.live.gift2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.gift.send.LiveHomeViewModel
import app.storage.UiUtils
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.presenter.BaseRoomPresenter

/**
 * The live room's banner panel (LiveRoomPanelFragment builds it and
 * switches it, LiveRoomStatusCoroutine loads its banner list into [homeViewModel], the host's
 * home view model that the panel takes when it is attached).
 */
class LiveBannerFragment(view: View, lifecycleOwner: LifecycleOwner) :
    BaseRoomPresenter(view, lifecycleOwner) {

    /** The host's home view model; its bannerFlow receives the loaded banner list. */
    @JvmField
    var homeViewModel: LiveHomeViewModel? = null

    /** When the banner load started (set by LiveRoomStatusCoroutine). */
    @JvmField
    var loadStartTime: Long = 0L

    /** True while the panel may show itself again when the room info changes. */
    var forceRefresh: Boolean = true

    var bannerView: View? = null

    override fun onAttached() {
        homeViewModel = ViewModelProvider(host).get(LiveHomeViewModel::class.java)
        // The banner list loads once the room is partly opened, while the panel's owner lives.
        @Suppress("UNCHECKED_CAST")
        lifecycleOwner.lifecycleScope.launch(block = LiveRoomStatusCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun bindView(rootView: View) {
        bannerView = rootView.findViewById(R.id.banner)
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        if (forceRefresh) {
            updateVisibility(true)
        }
    }

    /** Shows or hides the banner view. */
    fun updateVisibility(shouldShow: Boolean) {
        bannerView?.let { UiUtils.setVisibleIfTrue(it, shouldShow) }
    }
}
