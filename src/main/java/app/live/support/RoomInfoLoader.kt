/*
 * Fetches a room's mic list by id and delivers it twice: as a 77835 event on the EventBus and then
 * to the caller's callback. An atomic loading flag, kept in step with the request state, makes
 * repeat calls return early while a fetch is running, unless force is set.
 */
package app.live.support

import app.events5.EventBus
import app.live.model4.QuataTixState
import app.live2.LiveApi
import app.network3.RemoteServiceFactory
import app.userdata.StateResult
import app.util3.Logger2
import app.util3.unscramble
import com.normetra.app.live.live.data.QuataTixUserInfo
import java.util.concurrent.atomic.AtomicBoolean
import app.flowstate.FlowHolder
import app.live.dispatch.toStateHolder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo

object RoomInfoLoader {
    val loading = AtomicBoolean(false)

    fun fetchRoomInfo(info: String, force: Boolean, callback: (List<QuataTixUserInfo>) -> Unit) {
        if (!force && loading.get()) return
        if (info.isEmpty()) {
            Logger2.e("cUelihktc".unscramble(), "meidosveclrai   irt re".unscramble())
            return
        }
        toStateHolder(RemoteServiceFactory.getService(
            LiveApi::class.java, true, true
        ).getMicList(info)).apply {
            launch(GlobalScope, CoroutineStart.DEFAULT)
            state.observe(null) { loading.set(it == FlowHolder.State.LOADING) }
            // The data is cast to LiveRoomInfo?. A null result or a null micList sends neither the
            // event nor the callback, and when both go out the event comes first.
            data.observe(null) { it as LiveRoomInfo?
                it?.micList?.run {
                    EventBus.postRequest(
                        StateResult(
                            77835,
                            QuataTixState(it.micUpdateAt, this)
                        )
                    )
                    callback(this)
                }
            }
        }
    }
}
