/*
 * Shows a bottom-anchored dialog that loads a game list from LiveApi. It fills a four-column grid
 * and, when the response carries function entrances, a horizontal row as well. Launcher.show
 * stores a position and an origin string in the arguments. The fragment reads these lazily: they
 * pick the list type for the request, are passed to the grid adapter, and feed the show event
 * logged in initViews. initListeners depends on initViews having run first, because initViews
 * assigns the lateinit RankViewModel and the lists that the result observer fills.
 */
package app.live.ui3

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EventBuilder
import app.base.BaseDialogFragment
import app.collections.ItemActionHandler
import app.gift.send.RankViewModel
import app.live.adapter.GameHorizontalAdapter
import app.live.adapter.GameListAdapter
import app.live.model4.GameListConfig
import app.live.room6.RoomStateHelper
import app.live.ui6.EventDispatcher
import app.live2.LiveApi
import app.network3.RemoteServiceFactory
import app.storage.UiUtils
import app.ui2.DialogHelper
import app.ui2.ViewHelper
import app.util3.StringDecoder2
import com.normetra.app.live.R
import com.normetra.app.live.tracking.EventParams
import kotlinx.coroutines.CoroutineStart
import app.log.Reporter.Defaults
import app.live.dispatch.toStateHolder

class GameListDialogFragment : BaseDialogFragment() {

    /**
     * Falls back to -1 when there are no arguments or the key is absent; Launcher.show always puts
     * it.
     */
    private val positionArg by lazy {
        arguments?.getInt(StringDecoder2.unscramble("rtoepo_ym"), -1) ?: -1
    }
    /**
     * This value is compared with "from_live" below; when there are no arguments it falls back to
     * a separate default string.
     */
    internal val fromArg by lazy {
        arguments?.getString(StringDecoder2.unscramble("from"), StringDecoder2.unscramble("")) ?: StringDecoder2.unscramble("floevr_im")
    }

    /**
     * Read once when the fragment is constructed, so a later room mode change does not alter the
     * list type requested.
     */
    internal val showAltTab: Boolean =
        RoomStateHelper.isSecondaryMode() || RoomStateHelper.isPrimaryMode()
    internal lateinit var viewModel: RankViewModel
    /**
     * Created without locking, which holds only while these adapters are touched on the main
     * thread, as the view callbacks here are.
     */
    private val gridAdapter by lazy(LazyThreadSafetyMode.NONE) {
        GameListAdapter(positionArg)
    }
    private val horizontalAdapter by lazy(LazyThreadSafetyMode.NONE) {
        GameHorizontalAdapter()
    }
    private lateinit var closeButton: ImageView
    private lateinit var gridList: RecyclerView
    private lateinit var horizontalList: RecyclerView

    override fun getWindowWidth(): Int = UiUtils.dpToPxInt(540)

    override fun getWindowHeight(): Int = LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0f

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getLayoutResId(): Int = R.layout.p67

    override fun initViews() {
        // Scoped to the activity, so the request launched in initListeners runs in a scope that
        // outlives this dialog.
        viewModel = ViewModelProvider(requireActivity()).get(
            RankViewModel::class.java
        )
        // The lateinit views are assigned only inside this block, so the lines below assume the
        // layout has been inflated.
        contentView?.run {
            gridList = findViewById(R.id.iuo)
            horizontalList = findViewById(R.id.iur)
            closeButton = findViewById(R.id.kyv)
        }
        gridList.layoutManager = GridLayoutManager(context, 4)
        gridList.adapter = gridAdapter
        horizontalList.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        horizontalList.adapter = horizontalAdapter
        val showValue = StringDecoder2.unscramble("show")
        // From the live room the position is logged instead, so position 3 gives source "3"; any
        // other origin logs the origin string itself.
        val source = if (fromArg == "from_live") {
            positionArg.toString()
        } else {
            fromArg
        }
        val event = EventBuilder(StringDecoder2.unscramble("glpmta__egesai"))
        EventParams.putTwoEntries("e_otncneaivt", event, showValue, "seorcu", source)
        Defaults.flush(event, false, 3)
    }

    override fun initListeners() {
        // Only a non-live origin outside both room modes selects the first key; every other case
        // selects the second.
        val listType = StringDecoder2.unscramble(
            if (fromArg != "from_live" && !showAltTab) "fioo_lltybagbn" else "game"
        )
        val roomId = RoomStateHelper.getCachedName()
        val task = toStateHolder(
            RemoteServiceFactory.create(LiveApi::class.java, true, true)
                .getGameList(listType, roomId, null)
        )
        task.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
        // Observed with this fragment as lifecycle owner, so updates stop once the dialog is
        // destroyed even though the request keeps its ViewModel scope.
        task.data.observe(this) { result: GameListConfig? ->
            if (result?.games.isNullOrEmpty()) {
                return@observe
            }
            result?.games?.let {
                gridAdapter.setNewData(it)
            }
            // Nothing here hides the row again, so once entrances arrive it stays visible.
            if (!result?.functionEntranceList.isNullOrEmpty()) {
                ViewHelper.makeVisible(horizontalList)
                horizontalAdapter.setNewData(result?.functionEntranceList)
            }
        }
        DialogHelper.notifyDismissed(task)
    }

    override fun onViewsBound() {
        closeButton.setOnClickListener(DismissAllowingClickListener(closeButton, this))
        gridAdapter.onItemClickListener = ItemActionHandler(
            this, 8
        )
        horizontalAdapter.onItemClickListener =
            EventDispatcher(this, 8)
        dismissCallback = {}
    }

    object Launcher {
        @JvmStatic
        fun show(manager: FragmentManager, position: Int, from: String) {
            val tag = StringDecoder2.unscramble("GeDgnaeiCorelmta")
            // A commit after state is saved would throw, and a fragment already under this tag
            // means the dialog is open, so both cases skip showing.
            if (manager.isStateSaved) return
            if (manager.findFragmentByTag(tag) != null) return
            val d = GameListDialogFragment()
            d.arguments = Bundle().apply {
                putInt(
                    StringDecoder2.unscramble("rtoepo_ym"),
                    position
                )
                putString(
                    StringDecoder2.unscramble("from"),
                    from
                )
            }
            d.show(manager, tag)
        }
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
