package com.normetra.app.live.internal.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.GameBannerAdapter
import app.adapter.BaseAdapter
import app.base.BaseActivity
import app.diagnostics.RankType
import app.lazy.gift.GiftServiceHolder
import app.live.model.Success
import app.live.proto2.LiveRoomPage
import app.live.proto2.UserInfo2
import app.offline.resource.OfflineResourceWorker
import com.normetra.app.live.R
import kotlinx.coroutines.launch

/**
 * The game wall (the game tab's banner hint, and a pull past the end of its wall row): the live rooms
 * of the game lobby scene, three to a row, whose first part the tab's row shows. A tap on a room
 * opens it, as a tapped room does from the tab's row.
 */
class GameWallActivity : BaseActivity() {

    private lateinit var roomList: RecyclerView
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { GameBannerAdapter() }

    override fun getLayoutId(): Int = R.layout.game_wall

    override fun onInitViews() {
        roomList = rootView.findViewById(R.id.wall_rooms)
        roomList.layoutManager = GridLayoutManager(this, 3)
        roomList.adapter = adapter
    }

    override fun onInitListeners() {
        adapter.onItemClick = BaseAdapter.OnItemClickListener { list, _, position ->
            val room = list.getItem(position) as? UserInfo2 ?: return@OnItemClickListener
            OfflineResourceWorker.launchDownload(this, room.uid, RankType.LiveRoom)
        }
    }

    override fun onInitData() {
        lifecycleScope.launch {
            // A failed request leaves the wall empty.
            val result = GiftServiceHolder.getInstance().fetchLobbyScene()
            if (result is Success<*>) {
                adapter.setNewData((result.value as LiveRoomPage).list.toMutableList())
            }
        }
    }
}
