/*
 * Models an immutable proto3 live status message: an is_living flag and an optional nested
 * room-info message, with the Wire adapter that encodes and decodes it. A null live_info means the
 * field is absent. Every method checks for that null: sizing, writing, hashing, printing and
 * redaction all skip it. is_living is written only when true, so a default instance encodes to
 * just its unknown bytes. Fields the decoder does not know are kept in unknownFields and written
 * back out on encode.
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
import okio.ByteString
import text.StringDecoder

class LiveStatus(
  /**
   * 直播狀態
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isLiving",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val is_living: Boolean = false,
  /**
   * 直播資訊
   */
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.live.LiveInfo#ADAPTER",
    jsonName = "liveInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val live_info: LiveRoomInfo2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveStatus, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because the message has no builder; change fields through copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveStatus) return false
    if (unknownFields != other.unknownFields) return false
    if (is_living != other.is_living) return false
    if (live_info != other.live_info) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + is_living.hashCode()
      // A null live_info contributes 0, so it hashes as if the nested message were absent.
      result = result * 37 + (live_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ivsnili=_g") + is_living
    // live_info is printed only when present, while is_living always appears, even when false.
    if (live_info != null) result += StringDecoder.decode("liif_en=vo") + live_info
    return result.joinToString(
      prefix = StringDecoder.decode("GvnUpifDtIRiyLIge{nBso"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}"),
    )
  }

  fun copy(
    is_living: Boolean = this.is_living,
    live_info: LiveRoomInfo2? = this.live_info,
    unknownFields: ByteString = this.unknownFields,
  ): LiveStatus = LiveStatus(is_living, live_info, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<LiveStatus> = object : ProtoAdapter<LiveStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveStatus::class, 
      StringDecoder.decode("tge.aieifIyoi/vLIUploliosgm.gRaivDpeBoGppy..nnects"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("airi.pplot/eov")
    ) {
      override fun encodedSize(`value`: LiveStatus): Int {
        var size = value.unknownFields.size
        // false is the identity value for a proto3 bool, so only true costs bytes.
        if (value.is_living != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_living)
        // The nested message is sized through its own adapter, and a null adds nothing; both
        // encode methods use the same null test, so the sizes match.
        if (value.live_info != null) size += LiveRoomInfo2.ADAPTER.encodedSizeWithTag(2, value.live_info)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LiveStatus) {
        if (value.is_living != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_living)
        if (value.live_info != null) LiveRoomInfo2.ADAPTER.encodeWithTag(writer, 2, value.live_info)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LiveStatus) {
        // Unknown bytes go in first because the reverse writer works back to front, leaving them
        // at the end of the output.
        writer.writeBytes(value.unknownFields)
        if (value.live_info != null) LiveRoomInfo2.ADAPTER.encodeWithTag(writer, 2, value.live_info)
        if (value.is_living != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_living)
      }

      override fun decode(reader: ProtoReader): LiveStatus {
        var is_living: Boolean = false
        var live_info: LiveRoomInfo2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_living = ProtoAdapter.BOOL.decode(reader)
            // Each tag-2 occurrence replaces the earlier one instead of merging with it, so the
            // last nested message read is kept.
            2 -> live_info = LiveRoomInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveStatus(
          is_living = is_living,
          live_info = live_info,
          unknownFields = unknownFields
        )
      }

      // The nested message is redacted by its own adapter when present and stays null otherwise;
      // unknown bytes are dropped and is_living is kept.
      override fun redact(`value`: LiveStatus): LiveStatus = value.copy(
        live_info = value.live_info?.let(LiveRoomInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
