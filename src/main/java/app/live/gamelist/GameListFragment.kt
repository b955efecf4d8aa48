/*
 * Bottom-anchored dialog that lists games in a four-column grid. initListeners starts a remote
 * game-list request in the RankViewModel's scope, and GameListUpdater receives its results.
 * Clicking an item pushes a jump event into the activity-scoped TimerViewModel, logs the click and
 * dismisses the dialog. The column count, game id and role come from the arguments and are read
 * lazily. initListeners relies on initViews having already assigned liveViewModel.
 */
package app.live.gamelist

import app.data.UserSession
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EventBuilder
import app.live2.LiveApi
import app.live.dispatch.toStateHolder
import app.base.BaseDialogFragment
import kotlinx.coroutines.CoroutineStart
import app.gift.send.RankViewModel
import app.gift.send.TimerViewModel
import app.live.adapter.GameGridAdapter
import app.log.Reporter
import app.log.Logs
import app.network3.RemoteServiceFactory
import app.ui2.DialogHelper
import app.util3.TextDecoder
import com.normetra.app.live.R
import com.normetra.app.live.tracking.EventParams

class GameListFragment : BaseDialogFragment() {

    var listViewModel: TimerViewModel? = null

    lateinit var liveViewModel: RankViewModel

    /**
     * A missing arguments bundle or key falls back to -1, which is handed to GameGridAdapter
     * unchanged.
     */
    internal val columnCount by lazy {
        arguments?.getInt(TextDecoder.decode("rtoepo_ym"), -1) ?: -1
    }

    private val gameId by lazy {
        arguments?.getString(TextDecoder.decode("kidvyi_ele_")) ?: TextDecoder.decode("")
    }

    private val role by lazy {
        arguments?.getString(TextDecoder.decode("rroelo_om")) ?: TextDecoder.decode("")
    }

    lateinit var recyclerView: RecyclerView

    /**
     * Held as a Lazy so the adapter, and the read of columnCount, happen only on first use.
     */
    internal val gameAdapterLazy = lazy {
        GameGridAdapter(columnCount)
    }

    private val adapter by gameAdapterLazy

    var hasLoaded = false

    override fun onViewReady() {
        sendEvent(TextDecoder.decode("show"), TextDecoder.decode(""))
    }

    override fun getLayoutResId(): Int {
        return R.layout.p66
    }

    override fun onViewsBound() {
        // The jump id is updated and then triggered on the activity-scoped view model, so the host
        // screen sees the choice after this dialog closes. dismissAllowingStateLoss avoids an
        // IllegalStateException if the host's state is already saved.
        adapter.clickListener = {
            listViewModel?.mJumpGameId?.update(JumpGameEvent(gameId = it.gameId))
            listViewModel?.mJumpGameId?.trigger()
            sendEvent("click", it.gameId.orEmpty())
            dismissAllowingStateLoss()
        }
        dismissCallback = DismissOnCloseAction(this)
    }

    override fun initViews() {
        listViewModel = ViewModelProvider(requireActivity())[TimerViewModel::class.java]

        liveViewModel = ViewModelProvider(requireActivity())[RankViewModel::class.java]

        //实例化游戏游戏列表

        contentView?.let { v ->
            recyclerView = v.findViewById(R.id.iun)
            // The grid span is fixed at 4. columnCount goes only to the adapter.
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            recyclerView.adapter = adapter
        }
    }

    override fun initListeners() {
        //虽然还没有数据但也需要开始监听
        val viewModel = liveViewModel
        // The request is wrapped as a state holder and launched in the RankViewModel's
        // viewModelScope. It therefore keeps running after this dialog closes and is cancelled
        // only when that view model is cleared. Results are observed with this fragment as
        // lifecycle owner.
        val state = toStateHolder(
            RemoteServiceFactory.create(LiveApi::class.java, true, true)
                .getGameList(TextDecoder.decode("game"), gameId, TextDecoder.decode("s_pniurwe"))
        )
        state.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
        state.data.observe(this, GameListUpdater(this))
        DialogHelper.notifyDismissed(state)
    }

    /**
     * Logs a single event with the action and game id, plus the user type and the role argument,
     * and flushes it through the default logger.
     */
    fun sendEvent(action: String, gameId: String) {
        val type = UserSession.getUserType()
        val value = role
        val builder = EventBuilder(TextDecoder.decode("s_gppn_eae_ueiwmgra"))
        EventParams.putTwoEntries("e_otncneaivt", builder, action, "type", gameId)
        EventParams.putTwoEntries("role", builder, type, "rroelo_om", value)
        Logs.Defaults.flush(builder, false, 3)
    }

    /**
     * The window wraps its width, fills the height, uses no dim and sits at the bottom.
     */
    override fun getWindowWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getWindowHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDimAmount() = 0f

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

}
