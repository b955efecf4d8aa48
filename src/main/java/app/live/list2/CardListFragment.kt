/*
 * Fragment that shows a card list loaded from LiveApi. onViewCreated finds the views, gets a
 * LiveSessionModel and starts a FlowHolder that feeds the model's listData. It then observes
 * listData and emptyState, so it can fill the adapter and switch between the list and the empty
 * view. setupList attaches the layout manager and the adapter. The views and viewModel are
 * nullable vars set only in onViewCreated, and the handlers dereference viewModel with !!, so they
 * must not run before it.
 */
package app.live.list2

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.FormBodyHolder
import app.chat.filter.BaseFragment
import app.flowstate.FlowHolder
import app.live.adapters.CardListAdapter
import app.live.api2.LiveApi
import app.live.upload.LiveSessionModel
import app.live.upload.RefreshFlagSetter
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider

class CardListFragment : BaseFragment() {

    /**
     * Inflated on first access with no parent, which needs the fragment to have a context;
     * setupList adds it to the adapter as an extra view.
     */
    val emptyViewHolder: View by lazy { InflaterProvider.from(requireContext()).inflate(R.layout.m52, null, false) }

    val adapterHolder: Lazy<CardListAdapter> = lazy { CardListAdapter() }

    var recyclerView: RecyclerView ? = null

    var emptyView: ViewGroup? = null

    var viewModel: LiveSessionModel?= null

    override fun getLayoutResId(): Int {
        return R.layout.ov3
    }



    override fun onViewCreated() {
        recyclerView = rootView?.findViewById<RecyclerView>(R.id.ihh)
        emptyView = rootView?.findViewById<ViewGroup>(R.id.ihi)

        viewModel = ViewModelProvider(this@CardListFragment).get(LiveSessionModel::class.java)
        val flow = LiveApi.service.getCardList(FormBodyHolder.emptyFormBody)
        // FlowHolder joins the card-list request flow to listData; its error LiveData goes to a
        // RefreshFlagSetter built on the same model.
        val pager2 = FlowHolder(flow, viewModel!!.listData)
        pager2.error.observe(null, RefreshFlagSetter(viewModel!!))

        val scope = viewModel!!.viewModelScope
        // Launching in viewModelScope ties the load to the model's lifetime, not the view's.
        pager2.launch(scope)

        viewModel!!.listData.observeNonNull(this, ListResultHandler(this))
        viewModel!!.emptyState.observe(this, LoadingVisibilityHandler(this))
    }

    override fun setupList() {
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@CardListFragment.activity)
            adapter = adapterHolder.value
        }
        adapterHolder.value.addExtraView(emptyViewHolder, -1)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
