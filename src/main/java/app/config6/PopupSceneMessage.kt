/*
 * Defines a proto3 message that pairs a popup type enum at tag 1 with a scene enum at tag 2, plus
 * preserved unknownFields. Its companion ADAPTER writes a field only when it differs from its
 * default constant. decode fills both fields from the reader and diverts unrecognised enum numbers
 * into unknownFields. equals, hashCode, toString and copy read the same three values, so they must
 * change together with the adapter.
 */
package app.config6

import app.protocol.PopupType
import app.protocol.UnpaidGameRoomDrainV4Scene
import app.util3.StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class PopupSceneMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.popup.PopupType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "popupType",
    schemaIndex = 0,
  )
  val popupType: PopupType = PopupType.POPUP_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.popup.UnpaidGameRoomDrainV4Scene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val scene: UnpaidGameRoomDrainV4Scene =
      UnpaidGameRoomDrainV4Scene.UNPAID_GAME_ROOM_DRAIN_V4_SCENE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PopupSceneMessage, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PopupSceneMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (popupType != other.popupType) return false
    if (scene != other.scene) return false
    return true
  }

  /**
   * Starts from the unknownFields hash, then each field contributes result*37 + its hash. The
   * total is stored in the inherited hashCode slot, so later calls skip the work unless it came
   * out as zero.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + popupType.hashCode()
      result = result * 37 + scene.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The enum values are appended in their toString form, with no sanitize step.
    result += StringDecoder2.unscramble("p_=tpepopyu") + popupType
    result += StringDecoder2.unscramble("s=cnee") + scene
    return result.joinToString(StringDecoder2.unscramble(", "), StringDecoder2.unscramble("PPeuRp{hsqpuo"), StringDecoder2.unscramble("}"))
  }

  fun copy(unknownFields: ByteString = this.unknownFields): PopupSceneMessage =
      PopupSceneMessage(popupType, scene, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<PopupSceneMessage> = object :
        ProtoAdapter<PopupSceneMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      PopupSceneMessage::class, 
      StringDecoder2.unscramble("tge.aptPPe.ao.aosplmpeueiirho/uRpfps.oeguappycq"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.unscramble("al.oir/pcttnoiep"), 
    ) {
      override fun encodedSize(value: PopupSceneMessage): Int {
        var size = value.unknownFields.size
        // With popupType NONE and the UNKNOWN scene, only unknownFields is counted, matching the
        // defaults that decode starts both variables from.
        if (value.popupType != PopupType.POPUP_TYPE_NONE) size += PopupType.ADAPTER.encodedSizeWithTag(1, value.popupType)
        if (value.scene != UnpaidGameRoomDrainV4Scene.UNPAID_GAME_ROOM_DRAIN_V4_SCENE_UNKNOWN) size += UnpaidGameRoomDrainV4Scene.ADAPTER.encodedSizeWithTag(2, value.scene)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PopupSceneMessage) {
        if (value.popupType != PopupType.POPUP_TYPE_NONE) PopupType.ADAPTER.encodeWithTag(writer, 1, value.popupType)
        if (value.scene != UnpaidGameRoomDrainV4Scene.UNPAID_GAME_ROOM_DRAIN_V4_SCENE_UNKNOWN) UnpaidGameRoomDrainV4Scene.ADAPTER.encodeWithTag(writer, 2, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // Writes unknownFields, then tag 2, then tag 1, because ReverseProtoWriter builds output
      // back to front; the final byte order matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: PopupSceneMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.scene != UnpaidGameRoomDrainV4Scene.UNPAID_GAME_ROOM_DRAIN_V4_SCENE_UNKNOWN) UnpaidGameRoomDrainV4Scene.ADAPTER.encodeWithTag(writer, 2, value.scene)
        if (value.popupType != PopupType.POPUP_TYPE_NONE) PopupType.ADAPTER.encodeWithTag(writer, 1, value.popupType)
      }

      override fun decode(reader: ProtoReader): PopupSceneMessage {
        var popupType: PopupType = PopupType.POPUP_TYPE_NONE
        var scene: UnpaidGameRoomDrainV4Scene = UnpaidGameRoomDrainV4Scene.UNPAID_GAME_ROOM_DRAIN_V4_SCENE_UNKNOWN
        // For either enum, a number that its adapter cannot map raises
        // EnumConstantNotFoundException. The raw value is then re-added as a varint unknown field
        // under the same tag, and the field keeps its default.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 ->
            try {
              popupType = PopupType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 ->
            try {
              scene = UnpaidGameRoomDrainV4Scene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // For example, input with a valid tag 1 and an unmapped number at tag 2 yields popupType
        // set, scene UNKNOWN, and that number in unknownFields, so re-encoding still emits it.
        return PopupSceneMessage(
          popupType = popupType,
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Drops only unknownFields; both enum fields pass through copy unchanged.
      override fun redact(value: PopupSceneMessage): PopupSceneMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
