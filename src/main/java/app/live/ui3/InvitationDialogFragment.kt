/*
 * Shows a full-screen dialog with a paged list of invitation entries loaded from
 * ContactRepository. bindViews finds the views and reads the source tag from the arguments. It
 * builds the adapter and ties load states to the refresh spinner and the empty or error text.
 * initViews collects a Pager flow into that adapter. InvitationPagingSource walks the server
 * results by a cursor it keeps itself, and the source tag goes into every event report.
 */
package app.live.ui3

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseDialogFragment2
import app.events4.EventReporter
import app.live.adapter.UserListAdapter
import app.live.model.Failure
import app.live.model.Result2
import app.live.model.Success
import app.live.model.RoomTimer
import app.live.model3.PackageBundle
import app.live.model3.PackagePurchase
import app.contact.ContactRepository
import relationmodel.RelationScene
import repository.RelationRepository
import app.util3.AppUtils
import app.util3.ViewClicks
import app.ui2.ViewHelper
import view.ScreenMetrics
import app.ui3.ImmediateReporter
import com.normetra.app.live.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 类名：InvitationDialogFragment
 * 描述：邀请弹窗
 */
class InvitationDialogFragment : BaseDialogFragment2() {

    /**
     * 列表加载
     */
    private lateinit var recyclerView : RecyclerView
    /**
     * These lateinit views and the adapter are assigned only in bindViews. Reading them before it
     * has run, or when rootView or context was null there, throws.
     */
    private lateinit var refreshLayout : SwipeRefreshLayout
    private lateinit var adapter : UserListAdapter
    private lateinit var placeholderView : View
    private lateinit var headerLayout : LinearLayout
    private lateinit var emptyText : TextView
    /**
     * Starts at the default and is replaced from the arguments in bindViews. The paging source
     * reads it each time the Pager creates a new source.
     */
    private var source = AppUtils.unscramble("branen")

    override fun initViews() {

        // Runs on lifecycleScope, so collection stops when the lifecycle is destroyed. The adapter
        // must be set by the time the first PagingData arrives.
        lifecycleScope.launch(Dispatchers.Main) {

            val config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 20
            )

            // The factory runs again on every invalidation, such as adapter.refresh(). Each new
            // source starts its cursor at 0.
            val invitationFlow = Pager(config) {
                InvitationPagingSource(ContactRepository.instance(), source)
            }.flow
            // collectLatest drops an unfinished submitData when a newer PagingData is emitted.
            invitationFlow.collectLatest {
                adapter.submitData(it)
            }
        }
    }


    override fun setupData() {
        // Debounced so repeated taps do not send several close reports before the dismiss takes
        // effect.
        ViewClicks.setDebouncedClick(placeholderView) {
            EventReporter.reportTransferDefaults(AppUtils.unscramble("clseo"), null, null, source, 6)
            dismissAllowingStateLoss()
        }
    }

    override fun bindViews() {
        rootView?.run {
            headerLayout = findViewById(R.id.i94)
            recyclerView = findViewById(R.id.i_6)
            refreshLayout = findViewById(R.id.iwy)
            emptyText = findViewById(R.id.jfk)
            placeholderView = findViewById(R.id.jsm)
        }
        // When the fragment has no context, the source, adapter and listeners are all skipped.
        context?.run {
            // 参数接收
            source = arguments?.getString(AppUtils.unscramble("kr_yfmeo")) ?: AppUtils.unscramble("branen")
            EventReporter.reportTransferDefaults(AppUtils.unscramble("sppoou_h_pw"), null, null, source, 6)
            // 初始化列表
            adapter = UserListAdapter(this, source) {
                // The label is needed because inside context?.run the receiver is the Context,
                // which is also what the adapter receives.
                this@InvitationDialogFragment.lifecycleScope.launch(Dispatchers.Main) {
                    ImmediateReporter.report(it)
                }
            }
            ViewHelper.setSize(headerLayout, ScreenMetrics.screenWidth, ScreenMetrics.screenHeight)
            recyclerView.adapter = adapter
            // A pull to refresh invalidates the current source and reloads from the first page
            // with a fresh cursor.
            refreshLayout.setOnRefreshListener { adapter.refresh() }
            adapter.run {
                // Runs on every load-state change. For example, refresh NotLoading, append at end
                // and itemCount 0 count as empty: the list is hidden and the text shows
                // R.string.smh. A refresh Error shows R.string.tmm instead.
                addLoadStateListener {
                    refreshLayout.isRefreshing = it.refresh is LoadState.Loading
                    val isEmptyList = (it.refresh is LoadState.NotLoading) && it.append.endOfPaginationReached && (itemCount == 0)
                    val willDisplayPlaceholder = (it.refresh is LoadState.Error) || isEmptyList
                    emptyText.visibility = if (willDisplayPlaceholder) View.VISIBLE else View.GONE
                    recyclerView.visibility = if (willDisplayPlaceholder) View.GONE else View.VISIBLE
                    emptyText.setText(if (it.refresh is LoadState.Error) R.string.tmm else R.string.smh)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.p55

    object Launcher {
        fun show(activity: FragmentActivity, source: String) {
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // Any dialog with the same tag is removed in the same transaction, so at most one is
            // added by this path.
            fragmentManager.findFragmentByTag(AppUtils.unscramble("xovihmegIaRDootil-ns"))?.let {
                transaction.remove(it)
            }
            val bundle = Bundle()
            InvitationDialogFragment().run {
                bundle.putString(AppUtils.unscramble("kr_yfmeo"), source)
                arguments = bundle
                transaction.add(this, AppUtils.unscramble("xovihmegIaRDootil-ns"))
                // Allowing state loss keeps the commit from throwing when the activity state was
                // already saved.
                transaction.commitAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window fills the screen and its own background is transparent, so only the layout is
        // visible.
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    /**
     * Page keys start at 1 and only count pages. The fetch position is nextCursor, which lives in
     * this instance.
     */
    class InvitationPagingSource (
        private val repository: RelationRepository ,
        private val source : String
    ) : PagingSource<Int, PackagePurchase>() {

        /**
         * After each successful load this becomes the owner's userId, or 0 when there is no owner.
         */
        var nextCursor = 0L

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PackagePurchase> {
            // A null key means the first load, which is treated as page 1.
            val currentPage = params.key ?: 1
            val delayTime = AppUtils.unscramble("")
            // Requests the next 20 entries from the cursor, which matches the Pager page size.
            val performance = repository.fetchIntimacyResponse(RoomTimer(nextCursor, 20L), delayTime, RelationScene.Invitation)
            return when(performance) {
                is Success<PackageBundle> -> {
                    if (currentPage == 1) {
                        // Reported only for the first page. The count is 0 when packages is null.
                        EventReporter.reportTransferDefaults(AppUtils.unscramble("lsswoi_ht"), (performance.value.packages?.size ?: 0).toString(), null, source, 4)
                    }
                    nextCursor = performance.value.owner?.userId ?: 0L
                    // Paging continues only while owner.active is true. For example, page 1 with
                    // an active owner gives nextKey 2, and inactive or missing gives null, which
                    // ends paging.
                    val nextPage = if (performance.value.owner?.active == true) currentPage + 1 else null
                    LoadResult.Page (
                        data = performance.value.packages ?: emptyList(),
                        prevKey = null, // Only paging forward.
                        nextKey = nextPage
                    )
                }
                else -> LoadResult.Error((performance as Failure<*>).cause)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, PackagePurchase>): Int? {
            val anchorPosition = state.anchorPosition ?: return null
            val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
            // prevKey is null on every page here, so this resolves to nextKey minus 1. For
            // example, an anchor page with nextKey 3 gives 2, and the last page gives null, so the
            // refresh starts at page 1.
            return anchorPage.prevKey?.plus(1)
                ?: anchorPage.nextKey?.minus(1)
        }

    }
}
