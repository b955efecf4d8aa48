/*
 * Holds a private room's state as observable values and runs call creation. loadPrivateRoom reads
 * the cached themes on the IO dispatcher and publishes them back on the caller's context.
 * createCall reports a start event, asks RoomServiceHolder for the call status, then publishes the
 * call info on success, or a failure code and toast for network errors, and reports every failure
 * other than cancellation. The other observable values are not written in this class.
 */
package app.live.upload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.diagnostics.CallStateHolder
import calls.CallSource
import app.live.model.Failure
import app.live.model.RoomTimer
import app.live.model.Success
import app.live.proto.PriceSlot
import app.live.proto.PrivateRoomCallScene
import app.livedata.BooleanValue
import app.livedata.ObservableValue
import app.lazy.room.RoomServiceHolder
import app.live.model.Result2
import app.report.RoomCallReporter
import app.storage.UiUtils
import app.util3.StringDecoder
import app.util3.ToastUtils
import app.util3.AppResources.getAppString
import com.normetra.app.live.R
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo
import com.normetra.app.live.data.model.privat.PrivateRoomPriceSetting
import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo
import com.normetra.lib.wire.publish.NetException
import com.normetra.app.live.lib_commons.helper.AppResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.PrivateRoomList
import java.util.concurrent.CancellationException

class PrivateRoomViewModel : ViewModel() {

    /**
     * Set only on a successful call, with startTs and linkId stamped onto the returned object.
     */
    val callInfoLiveData = ObservableValue<PrivateRoomCallInfo?>(null)

    /**
     * Receives the code of a NetException from createCall.
     */
    val retryAfterLiveData = ObservableValue<Long?>(null)
    val priceSettingLiveData = ObservableValue<PrivateRoomPriceSetting?>(null)

    val roomStatusLiveData = ObservableValue<PrivateRoomList?>(null)
    val walletInfoLiveData = ObservableValue<PriceSlot?>(null)
    /** Whether the peer's private room entry shows in the chat (privateroom.LoadEntryTask sets it). */
    val entryState = ObservableValue<privateroomapi.EntryInfo?>(null)

    val loadingState = BooleanValue(null)

    /** 私人房主题  */
    val themeListLiveData = ObservableValue<MutableList<PrivateRoomThemeInfo>?>(null)

    val roomTimer = RoomTimer(0L, 0L, 31)

    /**
     * Publishes the private room themes (LiveTabFragment's tabs) that the live config cached, read
     * off the main thread; a cache that cannot be read publishes null.
     */
    suspend fun loadPrivateRoom() {
        val themes = withContext(Dispatchers.IO) { AppResourceUtils.getPrivateRoomThemes() }
        // filterIsInstance drops elements of other types, and a null cache publishes null.
        themeListLiveData.setValue(themes?.filterIsInstance<PrivateRoomThemeInfo>()?.toMutableList())
    }


    fun createCall(
        roomId: String,
        type: PrivateRoomCallScene,
        roomSessionId: String
    ) {

        // Taken before the coroutine starts, so startTs marks the createCall call itself, before
        // the report and the fetch.
        val callStartTime = System.currentTimeMillis()
        viewModelScope.launch {
            // The decoded prefix, then the current milliseconds, then "_" and the room id. For
            // example, room "88" at 1700 ms gives the prefix followed by "1700_88". The same id
            // tags both reports and the call info.
            val linkId = (StringDecoder.decode("p_r") + System.currentTimeMillis()
                .toString() + "_" + roomId)
            // The start event has an empty targetId and is sent before the status request.
            RoomCallReporter.reportCallEvent(
                StringDecoder.decode("s_aarvlp_tciatrelt"), json = UiUtils.buildJson {
                    it.addProperty(StringDecoder.decode("li_dnki"), linkId)
                    it.addProperty(StringDecoder.decode("stthriade_wguo_"), roomId)
                },
                targetId = StringDecoder.decode(""), source = roomSessionId,
                scene = StringDecoder.decode("PTOLLLIRAEEEC_RMOVLL_RRO__AAC")
            )
            val result: Result2<PrivateRoomCallInfo> = RoomServiceHolder.getInstance()
                .fetchCallStatus(roomId, type, CallSource.current())
            // A success with a null value publishes null, and the stamps are applied only to a
            // non-null value.
            if (result is Success) {
                callInfoLiveData.setValue(result.value?.apply {
                    startTs = callStartTime
                    this.linkId = linkId
                })
            }
            // A network failure publishes its code and shows a toast. It then also reaches the
            // next check, so it is reported as a failure too.
            if (result is Failure<*> && result.cause is NetException) {
                retryAfterLiveData.setValue((result.cause as NetException).getCode())
                ToastUtils.showShortText(getAppString(R.string.tmm))
            }

            // Any failure except cancellation sets muted back to false and reports the cause's
            // message, which becomes the text "null" when the message is absent.
            if (result is Failure<*> && result.cause !is CancellationException) {
                CallStateHolder.getInstance().apply {
                    muted.set(false)
                }
                // Unlike the start event, the failure report uses roomId as targetId.
                RoomCallReporter.reportCallEvent(
                    StringDecoder.decode("s_etdaraflti"), json = UiUtils.buildJson {
                        it.addProperty(StringDecoder.decode("li_dnki"), linkId)
                        it.addProperty(StringDecoder.decode("erorr"), result.cause.message.toString())
                    },
                    targetId = roomId, source = roomSessionId,
                    scene = StringDecoder.decode("PTOLLLIRAEEEC_RMOVLL_RRO__AAC")
                )
            }
        }
    }
}
