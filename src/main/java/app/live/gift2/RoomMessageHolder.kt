package app.live.gift2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.live.state.StateWrapper
import app.live.ui2.LiveGiftOverlay
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

/**
 * Feeds the room's floating gift overlay (GiftRoomFragment's path without FloatAnimController) with
 * the lucky-gift wins (StateWrapper) that FloatAnimController queues on its own path; the gift
 * broadcasts (event 4188) are MessageUser's, which GiftRoomFragment makes beside it.
 */
@app.events5.Subscribe
internal class RoomMessageHolder(
    rootView: View,
    lifecycleOwner: LifecycleOwner,
    private val overlay: LiveGiftOverlay
) : BaseRoomPresenter(rootView, lifecycleOwner) {

    override fun bindView(view: View) {}

    // The overlay itself resumes its queue when room info comes (LiveGiftOverlay.onRoomInfo).
    override fun onRoomInfo(info: LiveRoomInfo) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLuckyGift(event: StateWrapper) {
        overlay.enqueue(event.value)
    }
}
