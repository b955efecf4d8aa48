/*
 * Drives a two-button bar from the view model's gift event stream. bindView finds the root and
 * both buttons and gives each a click listener that also receives this presenter. observeLiveData
 * then shows or hides each part as snapshots arrive and stores the values the listeners read
 * later.
 */
package app.live.gift2

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import common.StringDecoder2
import app.room.model.RoomSnapshot
import room.presenter.BaseRoomPresenter
import app.storage.UiUtils

/**
 * Shows the left and right buttons depending on which parts of the room's
 * event data are present, and keeps their values for the click listeners.
 */
class LiveRoomActionBar(
    view: View,
    lifecycleOwner: LifecycleOwner
) : BaseRoomPresenter(view, lifecycleOwner) {

    lateinit var root: ConstraintLayout
    lateinit var leftButton: ImageView
    lateinit var rightButton: ImageView

    /**
     * Assigned only in the observer, so reading it before the first non-null snapshot throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bannerText: String
    var lastTimestamp: Long = 0
    var pollInterval: Long = 0

    override fun bindView(view: View) {
        root = view.findViewById(R.id.k8d)
        leftButton = view.findViewById(R.id.i7m)
        rightButton = view.findViewById(R.id.kww)

        leftButton.setOnClickListener(DebouncedClickListener(leftButton, this))
        rightButton.setOnClickListener(CooldownClickListener(rightButton, this))
    }

    override fun onRoomInfo(info: LiveRoomInfo) {}
    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.giftEvent.observe(lifecycleOwner) { event: RoomSnapshot? ->
            event?.let {
                val notice = event.notice
                val message = event.nickname
                // A null snapshot changes nothing. The bar stays visible while either the nickname
                // or the notice is present, so it hides only when both buttons hide.
                UiUtils.setVisibleIfTrue(root, message != null || notice != null)
                UiUtils.setVisibleIfTrue(leftButton, message != null)
                UiUtils.setVisibleIfTrue(rightButton, notice != null)
                // With no notice the timestamp drops back to 0 instead of keeping the previous
                // snapshot's value.
                lastTimestamp = notice?.timestamp ?: 0L
                bannerText = message?.value ?: StringDecoder2.unscramble("")
            }
        }
    }
}
