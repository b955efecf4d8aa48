/*
 * Describes a room's PK state: its mode, both anchors' info and the PK time, all mutable and
 * Serializable. isPkLive and targetAnchorId are recomputed on every read from the current field
 * values.
 */
package app.live.model4

import android.text.TextUtils
import com.normetra.app.live.lib_commons.model.live.PKTargetAnchorInfo
import util.StringDecoder2
import java.io.Serializable

data class PkRoomState constructor(
        //直播间模式
        var roomMode: LiveModel,
        //目标主播信息
        var targetAnchorInfo: PKTargetAnchorInfo?,
        //当前用户角色的主播信息
        var selfAnchorInfo: PKTargetAnchorInfo?,
        //pk时长信息
        var pkTime: RemainTimeInfo?
) : Serializable {

    /**
     * 是否PK直播间
     */
    val isPkLive: Boolean
        get() = roomMode == LiveModel.PK_LIVE

    /**
     * 目标主播uid
     */
    val targetAnchorId: Int
        get() {
            // A null targetAnchorInfo or a null anchorUid falls back to the StringDecoder2.decode
            // result, which then goes through the same emptiness check.
            val temp = targetAnchorInfo?.anchorUid ?: StringDecoder2.decode("")
            // Empty text yields 0. Otherwise parseInt runs, so "1024" gives 1024, while a
            // non-numeric value such as "12a" throws NumberFormatException.
            return if (!TextUtils.isEmpty(temp))
                Integer.parseInt(temp) else {
                0
            }
        }

    override fun toString(): String {
        return StringDecoder2.decode("ShIroio(dcfMRowotmnmo=oe") + roomMode +
                StringDecoder2.decode(",gcntAIah=n rteoorf") + targetAnchorInfo +
                StringDecoder2.decode(",foolr c=hefnsnIA") + selfAnchorInfo +
                StringDecoder2.decode(",ip=e Tmk") + pkTime + ")"
    }
}
