/*
 * Routes a seat's micStatus to the matching callback on the owner's volumeListener.
 */
package app.liveroom.melrara

import com.normetra.app.live.live.data.QuataTixUserInfo
import app.util3.AppUtils

// 麦位状态事件分发器
class MicStatusDispatcher(private val owner: MelraRaRoomController) : (QuataTixUserInfo) -> Unit {

    override fun invoke(info: QuataTixUserInfo) {
        val s = info.micStatus // 获取麦位状态

        // Matching is by string equality with three unscrambled keys, so any other status,
        // including null, is dropped.
        when (s) {
            AppUtils.unscramble("taenk") -> {
                owner.volumeListener.onTaken(info)
            }
            AppUtils.unscramble("emtyp") -> {
                owner.volumeListener.onEmpty(info)
            }
            AppUtils.unscramble("lock") -> {
                owner.volumeListener.onLock(info)
            }
        }
    }
}
