package melrara

import com.normetra.app.live.data.model.melrara.MelraRaInfo
import app.util3.AppUtils

data class MelraRaState(
    val melraRaInfo: MelraRaInfo? = null,

    val roomId: String = AppUtils.unscramble(""),
    val timeMillis: Long = 0
) {
    /**
     * True only while processing or showing a result; a null melraRaInfo gives false.
     */
    fun isInProgress(): Boolean {
        return melraRaInfo?.status == MelraRaStatus.PICK_ME_STATUS_PROCESSING
                || melraRaInfo?.status == MelraRaStatus.PICK_ME_STATUS_RESULT
    }
}
