/*
 * Shows search results in a vertical list that grows page by page. initData binds the view model,
 * the list views and the adapter. initListeners wires load-more and user clicks. initOthers
 * observes the results, appending each page and ending paging when a page is empty or missing.
 */
package app.live.ui5

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collections.ItemActionHandler
import app.gift.send.PkSearchViewModel
import app.live.adapter.SearchResultAdapter
import app.live.room6.PrivateRoomBaseFragment
import app.util3.AppUtils
import com.normetra.app.live.R

class LiveListFragment : PrivateRoomBaseFragment() {
	
	private lateinit var emptyView: TextView
	internal lateinit var searchViewModel: PkSearchViewModel
	internal var searchKeyword = AppUtils.unscramble("")
	internal var lastQuery = AppUtils.unscramble("")
	private lateinit var recyclerView: RecyclerView
	private val adapter by lazy { SearchResultAdapter() }
	internal var currentPage = 1

	override fun getLayoutId() = R.layout.ow2

	override fun initViews() {
	}

	override fun initListeners() {
		// This reads recyclerView, so initData must already have assigned it, or the lateinit
		// access throws.
		adapter.setOnLoadMoreListener(ItemActionHandler(this, 9), recyclerView)
		adapter.onUserClick = ShowMessageAction(this)
	}

	override fun initData() {
		searchViewModel = ViewModelProvider(this).get(PkSearchViewModel::class.java)
		recyclerView = rootView.findViewById(R.id.ita)
		emptyView = rootView.findViewById(R.id.j58)

		recyclerView.layoutManager = LinearLayoutManager(requireActivity())
		recyclerView.adapter = adapter
	}
	
	override fun initOthers() {
		searchViewModel.searchResults.observeData(viewLifecycleOwner) {
				if (it != null) {
					it.list?.let {
						adapter.addData(it)
						adapter.loadMoreComplete()
						// An empty page still completes the current load, then marks the end of
						// paging.
						if (it.isEmpty()) adapter.loadMoreEnd(true)
					} ?: kotlin.run {
						adapter.loadMoreEnd(true)
					}
				}
			}

		// An error ends paging with false, unlike the true passed when the data runs out.
		searchViewModel.searchResults.observeError {
			adapter.loadMoreEnd(false)
		}
	}
}
