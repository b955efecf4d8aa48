/*
 * Steps through fileList one path at a time. Each playNext publishes the path at
 * currentPlayingIndex to currentPlaying and advances the index. At the end of the list it launches
 * a load coroutine instead.
 */
package app.gift.send

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.live.model.RoomTimer
import app.livedata.StringValue
import app.util3.AppUtils
import app.util3.Logger2
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class PlaybackViewModel: ViewModel() {

    val fileList = ArrayList<String>()
    val currentPlaying = StringValue(null)

    val timer = RoomTimer()
    var currentPlayingIndex = 0

    fun playNext(){
        // An index equal to size means every file was played. Nothing is published, and the index
        // is not reset here.
        if(currentPlayingIndex == fileList.size || fileList.isEmpty()){
            Logger2.d(AppUtils.unscramble("PtmPVoiosieeperTlvadileoRnMaw"),
                AppUtils.unscramble("gxodcRmiiNcTgoTste mltmentmttRieneedpeeocLe")
            )
            viewModelScope.launch(block = RoomListLoadCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            return
        }

        val path = fileList.getOrNull(currentPlayingIndex)

        path?.let { currentPlaying.update(it) }

        Logger2.d(AppUtils.unscramble("PtmPVoiosieeperTlvadileoRnMaw"),
            AppUtils.unscramble("gxodcTPiten tiecowsNmnoeTl=ptmeeniooRit") + currentPlayingIndex + AppUtils.unscramble(",el=itt") + path
        )
        currentPlayingIndex +=1
    }
}
