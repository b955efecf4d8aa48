/*
 * Fragment listing live rooms in a RecyclerView, with a separate container for the empty case.
 * onViewCreated looks up both views, obtains LiveSessionModel and starts a FlowHolder that loads
 * the room list into model.liveRooms. It observes liveRooms through ListUpdateHandler and
 * emptyState through RecyclerVisibilityToggle. initView attaches a linear layout manager and the
 * adapter, whose item clicks go to LiveRoomOpener.
 */
package app.live.list2

import adapter.LiveRoomAdapter
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.filter.BaseFragment
import com.normetra.app.live.R
import kotlinx.coroutines.CoroutineStart
import app.live.upload.FlagSetLambda
import app.live.upload.LiveSessionModel
import app.live.api2.LiveApi
import app.flowstate.FlowHolder
import app.api.FormBodyHolder
import app.ui2.DialogHelper

class PromoteActivityDialog : BaseFragment() {
    var recyclerView: RecyclerView? = null
    var container: ViewGroup? = null
    lateinit var viewModel: LiveSessionModel
    /**
     * Built on first access, so one adapter instance serves this fragment.
     */
    val adapterLazy = lazy { LiveRoomAdapter().apply { onItemClick = LiveRoomOpener(this@PromoteActivityDialog) } }

    override fun getLayoutResId() = R.layout.ov7

    override fun onViewCreated() {
        container = rootView?.findViewById(R.id.kgt)

        recyclerView = rootView?.findViewById(R.id.iuy)

        // ViewModelProvider(this) scopes the model to this fragment.
        val model = ViewModelProvider(this)[LiveSessionModel::class.java]
        viewModel = model

        val loader = FlowHolder(
            LiveApi.service.liveRoomList(FormBodyHolder.emptyFormBody),
            model.liveRooms
        )
        loader.error.observe(null, FlagSetLambda(model))
        // The load runs in viewModelScope, so it is cancelled when the view model is cleared.
        loader.launch(model.viewModelScope, CoroutineStart.DEFAULT)
        DialogHelper.notifyDismissed(loader)

        viewModel.liveRooms.observeNonNull(this, ListUpdateHandler(this))

        // Switches visibility between recyclerView and container.
        viewModel.emptyState.observe(this, RecyclerVisibilityToggle(this))
    }

    override fun initView() {
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapterLazy.value
    }

    companion object {
        const val initialPage = 0
    }
}
