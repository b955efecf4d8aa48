package app.chat.session2

import app.storage.KvStore
import app.diagnostics.CallStateHolder
import app.live.proto.PrivateRoomCallScene
import app.util3.AppUtils

/**
 * Saves the value, flags the call state and creates an IM-scene private room call to the target user.
 */
class PrivateCallSwitchHandler(private val receiver: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val fragment = receiver
        // The value is stored before the call is created, whatever createCall then does.
        KvStore.putValue(enabled, AppUtils.unscramble("ptlasiciha__elrdvglaow_o"))
        // Muted is set to true whether enabled is true or false.
        CallStateHolder.getInstance().muted.set(true)
        // A missing target user or uid falls back to the fallback string as the callee.
        fragment.privateRoomViewModel
            .createCall(
                (fragment.targetUser?.uid) ?: AppUtils.unscramble(""),
                PrivateRoomCallScene.PRIVATE_ROOM_CALL_SCENE_IM,
                AppUtils.unscramble("fcotar_hm")
            )
    }
}
