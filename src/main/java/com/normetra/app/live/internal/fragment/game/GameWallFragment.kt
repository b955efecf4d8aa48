package com.normetra.app.live.internal.fragment.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.flowstate.FlowHolder
import app.game.actions.GameInfoClickAction
import app.gift.send.RankViewModel
import app.live.adapter.GameGridAdapter
import app.live.content.LiveUserAdapter
import app.live.dispatch.toStateHolder
import app.live.model4.GameListConfig
import app.live2.LiveApi
import app.network3.RemoteServiceFactory
import app.ui5.DispatchListener
import app.util3.AppUtils

/**
 * One page of the game tab: the games of the page's [From] (LiveApi.getGameList) in a strip, and
 * the game rooms in [listAdapter] (the wall's LiveUserAdapter, from [FragmentFactory]). A tapped
 * game is counted and opened (GameInfoClickAction); pulling the page down reloads it
 * (DispatchListener, kind 5). The ranks of the tapped game go through [rankViewModel], the
 * activity's RankViewModel.
 */
class GameWallFragment : Fragment() {

    /** Where the page is shown; its name is the request's from. */
    enum class From { GameGroup, MainAnchor }

    companion object {
        private const val ARG_FROM = "game_wall_from"

        @JvmStatic
        fun newInstance(from: From): GameWallFragment = GameWallFragment().apply {
            arguments = Bundle().apply { putString(ARG_FROM, from.name) }
        }
    }

    lateinit var rankViewModel: RankViewModel

    val listAdapter: LiveUserAdapter by lazy(FragmentFactory)

    private val gameAdapter by lazy { GameGridAdapter(from.ordinal) }

    private var refreshLayout: SwipeRefreshLayout? = null

    private var gameRequest: FlowHolder<GameListConfig>? = null

    val from: From
        get() = arguments?.getString(ARG_FROM)?.let { name -> From.values().firstOrNull { it.name == name } }
            ?: From.GameGroup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rankViewModel = ViewModelProvider(requireActivity())[RankViewModel::class.java]
        val context = inflater.context
        val games = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = gameAdapter
        }
        val rooms = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = listAdapter
        }
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(games, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(rooms, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        gameAdapter.clickListener = GameInfoClickAction(this)
        return SwipeRefreshLayout(context).apply {
            addView(column)
            setOnRefreshListener(DispatchListener(this@GameWallFragment, 5))
            refreshLayout = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reload()
    }

    override fun onDestroyView() {
        gameRequest?.cancel()
        refreshLayout = null
        super.onDestroyView()
    }

    fun setRefreshing(refreshing: Boolean) {
        refreshLayout?.isRefreshing = refreshing
    }

    /** Asks for the page's games again; the spinner stops when the answer or the failure comes. */
    fun reload() {
        gameRequest?.cancel()
        val request = toStateHolder(
            RemoteServiceFactory.create(LiveApi::class.java, true, true)
                .getGameList(AppUtils.unscramble("game"), "", from.name)
        )
        request.data.observe(viewLifecycleOwner) { config ->
            gameAdapter.setNewData(ArrayList(config?.games.orEmpty()))
        }
        request.state.observe(viewLifecycleOwner) { state ->
            if (state != FlowHolder.State.LOADING) setRefreshing(false)
        }
        request.launch(rankViewModel.viewModelScope)
        gameRequest = request
    }
}
