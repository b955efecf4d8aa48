/*
 * Suspending start step for the match page. It reads the room id from the fragment's arguments,
 * logs it, waits two seconds, and then launches one task in a view model's scope. ExperienceCall
 * scenes fetch a random match through liveViewModel. Every other scene, a null scene included,
 * reloads the key for the room through roomViewModel.
 */
package app.live.gift

import androidx.lifecycle.viewModelScope
import app.common.logPrefixed
import app.live.upload.FetchRandomMatchCoroutine
import app.live.upload.ReloadKeyTask
import app.util3.Logger
import app.util3.StringDecoder
import com.normetra.app.live.lib_commons.model.pay.EventScene
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun callStart(fragment: MeetMatchFragment) {
    // Missing arguments or a missing key fall back to a decoded default string, so the reload task
    // gets that value in place of a real id.
    val roomId: String = fragment.arguments?.getString(StringDecoder.decode("arcganoTh")) ?: StringDecoder.decode("")

    logPrefixed("ar hgo at:c n", roomId, Logger, StringDecoder.decode("MSrnhaantFcemtagc"))

    // The delay runs in the caller's coroutine, so cancelling that coroutine during the wait
    // launches neither task.
    delay(2000)
    if (fragment.eventScene == EventScene.ExperienceCall) {
        val viewModel = fragment.liveViewModel
        viewModel.viewModelScope.launch(block = FetchRandomMatchCoroutine(viewModel, null))
    } else {
        val viewModel = fragment.roomViewModel
        viewModel.viewModelScope.launch(block = ReloadKeyTask(viewModel, roomId, null))
    }
}
