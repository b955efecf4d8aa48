package muser

import app.live.model.Result2
import app.live.model.firstReply
import app.model5.RequestOptions
import app.muser.ActionConfigList
import app.muser.ActionStreamService
import app.muser.SceneList
import com.normetra.lib.scommon.RPCReason

/**
 * The muser source that the application's component builds over the muser RPC service (the one
 * service of the muser package; the remote source of index 30 is built over it too).
 */
class MuserRepository(@JvmField val service: ActionStreamService) : MuserSource {

    /** Runs the scene query once, as a user action, and keeps its first reply. */
    suspend fun fetch(scenes: SceneList): Result2<ActionConfigList> =
        service.streamScenes(scenes, RPCReason.RPC_REASON_USER_ACTION.value, null, null, RequestOptions.MIDDLE, "").firstReply { it }
}
