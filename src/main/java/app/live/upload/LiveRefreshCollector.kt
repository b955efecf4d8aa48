/*
 * Bridges a LiveData of refresh info into a coroutine by passing each non-null value to a
 * RefreshEmitter bound to the given view model and room params.
 */
package app.live.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import kotlinx.coroutines.flow.filterNotNull

/**
 * 把 LiveData 流适配成协程执行体的小收集器。
 */
internal class LiveRefreshCollector(
    private val refreshLiveData: LiveData<RefreshInfo<UserInfo>>,
    private val viewModel: LiveRoomViewModel,
    private val roomParams: RoomParams,
) {
    /**
     * Suspends until the calling coroutine is cancelled, and null values are dropped so the
     * emitter only ever sees a RefreshInfo.
     */
    suspend fun collect() {
        refreshLiveData.asFlow()
            .filterNotNull()
            .collect(RefreshEmitter(viewModel, roomParams))
    }
}
