/*
 * Defines an immutable proto3 message with a device id string at tag 1 and a scene enum at tag 2,
 * and keeps unrecognised bytes as unknownFields. The companion ADAPTER does all wire work.
 * encodedSize and both encode overloads skip any field equal to its default. decode rebuilds an
 * instance from tags, and redact strips unknownFields. equals, hashCode, toString and copy all
 * read the same three values, so a new field must be added to each of them as well as to the
 * adapter.
 */
package app.config6

import app.util3.StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class DeviceReportMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceId",
    schemaIndex = 0,
  )
  val deviceId: String = StringDecoder2.unscramble(""),
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.appfeature.ReportBussVercScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val scene: AvatarState = AvatarState.REPORT_BUSS_VERC_SCENE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceReportMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because the builder type is Nothing; instances come from the constructor or
   * copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceReportMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (deviceId != other.deviceId) return false
    if (scene != other.scene) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses the hash cached in the inherited Message field. Zero means not yet computed, so a
    // message whose hash really is zero recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + deviceId.hashCode()
      result = result * 37 + scene.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder2.unscramble("deeici_=vd") + sanitize(deviceId)
    result += StringDecoder2.unscramble("s=cnee") + scene
    return result.joinToString(StringDecoder2.unscramble(", "), StringDecoder2.unscramble("RtVeosqBcrRspeur{e"), StringDecoder2.unscramble("}"))
  }

  /**
   * Only unknownFields can be replaced; deviceId and scene carry over unchanged, which redact
   * relies on.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): DeviceReportMessage =
      DeviceReportMessage(deviceId, scene, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<DeviceReportMessage> = object :
        ProtoAdapter<DeviceReportMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceReportMessage::class, 
      StringDecoder2.unscramble("tge.aptRtVe.ao.aeucep/f.sqgmeoroprsoipycrlupesReipBa"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.unscramble("al.oir/pcttnoiep"), 
    ) {
      override fun encodedSize(value: DeviceReportMessage): Int {
        var size = value.unknownFields.size
        // Proto3 omits identity values, so a default deviceId or the NONE scene adds nothing; with
        // both at default and no unknown bytes the size is 0.
        if (value.deviceId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deviceId)
        if (value.scene != AvatarState.REPORT_BUSS_VERC_SCENE_NONE) size += AvatarState.ADAPTER.encodedSizeWithTag(2, value.scene)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceReportMessage) {
        if (value.deviceId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deviceId)
        if (value.scene != AvatarState.REPORT_BUSS_VERC_SCENE_NONE) AvatarState.ADAPTER.encodeWithTag(writer, 2, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills output back to front, so writing unknownFields, then tag 2, then
      // tag 1 gives the same tag-1, tag-2, unknown order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: DeviceReportMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.scene != AvatarState.REPORT_BUSS_VERC_SCENE_NONE) AvatarState.ADAPTER.encodeWithTag(writer, 2, value.scene)
        if (value.deviceId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deviceId)
      }

      override fun decode(reader: ProtoReader): DeviceReportMessage {
        var deviceId: String = StringDecoder2.unscramble("")
        var scene: AvatarState = AvatarState.REPORT_BUSS_VERC_SCENE_NONE
        // forEachTag visits every field and returns the bytes gathered for unknown ones; a
        // repeated tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> deviceId = ProtoAdapter.STRING.decode(reader)
            2 ->
            try {
              scene = AvatarState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceReportMessage(
          deviceId = deviceId,
          scene = scene,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: DeviceReportMessage): DeviceReportMessage =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
