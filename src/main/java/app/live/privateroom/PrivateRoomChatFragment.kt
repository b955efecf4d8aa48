package app.live.privateroom

import adapter.ChatMessage
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gameplay.GameRoomViewModel
import app.live.room6.PrivateRoomBaseFragment
import app.pay.PayPageLauncher
import app.ui.list.ItemListAdapter
import com.normetra.app.live.R

/**
 * The private room's chat area, added by LiveRoomFragment3 under R.id.ioh: the call's message
 * list. A message added to [messageData] (CallResultHandler posts it to the main thread) shows at
 * the end of the list.
 */
class PrivateRoomChatFragment : PrivateRoomBaseFragment() {

    @JvmField val logTag: String = PrivateRoomChatFragment::class.java.simpleName

    /** Shown while a game play request runs (CallStateHandler). */
    val loadingDialog = lazy { PayPageLauncher.createLoadingDialog(requireContext()) }

    private val adapter by lazy { ItemListAdapter(requireActivity()) }

    /** The room activity's game state, which a game play request updates (CallStateHandler); null while detached. */
    val itemUpdateViewModel: GameRoomViewModel?
        get() = activity?.let { ViewModelProvider(it)[GameRoomViewModel::class.java] }

    /** The messages of the call so far, in the order they came; each one is also put on the list. */
    @JvmField val messageData = object : ArrayList<ChatMessage>() {
        override fun add(element: ChatMessage): Boolean {
            val added = super.add(element)
            if (isAdded) adapter.addMessage(false, element)
            return added
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_private_room_chat

    override fun initViews() {
        rootView.findViewById<RecyclerView>(R.id.rv_private_room_chat).also { list ->
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
        }
    }

    override fun initData() {
        // The list shows every message so far, also those that came while the view was away.
        adapter.submitList(messageData.takeLast(ItemListAdapter.MAX_ROWS))
    }

    override fun onDestroyView() {
        if (loadingDialog.isInitialized()) loadingDialog.value.dismiss()
        super.onDestroyView()
    }
}
