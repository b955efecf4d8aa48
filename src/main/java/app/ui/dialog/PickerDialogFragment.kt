/*
 * Shows a bottom-anchored, full-height dialog that loads a list through GameRoomViewModel and
 * displays it in a RecyclerView. initViews finds the views, attaches the adapter and schedules a
 * one-minute timeout. onViewReady launches GamePlayListLoader in the view model's scope with the
 * argument string. Observers in initListeners pass list updates to the adapter and react to
 * loading and result states. On close, onDismiss hands resultChanged and the view model's
 * selectedUsers to onResult, and onDestroyView cancels any pending timeout.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.base.RecyclerItemClicks
import app.gameplay.GamePlayListLoader
import app.gameplay.GameRoomViewModel
import app.ui.list.TextItemAdapter
import app.util.WeakHandler
import app.util3.AppUtils
import app.util3.Logger
import app.util3.ViewClicks
import com.normetra.app.live.R
import kotlinx.coroutines.launch

class PickerDialogFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
        const val WHAT_TIMEOUT = 100
    }

    /**
     * Receives whether a result arrived and the selection at close; if it is left null, nothing is
     * reported.
     */
    var onResult: ((Boolean, Set<String>) -> Unit)? = null
    lateinit var recyclerView: RecyclerView
    lateinit var headerView: TextView
    var progressView: View? = null
    var footerView: View? = null
    val viewModel: GameRoomViewModel by viewModels()
    val adapter by lazy { TextItemAdapter() }
    override fun getLayoutResId(): Int = R.layout.p6l
    override fun getDimAmount(): Float = 0.0f
    /**
     * Only the resultState observer sets this, so a timeout or a plain close reports false.
     */
    var resultChanged = false
    /**
     * Reacts only to WHAT_TIMEOUT, by dismissing; any other message code is ignored.
     */
    val timeoutHandler = WeakHandler({
        when (it.what) {
            WHAT_TIMEOUT -> {
                dismiss()
            }
        }
    }, this)

    val argumentValue: String by lazy {
        arguments?.getString(AppUtils.unscramble("kidvyi_ele_")) ?: AppUtils.unscramble("")
    }

    override fun onSetup() {
        Logger.i(AppUtils.unscramble("CetihungeasDQooiloso"), AppUtils.unscramble("fflaOwDaot"))
    }

    override fun onViewReady() {
        val viewModel = viewModel
        viewModel.viewModelScope.launch(
            block = GamePlayListLoader(
                argument = argumentValue,
                viewModel = viewModel,
                false
            )
        )
    }

    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        timeoutHandler.removeMessages(WHAT_TIMEOUT)
        Logger.i(AppUtils.unscramble("CetihungeasDQooiloso"), AppUtils.unscramble("otieVswyoeDrn"))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss and reports the view model's selectedUsers as they stand at
        // close.
        onResult?.invoke(resultChanged, viewModel.selectedUsers)
        super.onDismiss(dialog)
    }

    override fun onViewsBound() {
        ViewClicks.setDebouncedClick(headerView, HeaderClickListener(this))

        RecyclerItemClicks.setOnItemClickListener(recyclerView, true, PickerItemClickListener(this))
    }

    override fun initViews() {
        contentView?.let {
            recyclerView = it.findViewById(R.id.ik0)
            headerView = it.findViewById(R.id.ik1)
            progressView = it.findViewById(R.id.ipz)
            footerView = it.findViewById(R.id.krf)
            it.findViewById<TextView>(R.id.j70)
        }
        recyclerView.adapter = adapter
        // 1000 * 60 ms is sixty seconds; if nothing dismisses the dialog sooner, the handler
        // closes it then.
        timeoutHandler.sendEmptyMessageDelayed(WHAT_TIMEOUT, 1000 * 60L)
    }

    override fun initListeners() {
        viewModel.listState.observe(this) {
            adapter.submitList(it)
        }
        viewModel.loadingState.observe(this) {
            // Every emission, whatever its value, dismisses the dialog returned by
            // getDialogInstance.
            getDialogInstance()?.dismiss()
        }
        viewModel.resultState.observe(this) {
            resultChanged = true
            getDialogInstance()?.dismiss()
            // The fragment also closes only when the pair's second field is true; otherwise it
            // stays open with resultChanged set.
            if (it.second) {
                dismiss()
            }
        }
    }
}
