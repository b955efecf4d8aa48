package app.live.ui3

import app.gameplay.PrivateRoomViewModel
import app.live.viewmodel.RoomInfoLoader
import app.util3.Logger2
import app.util3.StringDecoder
import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo
import kotlinx.coroutines.launch

class ResetRoomStateHandler(
        private val state: PrivateRoomViewModel
) : (PrivateRoomThemeInfo) -> Unit  {
    override fun invoke(settings: PrivateRoomThemeInfo) {
        // The counters are cleared before the loader is launched, so it runs on the reset values.
        state.duration.elapsed = 0L
        state.currentStep = 0

        Logger2.d(StringDecoder.decode("PtwleovMaeeidiVr"),StringDecoder.decode("rPsegetae"))
        kotlin.jvm.internal.kg_2.sc(state).
        launch(block = RoomInfoLoader(state, false))
    }
}
