package app.ui.chat.search.panel.view

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.search.SearchUserAdapter
import app.base.BaseActivity
import app.chat.compose.ChatUtils
import app.chat.failure.ActionRunnable
import app.chat.failure.ViewStateCoroutine
import app.device.AppUtils
import app.diagnostics.RankType
import app.live.audit2.LiveRoomController
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.search.NewUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.ChatViewModel

/**
 * The user search screen: a user id typed in searchInput (the keyboard's search action, or the
 * title's tap) is looked up through the view model, the users found are listed with
 * SearchUserAdapter, and emptyLayout shows while there are none; a row opens the user's page, the
 * close button closes the screen. ActionRunnable's kind 0, which onInitViews runs, wires the views.
 */
class ChatPanel : BaseActivity() {
    lateinit var searchInput: EditText
    lateinit var titleView: TextView
    lateinit var closeButton: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var emptyLayout: LinearLayout

    @JvmField
    val adapterLazy: Lazy<SearchUserAdapter> = lazy { SearchUserAdapter() }

    @JvmField
    val viewModelLazy: Lazy<ChatViewModel> = lazy { ViewModelProvider(this)[ChatViewModel::class.java] }

    override fun getLayoutId(): Int = R.layout.chat_search_panel

    override fun onInitViews() {
        searchInput = rootView.findViewById(R.id.chat_search_input)
        titleView = rootView.findViewById(R.id.chat_search_title)
        closeButton = rootView.findViewById(R.id.chat_search_close)
        recyclerView = rootView.findViewById(R.id.chat_search_results)
        emptyLayout = rootView.findViewById(R.id.chat_search_empty)
        recyclerView.layoutManager = LinearLayoutManager(this)
        ActionRunnable(this, 0).run()
    }

    /** The status bar's height: the screen draws under it, so the search row starts below it. */
    fun getInputOffset(): Int = with(AppUtils) { getStatusBarHeight() }

    /** Looks the typed user id up; an empty one searches nothing. */
    fun search() {
        val uid = searchInput.text.toString().trim()
        if (uid.isNotEmpty()) viewModelLazy.value.search(uid)
    }

    /** Lists the users found; with none the empty layout shows in the list's place. */
    class ObserverSetup(private val panel: ChatPanel) : (List<NewUserInfo>?) -> Unit {
        override fun invoke(users: List<NewUserInfo>?) {
            panel.adapterLazy.value.submitList(users.orEmpty())
            if (users.isNullOrEmpty()) {
                panel.recyclerView.visibility = View.GONE
                panel.emptyLayout.visibility = View.VISIBLE
            } else {
                panel.lifecycleScope.launch(block = ViewStateCoroutine(panel, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /** Hands each value of the results to its block. */
    class ObserverWrapper(private val block: (List<NewUserInfo>?) -> Unit) : Observer<List<NewUserInfo>?> {
        override fun onChanged(value: List<NewUserInfo>?) = block(value)
    }

    class TitleClick(private val panel: ChatPanel) : (View) -> Unit {
        override fun invoke(view: View) = panel.search()
    }

    /** A row opens the user's page through the live room service. */
    class ItemClick(private val panel: ChatPanel) : (View, Int) -> Unit {
        override fun invoke(view: View, position: Int) {
            val uid = panel.adapterLazy.value.getItem(position)?.uid ?: return
            val controller = ChatUtils.getJointService(LiveRoomController::class.java)
            LiveRoomController.LiveRoomHelper.startUserInfo(controller, panel, uid, RankType.Default)
        }
    }

    class CloseClick(private val panel: ChatPanel) : (View) -> Unit {
        override fun invoke(view: View) = panel.finish()
    }

    /** The keyboard's search action runs the search; other actions are left to the field. */
    class EditorAction(private val panel: ChatPanel) : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
            panel.search()
            return true
        }
    }
}
