/*
 * Shows a paged list of users for one category, with swipe-to-refresh and a message that replaces
 * the list when it is empty or failed. Each reload cancels the previous job and collects the
 * followList flow of a DrawEntry view model, scoped to the parent fragment, into a
 * UserListAdapter. The adapter's load-state callback drives the refresh spinner and decides
 * whether the list or the message is shown. Reloads come from initOthers, a pull to refresh, or an
 * event-bus ErrorWrapper with code 4169.
 */
package app.live.profile2

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseFragment
import app.decor.SpacingItemDecoration
import app.events5.Subscribe as BindEventBus
import app.live.features.ErrorWrapper
import org.greenrobot.eventbus.Subscribe
import com.normetra.lib.ralratia.RalraTia.ServiceLocator
import app.paging.LiveToolboxSwitchType
import app.paging.LoadStates
import app.storage.UiUtils
import user.UserInfoService
import app.live.item.UserListAdapter
import app.util3.AppUtils
import com.normetra.app.live.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import live.ui.callbacks.DrawEntry
import app.live.model4.UserProfile2

@BindEventBus
class FollowListFragment : BaseFragment() {

    /**
     * Scoped to the parent fragment, so any fragment under the same parent gets the same instance;
     * with no parent it is null and reloadData collects nothing.
     */
    val viewModel by lazy {
        parentFragment?.let { ViewModelProvider(it).get(DrawEntry::class.java) }
    }

    // UI Components
    var recyclerView: RecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var emptyText: TextView? = null

    // Loading job for coroutines
    private var loadJob: Job? = null

    // Category (stored in arguments)
    val category: String by lazy {
        // Read once, on first access; a missing argument falls back to a default.
        arguments?.getString(AppUtils.unscramble("li_dvei")) ?: AppUtils.unscramble("")
    }

    override fun initViews() {
        emptyText = rootView.findViewById(R.id.jfk)
        recyclerView = rootView.findViewById(R.id.kjo)
        refreshLayout = rootView.findViewById(R.id.kju)
    }

    override fun getLayoutId(): Int = R.layout.ov_

    override fun initListeners() {
        // Setup swipe to refresh
        refreshLayout?.setOnRefreshListener { reloadData() }
    }

    override fun initData() {
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                UiUtils.dpToPxInt(10),
                UiUtils.dpToPxInt(16),
                UiUtils.dpToPxInt(13),
                0,
                0,
                1
            )
        )

        // Setup RecyclerView with adapter; a member click opens that user's profile
        recyclerView?.adapter = UserListAdapter(context, { roomMember: UserProfile2 ->
            roomMember.uid?.let { userId ->
                ServiceLocator.getService(UserInfoService::class.java)
                    .openProfile(requireActivity(), userId)
            }
            Unit
        }).apply {
            // Example: a refresh Error with 5 items still hides the list and shows the error text,
            // because isError ignores itemCount, while Empty needs zero items and append's end
            // reached.
            setOnStateChanged { loadState: LoadStates ->
                val refreshState = loadState.refresh

                // Update loading state
                refreshLayout?.isRefreshing = refreshState == LiveToolboxSwitchType.Loading

                // Determine if empty
                val isEmpty = refreshState == LiveToolboxSwitchType.Empty
                        && loadState.append.endReached
                        && itemCount == 0

                // Determine if error
                val isError = refreshState == LiveToolboxSwitchType.Error

                // Update UI visibility
                emptyText?.let { UiUtils.setGoneIfFalse(it, isEmpty || isError) }
                recyclerView?.let { UiUtils.setGoneIfFalse(it, !isEmpty && !isError) }
                // Set even while hidden, so the right text is already in place the next time the
                // message appears.
                emptyText?.setText(if (isError) R.string.tmm else R.string.smh)

                Unit
            }
        }
    }

    override fun initOthers() {
        // Load initial data
        reloadData()
    }

    // EventBus event handling
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(roomEvent: ErrorWrapper) {
        when (roomEvent.code) {
            4169 -> {
                reloadData()
            }

            else -> {}
        }
    }

    // Cancels any running load and starts a new one for the current category
    fun reloadData() {
        // Cancelling first keeps two collections from submitting into the same adapter.
        loadJob?.cancel()
        // Tied to the view lifecycle, so the job ends when the view is destroyed; calling this
        // before the view exists throws.
        loadJob = viewLifecycleOwner.lifecycleScope
            .launch {
                val adapter = recyclerView?.adapter as? UserListAdapter ?: return@launch
                // collectLatest cancels the block for the previous value when the flow emits
                // again, so only the newest page data is submitted.
                viewModel?.followList(category)?.collectLatest { adapter.submitData(it) }
            }
    }
}
