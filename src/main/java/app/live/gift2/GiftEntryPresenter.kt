/*
 * Controls the room's entry icon. bindView gets the RankViewModel and wires the icon's click
 * listener. observeLiveData fetches the game list and shows the icon only when the list has games.
 * That outcome is kept in hasGifts so VisibilityUpdater, driven by giftEvent, can hide the icon
 * while a snapshot has both a notice and a nickname, and restore it otherwise. bindView must run
 * before observeLiveData, which uses viewModel22 and giftIcon.
 */
package app.live.gift2

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.events4.EventReporter
import app.live2.LiveApi
import app.live.model4.GameListConfig
import app.gift.send.RankViewModel
import app.network3.RemoteServiceFactory
import app.storage.UiUtils
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.CoroutineStart
import room.presenter.BaseRoomPresenter

class GiftEntryPresenter(hostView: View, lifecycleOwner: LifecycleOwner) : BaseRoomPresenter(
    hostView,
    lifecycleOwner
) {
    private lateinit var viewModel22: RankViewModel
    lateinit var giftIcon: ImageView
    /**
     * Written from each game list result and read by VisibilityUpdater, so it stays false until a
     * list arrives.
     */
    var hasGifts: Boolean = false

    override fun bindView(rootView: View) {
        this.viewModel22 = ViewModelProvider(
            host!!,
        ).get(RankViewModel::class.java)
        this.giftIcon = rootView.findViewById<ImageView>(R.id.k1r).apply {
            setOnClickListener(EntryClickListener(this, this@GiftEntryPresenter))
        }
    }

    override fun observeLiveData() {
        val gameList = app.live.dispatch.toStateHolder(
            RemoteServiceFactory.getService(LiveApi::class.java, true, true).getGameList(AppUtils.unscramble("game"), viewModel.getRoomName(), null)
        )
        // The request is launched in the RankViewModel's viewModelScope, not in a scope of this
        // presenter.
        gameList.launch(viewModel22.viewModelScope, CoroutineStart.DEFAULT)
        gameList.data.observe(lifecycleOwner) {
            hasGifts = !(it as GameListConfig?)?.games.isNullOrEmpty()
            UiUtils.setVisibleIfTrue(giftIcon, !(it as GameListConfig?)?.games.isNullOrEmpty())
            // The show event is reported only when at least one game exists, which matches when
            // the icon is made visible.
            if (!(it as GameListConfig?)?.games.isNullOrEmpty()) {
                EventReporter.reportTimestamp(AppUtils.unscramble("show"), viewModel.statusCode.value.toString())
            }
        }

        viewModel.giftEvent.observe(lifecycleOwner, LiveDataObserverAdapter(VisibilityUpdater(this)))
    }

    override fun onRoomInfo(room: LiveRoomInfo) {
    }
}
