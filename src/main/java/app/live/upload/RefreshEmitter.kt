/*
 * Handles each refresh value by replacing the view model's wall state, then restarts the room load
 * job, but only while refreshing on the live video page.
 */
package app.live.upload

import androidx.lifecycle.viewModelScope
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 收到刷新信息后更新状态；在直播视频页刷新时重新启动加载任务。
 */
internal class RefreshEmitter(
    private val viewModel: LiveRoomViewModel,
    private val roomParams: RoomParams,
) : FlowCollector<RefreshInfo<UserInfo>> {
    override suspend fun emit(value: RefreshInfo<UserInfo>) {
        // The whole state is replaced, so cached, refreshing and error return to their defaults on
        // every value.
        viewModel.wallState.update {
            RefreshState(refresh = value)
        }

        if (value.isRefreshing && roomParams.pageSource == "live_video_page") {
            viewModel.lastRefreshedAt = System.currentTimeMillis()
            // Cancelling the previous load first leaves refreshJob tracking only the load started
            // by the latest refresh.
            viewModel.refreshJob?.cancel()
            viewModel.refreshJob = viewModel.viewModelScope.launch {
                viewModel.loadRoomJob()
            }
        }
    }
}
