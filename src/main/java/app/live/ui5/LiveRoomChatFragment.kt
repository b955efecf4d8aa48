package app.live.ui5

import adapter.ChatMessage
import app.ui.list.ItemListAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.items.BannerItem
import app.live.model2.LiveRoomState
import app.live.room6.PrivateRoomBaseFragment
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.live.base_comm.BaseRoomParams
import com.normetra.app.live.live.view.VerticalMarqueeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The live room's chat area, added by the room fragments under R.id.ioh: the message list, the
 * marquee of names above it and the invite overlay that slides in now and then.
 * Messages come in through [eventFlow]; MessageListObserver adds them to the list and scrolls.
 */
class LiveRoomChatFragment : PrivateRoomBaseFragment() {

    @JvmField val logTag: String = LiveRoomChatFragment::class.java.simpleName

    @JvmField var messageList: RecyclerView? = null
    @JvmField var marqueeView: VerticalMarqueeView? = null
    @JvmField var overlayView: View? = null

    /** Set while the user drags the list, so new messages don't pull it to the end. */
    @JvmField var isScrolling = false

    /** Hides the overlay after it was shown; a swipe cancels it and hides the overlay at once. */
    @JvmField var idleTimerJob: Job? = null

    @JvmField val eventFlow = MutableSharedFlow<ChatMessage>(extraBufferCapacity = 64)

    @get:JvmName("adapterLazy")
    private val adapter by lazy { ItemListAdapter(requireActivity()) }

    fun getAdapter(): ItemListAdapter = adapter

    override fun getLayoutId(): Int = R.layout.fragment_live_room_chat

    override fun initViews() {
        val root = rootView
        messageList = root.findViewById<RecyclerView>(R.id.rv_room_chat).also { list ->
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    isScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING
                }
            })
        }
        marqueeView = root.findViewById(R.id.marquee_room_chat)
        overlayView = root.findViewById<View>(R.id.tv_room_chat_invite).also { overlay ->
            // Starts hidden off the right edge; showOverlayTemporarily slides it in.
            overlay.post {
                val hiddenX = overlay.width.toFloat()
                overlay.translationX = hiddenX
                overlay.setOnTouchListener(SwipeDismissTouchListener(this, overlay, hiddenX))
            }
        }
    }

    override fun initData() {
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = MessageListObserver(this, null) as suspend CoroutineScope.() -> Unit)
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = PeriodicRefreshLoop(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Adds a party room's banner row at the end of the list. */
    fun addBanner(item: BannerItem) {
        adapter.addMessage(isScrolling, item)
    }

    /**
     * RoomFragment hands the room's free space below its content (px, may be negative): the
     * message list keeps that much room at its bottom (the bottom margin).
     */
    fun adjustMessageListMargin(space: Int) {
        val list = messageList ?: return
        val params = list.layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = space
        list.layoutParams = params
    }

    override fun onDestroyView() {
        idleTimerJob?.cancel()
        messageList = null
        marqueeView = null
        overlayView = null
        super.onDestroyView()
    }

    companion object Factory {
        const val INITIAL_STATE = 0

        /** How long the overlay stays in before it slides out again. */
        const val OVERLAY_SHOW_MS = 5000L

        @JvmStatic
        fun newInstance(params: BaseRoomParams?): LiveRoomChatFragment {
            val fragment = LiveRoomChatFragment()
            val bundle = Bundle()
            bundle.putParcelable(AppUtils.unscramble("rdoato_am"), params)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * After a room state (RoomEventDispatcher: the marquee's names, the admin list) the list is
         * moved to its last row, its item count, unless the user drags it.
         */
        @JvmStatic
        fun updateMessageCount(state: LiveRoomState?, fragment: LiveRoomChatFragment) {
            val list = fragment.messageList ?: return
            if (state != null && !fragment.isScrolling) list.smoothScrollToPosition(fragment.adapter.itemCount)
        }

        /**
         * Slides the overlay in, and out again after [OVERLAY_SHOW_MS] unless a swipe hid it first.
         * Returns once the overlay is out again.
         */
        @JvmStatic
        suspend fun showOverlayTemporarily(fragment: LiveRoomChatFragment) {
            val view = fragment.overlayView ?: return
            val hiddenX = view.width.toFloat()
            view.animate().translationX(0f).setDuration(300L).start()
            val timer = fragment.viewLifecycleOwner.lifecycleScope.launch {
                delay(OVERLAY_SHOW_MS)
                view.animate().translationX(hiddenX).setDuration(300L).start()
            }
            fragment.idleTimerJob = timer
            timer.join()
        }
    }
}
