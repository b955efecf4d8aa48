/*
 * Shows a list of user profiles and reloads it each time the page becomes visible. initViews reads
 * the arguments and builds the adapter around a RoomJoinHandler, and initData wires that adapter
 * and the list views. onVisibilityShown then requests the shared users for the view model's chat
 * and switches between the list and a text view depending on the result.
 */
package app.live.ui5

import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.decor.SpacingItemDecoration
import app.gift.send.ChatTypeViewModel
import app.live.model4.SourceInfo
import app.live.model4.UserProfile4
import app.live.dispatch.toStateHolder
import app.storage.UiUtils
import app.ui2.DialogHelper
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import kotlinx.coroutines.CoroutineStart

/**
 * 按类型展示用户列表，列表为空或加载失败时显示提示文字
 */
class ChatListFragment : BaseFragment() {

    private var recyclerView: RecyclerView? = null
    private var emptyView: TextView? = null
    /**
     * Built in initViews and read in initData, so initViews must run first or the lateinit access
     * throws.
     */
    private lateinit var adapter: UserListAdapter

    val viewModel: ChatTypeViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.ow5
    }

    override fun initViews() {
        val type = arguments?.getString(AppUtils.unscramble("type"))?.let { rawValue ->
            SourceInfo.values().find { it.value == rawValue }
        } ?: SourceInfo.RECENT_CHAT

        val roomId = arguments?.getString(AppUtils.unscramble("role")) ?: AppUtils.unscramble("anideeuc")

        // getInt returns 0 for a missing key, so -1 appears only when there is no arguments Bundle
        // at all.
        val position = arguments?.getInt(AppUtils.unscramble("rtoepo_ym")) ?: -1
        val type2 = arguments?.getInt(AppUtils.unscramble("rmtoeo__epmdyo"))?.let { value ->
            RoomModeType.fromValue(value)
        } ?: RoomModeType.MODE_NONE

        // context!! throws if the fragment is not attached at this point.
        adapter = UserListAdapter(context!!, emptyList(), RoomJoinHandler(this, type, position, type2, roomId))
    }

    override fun initListeners() {
    }

    override fun initData() {
        emptyView = view?.findViewById(R.id.jfk)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.itk)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                UiUtils.dpToPxInt(10), 0,
                UiUtils.dpToPxInt(10),
                UiUtils.dpToPxInt(10), 0
            )
        )

        // onVisibilityShown touches this field null-safely, so it skips the list while the field
        // is still unset.
        this.recyclerView = recyclerView
    }

    override fun initOthers() {
    }

    override fun onVisibilityShown() {
        super.onVisibilityShown()

        val viewModel = viewModel
        val chatType = viewModel.chatType.value
        // Each call builds a new state holder from the chat id and the chat type read at that
        // moment, so a later type change only takes effect on the next showing or reload.
        val stateHolder = toStateHolder(viewModel.settings.getShareUsers(viewModel.chatId, chatType))
        DialogHelper.notifyDismissed(stateHolder)
        stateHolder.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
        // The error and data observers give the list and the text view opposite visibility flags,
        // and both replace the adapter's items and redraw the whole list.
        stateHolder.error.observe(viewLifecycleOwner) { _ ->
            emptyView?.let { UiUtils.setGoneIfFalse(it, true) }
            recyclerView?.let { UiUtils.setGoneIfFalse(it, false) }
            emptyView?.setText(R.string.tmm)
            adapter.items = emptyList()
            adapter.notifyDataSetChanged()
        }
        stateHolder.data.observe(viewLifecycleOwner) { userList: List<UserProfile4>? ->
            val isEmpty = userList.isNullOrEmpty()
            recyclerView?.let { UiUtils.setGoneIfFalse(it, !isEmpty) }
            emptyView?.let { UiUtils.setGoneIfFalse(it, isEmpty) }
            if (isEmpty) {
                emptyView?.setText(R.string.smh)
            }
            adapter.items = userList ?: emptyList()
            adapter.notifyDataSetChanged()
        }
    }

    /** Requests the list again, as each showing of the page does. */
    fun reload() = onVisibilityShown()

    companion object {
        const val INVALID_INDEX = 0
    }
}
