package app.home.live.ui.pages.profile

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.ImageView
import adapters.NearbyAdapter
import app.base.BaseActivity
import app.dispatch2.ClearIconVisibilityWatcher
import app.dispatch2.SearchEditorActionListener
import app.live.upload.UserListViewModel2
import app.ui3.ConfigHolder
import com.normetra.app.live.R
import form.input.FormClickHandler

/**
 * The user search page that its listeners act on: the keyboard's search action
 * (SearchEditorActionListener) submits the text typed in contentEditText, the clear icon shows
 * while there is text (ClearIconVisibilityWatcher) and empties the box (FormClickHandler kind 3),
 * the users found are listed page by page (userList, the next page as the list reaches its end)
 * and a row opens that user (ConfigHolder kind 1). The rows are the user rows of NearbyAdapter.
 */
class ChatInputPanel : BaseActivity() {
    companion object {
        /** The first page of a search (UserListViewModel2 starts at page 1). */
        const val INITIAL_PAGE = 1
    }

    lateinit var contentEditText: EditText
    lateinit var clearIcon: ImageView
    lateinit var userList: UserListViewModel2

    /** The query that the shown pages belong to; the next page is loaded for it. */
    @JvmField
    var currentRoomId: String? = null

    private val adapter = NearbyAdapter()
    private var page = INITIAL_PAGE

    override fun getLayoutId(): Int = R.layout.user_search_panel

    override fun onInitViews() {
        contentEditText = rootView.findViewById(R.id.user_search_input)
        clearIcon = rootView.findViewById(R.id.user_search_clear)
        val list = rootView.findViewById<RecyclerView>(R.id.user_search_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        userList = ViewModelProvider(this)[UserListViewModel2::class.java]
        contentEditText.setOnEditorActionListener(SearchEditorActionListener(this))
        contentEditText.addTextChangedListener(ClearIconVisibilityWatcher(this))
        clearIcon.setOnClickListener(FormClickHandler(this, 3))
        adapter.setOnItemClickListener(ConfigHolder(this, 1))
        adapter.setOnLoadMoreListener {
            page++
            userList.loadUsers(currentRoomId, false)
        }
        userList.liveData.observe(this) { users ->
            if (users == null) {
                adapter.loadMoreEnd(false)
                return@observe
            }
            if (page == INITIAL_PAGE) adapter.setNewData(users) else adapter.addAll(users)
            if (userList.hasMore.value == true) adapter.loadMoreComplete() else adapter.loadMoreEnd(false)
        }
    }

    /** Searches the typed text from its first page; blank text searches nothing. */
    fun submitSearch() {
        val query = contentEditText.text.toString().trim()
        if (query.isEmpty()) return
        currentRoomId = query
        page = INITIAL_PAGE
        userList.loadUsers(query, true)
    }
}
