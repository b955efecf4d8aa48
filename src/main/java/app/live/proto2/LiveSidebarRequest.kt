/*
 * Defines an immutable proto3 request carrying a live_id string and a LiveSidebarUseType enum,
 * together with the Wire adapter that serialises it. Each field is written only when it differs
 * from its identity value, which is an empty string or LIVE_SIDEBAR_USE_TYPE_NONE. encodedSize
 * must apply the same tests as both encode methods. When decode meets an enum number that
 * LiveSidebarUseType does not define, it keeps that number in unknownFields rather than failing.
 * As a result, re-encoding the message reproduces the value it received.
 */
package app.live.proto2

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
import text.StringDecoder

class LiveSidebarRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "liveId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val live_id: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.live.LiveSidebarUseType#ADAPTER",
    jsonName = "useType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val use_type: LiveSidebarUseType = LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveSidebarRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because there is no builder; copy is the only way to derive a changed request.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveSidebarRequest) return false
    // Unknown fields take part in equality, including enum numbers that decode could not map.
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    if (use_type != other.use_type) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and cached in super.hashCode; a result of exactly 0 looks uncached
    // and is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + use_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, even at their defaults; live_id first passes through
    // sanitize.
    result += StringDecoder.decode("liev_=id") + sanitize(live_id)
    result += StringDecoder.decode("uye=estp_") + use_type
    return result.joinToString(
      prefix = StringDecoder.decode("Gves{eaeiredqbLRetiUS"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}"),
    )
  }

  fun copy(
    live_id: String = this.live_id,
    use_type: LiveSidebarUseType = this.use_type,
    unknownFields: ByteString = this.unknownFields,
  ): LiveSidebarRequest = LiveSidebarRequest(live_id, use_type, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<LiveSidebarRequest> = object : ProtoAdapter<LiveSidebarRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveSidebarRequest::class, 
      StringDecoder.decode("tge.aieebepgspeieR.p/.SUei.LrooGaoiiylscdmqvteavl"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("airi.pplot/eov")
    ) {
      override fun encodedSize(`value`: LiveSidebarRequest): Int {
        var size = value.unknownFields.size
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        // NONE is the enum's identity value, so it is not written, and decode falls back to it
        // when tag 2 is absent.
        if (value.use_type != LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE)
            size += LiveSidebarUseType.ADAPTER.encodedSizeWithTag(2, value.use_type)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LiveSidebarRequest) {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        if (value.use_type != LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE)
            LiveSidebarUseType.ADAPTER.encodeWithTag(writer, 2, value.use_type)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LiveSidebarRequest) {
        // The reverse writer builds output back to front, so the steps run in mirror order and
        // unknown bytes still end up after tags 1 and 2.
        writer.writeBytes(value.unknownFields)
        if (value.use_type != LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE)
            LiveSidebarUseType.ADAPTER.encodeWithTag(writer, 2, value.use_type)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      override fun decode(reader: ProtoReader): LiveSidebarRequest {
        var live_id: String = StringDecoder.decode("")
        var use_type: LiveSidebarUseType = LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> live_id = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching constant throws EnumConstantNotFoundException. The
            // catch records that number as a varint field under tag 2 in unknownFields, and
            // use_type stays NONE. For example, a wire value of 7 yields use_type NONE and
            // unknownFields holding tag 2 with value 7; encoding then skips use_type but writes
            // those bytes, so the 7 is preserved.
            2 -> try {
              use_type = LiveSidebarUseType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveSidebarRequest(
          live_id = live_id,
          use_type = use_type,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown bytes. live_id and use_type are copied unchanged, which also
      // discards any unmapped enum number held in unknownFields.
      override fun redact(`value`: LiveSidebarRequest): LiveSidebarRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
