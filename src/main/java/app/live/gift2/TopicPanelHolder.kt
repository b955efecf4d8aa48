/*
 * Room presenter for the topic icon. A debounced click on the icon posts FlagHolder(true) on the
 * event bus. FlagHolder events handled on the main thread set its visibility, hiding the icon when
 * enabled is true and showing it when false. The room info callback is left empty, so only these
 * events change the icon.
 */
package app.live.gift2

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.live.FlagHolder
import app.events5.EventBus
import app.events5.Subscribe as RegisterEventBus
import app.storage.UiUtils
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

@RegisterEventBus
class TopicPanelHolder(itemView: View, lifecycleOwner: LifecycleOwner) : BaseRoomPresenter(itemView, lifecycleOwner) {
    private var icon: ImageView? = null

    override fun bindView(itemView: View) {
        val iconView = itemView.findViewById<ImageView>(R.id.i1x)
        icon = iconView
        ViewClicks.setDebouncedClick(iconView, ShowTopicAction)
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenTopicPanelEvent(event: FlagHolder) {
        // Events arriving before bindView, or when the icon view was not found, are ignored.
        val view = icon ?: return
        UiUtils.setVisibleIfTrue(view, !event.enabled)
    }

    /**
     * A stateless singleton, so one instance serves the click on every holder.
     */
    object ShowTopicAction : Function1<View, Unit> {
        override fun invoke(view: View) {
            EventBus.post(FlagHolder(true))
        }
    }
}
