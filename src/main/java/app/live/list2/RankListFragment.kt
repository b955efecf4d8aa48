package app.live.list2

import android.view.View
import androidx.core.view.isVisible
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

/**
 * The rank tabs' first page (RankTabsFragment): the anchors by the coins of the gifts that they received, in the list
 * and empty views of CardListFragment's layout. An empty answer or a failed load shows the empty view.
 */
class RankListFragment : BaseFragment() {
    private val adapter = CardListAdapter()

    override fun getLayoutResId(): Int = R.layout.ov3

    override fun onViewCreated() {
        val list = rootView!!.findViewById<RecyclerView>(R.id.ihh)
        val emptyView = rootView!!.findViewById<View>(R.id.ihi)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        val model = ViewModelProvider(this)[LiveSessionModel::class.java]
        val request = FlowHolder(LiveApi.service.getRankList(FormBodyHolder.emptyFormBody), model.listData)
        request.error.observe(null, RefreshFlagSetter(model))
        request.launch(model.viewModelScope)
        model.listData.observeNonNull(this) { ranks ->
            model.emptyState.update(ranks.isEmpty())
            if (ranks.isNotEmpty()) adapter.setNewData(ArrayList<Any?>(ranks))
        }
        model.emptyState.observeNonNull(this) { empty ->
            list.isVisible = !empty
            emptyView.isVisible = empty
        }
    }
}
