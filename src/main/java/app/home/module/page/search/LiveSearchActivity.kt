package app.home.module.page.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.compose.ChatUtils
import app.diagnostics.RankType
import app.live.api.UserApi2
import app.live.audit2.LiveRoomController
import app.network3.RemoteServiceFactory
import app.util3.Logger2
import com.bumptech.glide.Glide
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.search.NewUserInfo
import kotlinx.coroutines.launch

/**
 * The live wall's user search (OpenLiveActivityOnClick starts it): a user id is looked up through
 * the server's user/search_user (UserApi2.searchUserByUid) and the users found are listed; a click
 * opens the user's page through the live room service (as LiveChatDialogFragment opens one; with the
 * rank type Default).
 */
class LiveSearchActivity : AppCompatActivity() {
    private val adapter = ResultAdapter()
    private lateinit var emptyView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_search_activity)
        emptyView = findViewById(R.id.live_search_empty)
        val results = findViewById<RecyclerView>(R.id.live_search_results)
        results.layoutManager = LinearLayoutManager(this)
        results.adapter = adapter
        val input = findViewById<EditText>(R.id.live_search_input)
        input.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(view.text.toString().trim())
                true
            } else {
                false
            }
        }
    }

    /** An empty id searches nothing; a failed request shows the empty text. */
    fun search(uid: String) {
        if (uid.isEmpty()) return
        lifecycleScope.launch {
            val users = try {
                val api = RemoteServiceFactory.getService(UserApi2::class.java, true, true)
                val result = api.searchUserByUid(uid)
                if (result.isSuccess) result.data.orEmpty() else emptyList()
            } catch (e: Exception) {
                Logger2.e("LiveSearchActivity", "search failed: $e")
                emptyList()
            }
            adapter.users = users
            adapter.notifyDataSetChanged()
            emptyView.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun openUser(user: NewUserInfo) {
        val uid = user.uid ?: return
        val controller = ChatUtils.getJointService(LiveRoomController::class.java)
        LiveRoomController.LiveRoomHelper.startUserInfo(controller, this, uid, RankType.Default)
    }

    inner class ResultAdapter : RecyclerView.Adapter<ResultAdapter.Holder>() {
        var users: List<NewUserInfo> = emptyList()

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val avatar: ImageView = view.findViewById(R.id.live_search_item_avatar)
            val name: TextView = view.findViewById(R.id.live_search_item_name)
            val uid: TextView = view.findViewById(R.id.live_search_item_uid)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.live_search_item, parent, false))

        override fun getItemCount(): Int = users.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val user = users[position]
            holder.name.text = user.nickname.orEmpty()
            holder.uid.text = user.uid.orEmpty()
            Glide.with(holder.avatar).load(user.avatar).into(holder.avatar)
            holder.itemView.setOnClickListener { openUser(user) }
        }
    }
}
