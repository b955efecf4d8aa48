/*
 * Holds a room's live mode code and its nested PK state as read by Gson. It is Serializable, and
 * equality and hashing are by value over both fields.
 */
package app.live.features

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LiveModelState(
    @SerializedName("live_model") var liveModel: Int = 1,    // 2：玩法中
    @SerializedName("c_info") var pkInfo: PkRoomState? = null
): Serializable {
    val isLiveMode: Boolean get() = liveModel == 2
    /**
     * A code of -1 reads as offline. With the default code of 1, neither isLiveMode nor isOffline
     * is true.
     */
    val isOffline: Boolean get() = liveModel == -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveModelState) return false

        if (liveModel != other.liveModel) return false
        if (pkInfo != other.pkInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = liveModel
        result = 31 * result + (pkInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return AppUtils.decode("LoaloimsMvtv=tdoeSli(eRue") + liveModel + AppUtils.decode(",np=o Ifk") + pkInfo + ')'
    }

}
