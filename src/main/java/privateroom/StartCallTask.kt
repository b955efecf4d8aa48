package privateroom

import app.live.proto.PrivateRoomCallScene
import app.live.upload.PrivateRoomViewModel
import app.util3.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * ChatFragment's private room call when no picture-in-picture window has to close first: asks
 * the view model for the call to [targetId] from the IM chat, as the other branch of
 * startPrivateRoomCall does after marking the window closing. (The continuation parameter is that
 * of the coroutine form the caller uses.)
 */
class StartCallTask(
    val targetId: String,
    val viewModel: PrivateRoomViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.createCall(
            targetId,
            PrivateRoomCallScene.PRIVATE_ROOM_CALL_SCENE_IM,
            AppUtils.unscramble("fcotar_hm")
        )
    }
}
