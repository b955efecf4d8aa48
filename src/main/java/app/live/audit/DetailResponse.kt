package app.live.audit

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.filter.BaseFragment
import app.lazy.room.RoomServiceHolder
import app.live.dispatch.MultiActionCallback
import app.live.model.Success
import app.live.proto.PrivateRoomCallScene
import app.live.upload.PrivateRoomViewModel
import app.util3.StringDecoder
import app.work.util.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo
import com.normetra.app.live.live.intimate.PrivateRoomActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One private-room theme's page in LiveTabFragment's pager (ThemePagerAdapter makes one per theme,
 * with the theme and the page source as arguments): the theme's rooms from the private room
 * service, reloaded a minute after scrolling stops (ScrollIdleListener). A tap on a room
 * (MultiActionCallback kind 3) asks for a call to it once the permission is held, and the answered
 * call opens the private room, as ChatFragment's calls do.
 */
class DetailResponse : BaseFragment() {
    companion object {
        const val FLAG = 0
    }

    private val viewModel by viewModels<PrivateRoomViewModel>()

    val roomAdapter = ThemeRoomAdapter()

    /** The uid of the room last tapped, as text. */
    @JvmField
    var selectedRoomId: String = StringDecoder.unscramble("")

    /** Set while the permission request of a tap is open; the call is asked for on return. */
    @JvmField
    var awaitingPermission = false

    /** ScrollIdleListener's idle ticker, cancelled when a scroll starts. */
    @JvmField
    var refreshJob: Job? = null

    private val theme: PrivateRoomThemeInfo? by lazy {
        arguments?.getParcelable(StringDecoder.unscramble("ptlsriwiaa_aetrlvpla_s_m"))
    }

    private val source: String by lazy {
        arguments?.getString(StringDecoder.unscramble("from")) ?: StringDecoder.unscramble("")
    }

    override fun getLayoutId(): Int = R.layout.fragment_private_room_list

    override fun bindViews() {
        rootView?.findViewById<RecyclerView>(R.id.private_room_list)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = roomAdapter
            it.addOnScrollListener(ScrollIdleListener(this))
        }
        roomAdapter.setOnItemClickListener(MultiActionCallback(this, 3))
    }

    override fun observeViewModel() {
        viewModel.roomStatusLiveData.observeAll(viewLifecycleOwner) { list ->
            roomAdapter.setNewData(ArrayList(list?.rooms.orEmpty()))
        }
        viewModel.callInfoLiveData.observeAll(viewLifecycleOwner) { info ->
            if (info != null) {
                PrivateRoomActivity.Launcher.start(requireActivity(), info, false)
            }
        }
    }

    override fun loadData() {
        loadRooms()
    }

    /** Asks the service for the theme's rooms; a failed request keeps the list as it is. */
    fun loadRooms() {
        lifecycleScope.launch {
            val result = RoomServiceHolder.getInstance().fetchThemeInfo(viewModel.roomTimer, theme?.themeType)
            if (result is Success) {
                viewModel.roomStatusLiveData.update(result.value)
            }
        }
    }

    /** Asks for a call to the selected room; the answer opens it (observeViewModel). */
    fun openRoom() {
        viewModel.createCall(selectedRoomId, PrivateRoomCallScene.PRIVATE_ROOM_CALL_SCENE_NONE, source)
    }

    override fun onResume() {
        super.onResume()
        if (awaitingPermission) {
            awaitingPermission = false
            if (AppUtils.hasAllPermissions(requireActivity(), StringDecoder.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"))) {
                openRoom()
            }
        }
    }
}
