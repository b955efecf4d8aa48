/*
 * Wraps a proto3 request carrying a live_id string and an EnterTicketInfoScene as an immutable
 * Wire message. The companion ADAPTER does all byte conversion. encodedSize and both encode
 * overloads skip a field while it holds its identity value, decode rebuilds an instance and
 * gathers unrecognised tags into unknownFields, and redact strips those bytes. equals, hashCode,
 * toString and copy all cover the same three pieces of state, so a new field must be added to each
 * of them and to the adapter together.
 */
package app.live.proto2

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

public class GetEnterTicketInfoRequest(
  @field:WireField(tag = 1, adapter =
      "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "liveId", schemaIndex = 0)
  public val live_id: String = StringDecoder2.unscramble(""),
  @field:WireField(tag = 2, adapter =
      "com.normetra.lib.api.live.GetEnterTicketInfoScene#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  public val scene: EnterTicketInfoScene = EnterTicketInfoScene.GET_ENTER_TICKET_INFO_SCENE_NONE,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetEnterTicketInfoRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder is offered. The Nothing return type means every call throws, so changed instances
   * are made with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u\u002f/_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc\u002fleobIl\u002fhwrrevaeaip anirind hitypik eoapunm deb i\u002fa"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetEnterTicketInfoRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    if (scene != other.scene) return false
    return true
  }

  /**
   * The result is computed once and cached in the base class's hashCode slot, where 0 means not
   * yet computed, so a true result of 0 is recomputed on every call. For example, part hashes 1, 2
   * and 3 give (1*37+2)*37+3 = 1446, and Int overflow wraps.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + scene.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * scene is printed through its enum toString, and unknownFields are left out of the text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder2.unscramble("liev_=id") + sanitize(live_id)
    result += StringDecoder2.unscramble("s=cnee") + scene
    return result.joinToString(prefix = StringDecoder2.unscramble("GtcnqnkotiReIEfTe{rtee"), separator = StringDecoder2.unscramble(", "), postfix = StringDecoder2.unscramble("}"))
  }

  public fun copy(
    live_id: String = this.live_id,
    scene: EnterTicketInfoScene = this.scene,
    unknownFields: ByteString = this.unknownFields
  ): GetEnterTicketInfoRequest = GetEnterTicketInfoRequest(live_id, scene, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetEnterTicketInfoRequest> = object : ProtoAdapter<GetEnterTicketInfoRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetEnterTicketInfoRequest::class, 
      StringDecoder2.unscramble("tge.aieekfyoi\u002fvEinplolneegm.TRaitopetoGqpI..crects"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.unscramble("airi.pplot\u002feov")
    ) {
      // This must count exactly the bytes the encode overloads write, under the same skip
      // conditions, because the result is used for length prefixes.
      public override fun encodedSize(value: GetEnterTicketInfoRequest): Int {
        var size = value.unknownFields.size
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        if (value.scene != EnterTicketInfoScene.GET_ENTER_TICKET_INFO_SCENE_NONE) size += EnterTicketInfoScene.ADAPTER.encodedSizeWithTag(2, value.scene)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetEnterTicketInfoRequest): Unit {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        if (value.scene != EnterTicketInfoScene.GET_ENTER_TICKET_INFO_SCENE_NONE) EnterTicketInfoScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so the steps run opposite to the forward encode.
      // This gives the same final byte order: field 1, field 2, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, value: GetEnterTicketInfoRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.scene != EnterTicketInfoScene.GET_ENTER_TICKET_INFO_SCENE_NONE) EnterTicketInfoScene.ADAPTER.encodeWithTag(writer,
            2, value.scene)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.live_id)
      }

      // Fields start at their identity values and are overwritten as tags arrive, so a repeated
      // tag keeps its last value. A scene number with no matching constant leaves the scene
      // variable unchanged.
      public override fun decode(reader: ProtoReader): GetEnterTicketInfoRequest {
        var live_id: String = StringDecoder2.unscramble("")
        var scene: EnterTicketInfoScene = EnterTicketInfoScene.GET_ENTER_TICKET_INFO_SCENE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> live_id = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              scene = EnterTicketInfoScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognised enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetEnterTicketInfoRequest(
          live_id = live_id,
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so live_id and scene are kept and only the unknown
      // bytes are dropped.
      public override fun redact(value: GetEnterTicketInfoRequest): GetEnterTicketInfoRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
