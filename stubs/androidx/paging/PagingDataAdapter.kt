package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers

/**
 * Stand-in for paging-runtime's PagingDataAdapter (paging-runtime is served by no registry reached
 * here; paging-common is): a RecyclerView adapter over the pages of a PagingData, presented through
 * paging-common's PagingDataPresenter. Every page event redraws the list, so rows change without the
 * item animations that the real adapter's diffing gives; the diff callback is kept for that reason
 * only.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("unused") private val diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            notifyDataSetChanged()
        }
    }

    /** Shows pagingData's pages, and returns once the next PagingData replaces it or the caller is cancelled. */
    suspend fun submitData(pagingData: PagingData<T>) {
        presenter.collectFrom(pagingData)
    }

    /** The item at position (null for a placeholder); reading it lets paging load the pages near it. */
    protected fun getItem(position: Int): T? = presenter.get(position)

    override fun getItemCount(): Int = presenter.size

    /** Loads the list again from its first page. */
    fun refresh() {
        presenter.refresh()
    }

    /** listener gets the current load state now and each change after it. */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        presenter.addLoadStateListener(listener)
    }
}
