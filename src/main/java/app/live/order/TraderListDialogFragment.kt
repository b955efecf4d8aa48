/*
 * Bottom sheet that lists traders in a RecyclerView. When its view is created it either shows a
 * preset traders list or fetches one through PayRepository. For a fetch, TraderListResultHandler
 * writes the result into the adapter, emptyText and listContainer. listContainer also serves as a
 * retry target: tapping it hides it and fetches again. Choosing the "go_live" action in the list
 * goes through GoLiveDismissHandler and closes both the sheet and its activity.
 */
package app.live.order

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.events4.EventReporter
import app.main.home.ui.entry.WebPayActivity
import app.live.content.TraderListAdapter
import app.ui2.ViewHelper
import app.upload2.PayRepository
import app.storage.UiUtils
import app.util3.AppUtils
import app.util3.ViewClicks
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.TraderInfo

class TraderListDialogFragment : BottomSheetDialogFragment() {

    /**
     * The result handler shows this only while the adapter holds no traders. Tapping it starts a
     * new fetch.
     */
    lateinit var listContainer: LinearLayout
    lateinit var emptyText: TextView
    /**
     * Optional preset list, set before the sheet is shown. When it is non-empty it replaces the
     * network fetch.
     */
    var traders: List<TraderInfo>? = null
    lateinit var helpLink: TextView
    /**
     * Stays null if context was null in onViewCreated. Fetched or preset traders are then never
     * displayed.
     */
    var adapter: TraderListAdapter? = null
    lateinit var recyclerView: RecyclerView

    companion object {
        @JvmStatic
        fun trackShowImpressions(traderList: List<TraderInfo>) {
            if (traderList.isEmpty()) return
            EventReporter.reportRelease4Defaults(AppUtils.unscramble("show"), null, null, 14)
            val showIm = traderList.any { it.showIm }
            if (showIm) {
                EventReporter.reportReleaseEmpty(AppUtils.unscramble("show"))
            }
        }
    }

    fun fetchTraderList() {
        // goodsId comes from the fragment arguments, with a fixed fallback when the key is absent.
        val goodsId = arguments?.getString(AppUtils.unscramble("aidagnordm_")) ?: AppUtils.unscramble("")
        // With no FragmentActivity host, no fetch starts and TraderListResultHandler never runs.
        val host = activity as? FragmentActivity ?: return
        PayRepository.fetchTraderModel(host, true, goodsId, TraderListResultHandler(this@TraderListDialogFragment))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(BottomSheetShowListener(this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.ovt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.ite)
        listContainer = view.findViewById(R.id.i8o)
        emptyText = view.findViewById(R.id.tvEmpty)
        helpLink = view.findViewById(R.id.j_1)
        // Assigning flags replaces every existing paint flag, so anti-aliasing has to be turned on
        // again on the next line.
        helpLink.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        helpLink.paint.isAntiAlias = true
        ViewClicks.setDebouncedClick(helpLink) {
            WebPayActivity.Launcher.start(requireActivity(), WebPayActivity.PAGE_URL, false)
            EventReporter.reportRelease4Defaults(AppUtils.unscramble("clcki"), AppUtils.unscramble("help"), null, 12)
        }

        context?.let {
            // Adapter items report their action string back through GoLiveDismissHandler.
            adapter = TraderListAdapter(it, GoLiveDismissHandler(this))
            recyclerView.adapter = adapter
        }

        // The run branch executes only when traders is null or empty. The let block ends in a Unit
        // call, so it never yields null.
        traders?.takeIf { it.isNotEmpty() }?.let { cachedTraders ->
            val adapter = adapter
            adapter?.apply {
                traders.addAll(cachedTraders)
                notifyDataSetChanged()
            }

            // Preset data needs no retry target, so the container is hidden.
            ViewHelper.hide(listContainer)
            trackShowImpressions(cachedTraders)
        } ?: run {
            fetchTraderList()
        }

        listContainer.setOnClickListener(ClickDebounceListener(listContainer, this))
    }

    class ClickDebounceListener(
        private val view: View,
        private val fragment: TraderListDialogFragment
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            view.apply {
                isClickable = false
                UiUtils.setVisibleIfTrue(fragment.listContainer, false)
                fragment.fetchTraderList()
                // Clicks are re-enabled after 600 ms, which blocks repeated fetches from rapid
                // taps.
                postDelayed(ReenableClickRunnable(this), 600)
            }
        }

        class ReenableClickRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }
}
