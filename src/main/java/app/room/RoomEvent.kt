/*
 * Holds a room event. Its identity comes from scene, roomTag and roomId, and it prints every field
 * in toString. The hash uses only scene and roomTag, which is consistent with equals, since equal
 * events share both.
 */
package app.room

import app.camera.dispatch.FieldAppender
import app.imageload.FieldPrinter
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.OperationTag
import com.normetra.app.live.lib_commons.model.live.RoomModeType

class RoomEvent(
    val scene: String,
    val roomTag: String,
    val label: String? = null,
    val level: Int = -1,
    val banner: String? = null,
    val sort: Int = 0,
    val roomId: Long,
    val extra: String,
    val modeType: RoomModeType = RoomModeType.MODE_NONE,
    val operationTag: OperationTag? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other.javaClass != RoomEvent::class.java) return false
        val that = other as RoomEvent
        return this.scene == that.scene
                && this.roomTag == that.roomTag
                && this.roomId == that.roomId
    }

    override fun hashCode(): Int {
        // roomId is left out, so events that differ only in room share a hash but stay unequal.
        // Example: scene "ab" with tag "c" hashes the same as scene "a" with tag "bc".
        return (scene + roomTag).hashCode()
    }

    override fun toString(): String = buildString {
        append(AppUtils.unscramble("WifdVoaI=nliulw(e"))
        FieldPrinter.appendField(this, scene, ",Up=l cri")
        FieldPrinter.appendField(this, roomTag, ",eg=d mIa")
        FieldPrinter.appendField(this, label, ",m=Trep oyo")
        FieldPrinter.appendField(this, level, ",hgnac=Trsao ")
        FieldPrinter.appendField(this, banner, ",ltucbnae=a ieRMelt")
        FieldPrinter.appendField(this, sort, ",Ierq= d")
        FieldAppender.appendField(this, roomId, ",el=d vIi")
        FieldPrinter.appendField(this, extra, ",e=Tmep dyo")
        // modeType and operationTag are appended directly, so a null operationTag prints as
        // "null".
        append(modeType)
        append(AppUtils.unscramble(",rn tga=oepiaoT"))
        append(operationTag)
        append(')')
    }
}
