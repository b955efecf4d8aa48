/*
 * Models a proto3 request made of a live_id string and a GiftActionScene as an immutable Wire
 * message, with the companion ADAPTER handling every conversion to and from bytes. Encoding writes
 * only fields that differ from their identity value, plus any retained unknown bytes. Decoding
 * collects unrecognised tags into unknownFields, and redaction clears them. The value methods on
 * the class compare, hash and print the same live_id, scene and unknownFields that the adapter
 * reads and writes.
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

/**
 * unknownFields holds the raw bytes of tags this schema lacks, so they survive a decode followed
 * by an encode.
 */
public class GetGiftActionRequest(
  @field:WireField(tag = 1, adapter =
      "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "liveId", schemaIndex = 0)
  public val live_id: String = StringDecoder2.unscramble(""),
  @field:WireField(tag = 2, adapter =
      "com.normetra.lib.api.live.GetGiftActionScene#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  public val scene: GiftActionScene = GiftActionScene.GET_GIFT_ACTION_SCENE_NONE,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetGiftActionRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u\u002f/_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc\u002fleobIl\u002fhwrrevaeaip anirind hitypik eoapunm deb i\u002fa"))

  /**
   * Unknown bytes take part in equality, so two requests with the same live_id and scene still
   * differ if one was decoded with an extra tag.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGiftActionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    if (scene != other.scene) return false
    return true
  }

  /**
   * The base class slot caches the result, with 0 meaning unset. As a worked case, an
   * unknownFields hash of 0, a live_id hash of 5 and a scene hash of 2 give (0*37+5)*37+2 = 187.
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

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder2.unscramble("liev_=id") + sanitize(live_id)
    result += StringDecoder2.unscramble("s=cnee") + scene
    return result.joinToString(prefix = StringDecoder2.unscramble("Gfiqioec{tGeRtAnt"), separator = StringDecoder2.unscramble(", "), postfix = StringDecoder2.unscramble("}"))
  }

  /**
   * Omitted arguments keep this instance's values, so copy(scene = x) leaves live_id and the
   * unknown bytes as they were.
   */
  public fun copy(
    live_id: String = this.live_id,
    scene: GiftActionScene = this.scene,
    unknownFields: ByteString = this.unknownFields
  ): GetGiftActionRequest = GetGiftActionRequest(live_id, scene, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetGiftActionRequest> = object : ProtoAdapter<GetGiftActionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGiftActionRequest::class, 
      StringDecoder2.unscramble("tge.aietoyoi\u002fvGtqgc.tiepiiRlpfpoG.lnme.saecoA"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.unscramble("airi.pplot\u002feov")
    ) {
      // The count starts from the size of the retained unknown bytes and adds a field's tagged
      // size only when encode would write that field.
      public override fun encodedSize(value: GetGiftActionRequest): Int {
        var size = value.unknownFields.size
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        if (value.scene != GiftActionScene.GET_GIFT_ACTION_SCENE_NONE) size += GiftActionScene.ADAPTER.encodedSizeWithTag(2, value.scene)
        return size
      }

      // Known fields go out in tag order, and then the unknown bytes are appended unchanged.
      public override fun encode(writer: ProtoWriter, value: GetGiftActionRequest): Unit {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        if (value.scene != GiftActionScene.GET_GIFT_ACTION_SCENE_NONE) GiftActionScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // This writes in mirror order because ReverseProtoWriter prepends, which leaves the unknown
      // bytes last in the finished output, as in the forward overload.
      public override fun encode(writer: ReverseProtoWriter, value: GetGiftActionRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.scene != GiftActionScene.GET_GIFT_ACTION_SCENE_NONE) GiftActionScene.ADAPTER.encodeWithTag(writer, 2,
            value.scene)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.live_id)
      }

      // Any tag other than 1 or 2 is copied into the unknown bytes that forEachTag returns. When a
      // scene value fails to map to a constant, the scene variable keeps whatever it held before.
      public override fun decode(reader: ProtoReader): GetGiftActionRequest {
        var live_id: String = StringDecoder2.unscramble("")
        var scene: GiftActionScene = GiftActionScene.GET_GIFT_ACTION_SCENE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> live_id = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              scene = GiftActionScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognised enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetGiftActionRequest(
          live_id = live_id,
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Both declared fields are kept and only unknownFields is emptied, because neither field is
      // marked redacted.
      public override fun redact(value: GetGiftActionRequest): GetGiftActionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
