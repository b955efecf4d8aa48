package com.normetra.app.live.internal.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.collections.ItemActionHandler
import app.game.GameDetail
import app.game.GameLobbyListPage
import app.gift.send.RankViewModel
import app.lazy.content.ContentServiceHolder
import app.live.dispatch.CallbackAdapter
import app.live.model.Success
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.lib.scommon.Page
import com.squareup.wire.ProtoReader
import kotlinx.coroutines.launch
import okio.Buffer

/**
 * The games of one category of the game lobby (GameTabFragment's and the lobby list's category
 * clicks), four to a row, a page at a time. A click on a game refreshes its ranks and opens it
 * (ItemActionHandler kind 5); reaching the last row asks for the next page (CallbackAdapter).
 */
class GameCategoryDetailActivity : BaseActivity() {

    private lateinit var titleView: TextView
    private lateinit var gameList: RecyclerView
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { GameCategoryAdapter() }

    /** Refreshes the ranks of the game clicked, as the game tab does before it opens one. */
    val gameTracker by viewModels<RankViewModel>()
    private var groupId = AppUtils.unscramble("")
    private var groupName = AppUtils.unscramble("")

    /** Where the next page starts; null once the last page has come. */
    private var nextPage: Page? = Page(DEFAULT_PAGE.toLong())
    private var loading = false

    override fun getLayoutId(): Int = R.layout.game_category

    override fun initPresenter() {
        groupId = intent?.getStringExtra(EXTRA_GROUP_ID) ?: AppUtils.unscramble("")
        groupName = intent?.getStringExtra(EXTRA_GROUP_NAME) ?: AppUtils.unscramble("")
    }

    override fun onInitViews() {
        titleView = rootView.findViewById(R.id.category_title)
        gameList = rootView.findViewById(R.id.category_games)
        titleView.text = groupName
        gameList.layoutManager = GridLayoutManager(this, 4)
        gameList.adapter = adapter
    }

    override fun onInitListeners() {
        adapter.setOnItemClickListener(ItemActionHandler(this, 5))
        adapter.setOnLoadMoreListener(CallbackAdapter(this))
    }

    override fun onInitData() {
        loadMore()
    }

    /** Asks for the next page unless one is on its way or the last one has come. */
    fun loadMore() {
        val page = nextPage
        if (loading || page == null) return
        loading = true
        lifecycleScope.launch {
            val result = ContentServiceHolder.getInstance().getPageItem(groupId, page)
            loading = false
            if (result is Success) {
                val (games, replyPage) = readPage(result.value)
                adapter.addAll(games)
                // The reply's page gives the next offset; without one, or without more, paging ends.
                if (replyPage != null && replyPage.has_more) {
                    nextPage = Page(replyPage.offset)
                    adapter.loadMoreComplete()
                } else {
                    nextPage = null
                    adapter.loadMoreEnd(true)
                }
            } else {
                adapter.loadMoreComplete()
            }
        }
    }

    /**
     * The page's games and its paging state. GameLobbyListPage keeps every tag of the reply as an
     * unknown field, so they are read from there: the games under tag 1 and the page under tag 2.
     */
    private fun readPage(reply: GameLobbyListPage): Pair<List<GameDetail>, Page?> {
        val games = ArrayList<GameDetail>()
        var page: Page? = null
        val reader = ProtoReader(Buffer().write(reply.unknownFields))
        reader.forEachTag { tag ->
            when (tag) {
                1 -> games.add(GameDetail.ADAPTER.decode(reader))
                2 -> page = Page.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return games to page
    }

    object Launcher {
        @JvmStatic
        fun start(context: Context, groupId: String, groupName: String) {
            val intent = Intent(context, GameCategoryDetailActivity::class.java)
                .putExtra(EXTRA_GROUP_ID, groupId)
                .putExtra(EXTRA_GROUP_NAME, groupName)
            context.startActivity(intent)
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
        private const val EXTRA_GROUP_ID = "group_id"
        private const val EXTRA_GROUP_NAME = "group_name"
    }
}
