/*
 * Holds three integer fields of a proto3 message and converts them to and from protobuf wire bytes
 * through the companion ADAPTER. Decoding assigns tags 1 to 3 to the fields and keeps any other
 * tag in unknownFields, and encoding writes those bytes back after the known fields. A field equal
 * to 0 is not written, and encodedSize repeats the same checks as both encode methods so the size
 * agrees with the bytes produced. The message is immutable; copy builds changed instances.
 */
package activity.redirect

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import text.StringCodec

class LpfrActInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lpfrActType",
    schemaIndex = 0
  )
  val lpfr_act_type: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lpfrActActive",
    schemaIndex = 1
  )
  val lpfr_act_active: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lpfrActEffectiveSec",
    schemaIndex = 2
  )
  val lpfr_act_effective_sec: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LpfrActInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws an AssertionError, so copy is the only way to get a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringCodec.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LpfrActInfo) return false
    // Retained unknown bytes are compared along with the three known values.
    if (unknownFields != other.unknownFields) return false
    if (lpfr_act_type != other.lpfr_act_type) return false
    if (lpfr_act_active != other.lpfr_act_active) return false
    if (lpfr_act_effective_sec != other.lpfr_act_effective_sec) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode; a result of 0 cannot be told from the unset state, so
    // it is recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in after multiplying by 37, so the order of these lines fixes the
      // hash value.
      result = result * 37 + lpfr_act_type.hashCode()
      result = result * 37 + lpfr_act_active.hashCode()
      result = result * 37 + lpfr_act_effective_sec.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // All three values are integers, so they are appended without sanitize.
    result += StringCodec.decode("layf_pt_=ertpc") + lpfr_act_type
    result += StringCodec.decode("lac=cirt_ea_vftp") + lpfr_act_active
    result += StringCodec.decode("lafierev=ttpfs_ccc_e_fe") + lpfr_act_effective_sec
    return result.joinToString(prefix = StringCodec.decode("RsPFCeeLctRrrsshigohfrereia{wp"), separator = ", ", postfix = StringCodec.decode("}"))
  }

  /**
   * Unchanged parameters keep the current values, unknownFields included.
   */
  fun copy(
    lpfr_act_type: Int = this.lpfr_act_type,
    lpfr_act_active: Int = this.lpfr_act_active,
    lpfr_act_effective_sec: Long = this.lpfr_act_effective_sec,
    unknownFields: ByteString = this.unknownFields
  ): LpfrActInfo = LpfrActInfo(lpfr_act_type, lpfr_act_active, lpfr_act_effective_sec, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LpfrActInfo> = object : ProtoAdapter<LpfrActInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      LpfrActInfo::class, 
      StringCodec.decode("tge.actfLiras.ao.irwFhposiyscCyl/vhiegpRrgptori.soeRatieePpmec"), 
      Syntax.PROTO_3, 
      null, 
      StringCodec.decode("acto/ittparvipi.oy")
    ) {
      // Worked example: lpfr_act_effective_sec = 300 needs a one-byte key and a two-byte varint, 3
      // bytes; lpfr_act_type = -1 is sign-extended by INT32 to a 10-byte varint, 11 bytes with its
      // key.
      override fun encodedSize(value: LpfrActInfo): Int {
        var size = value.unknownFields.size
        // A field equal to 0 adds nothing, matching encode, which skips it.
        if (value.lpfr_act_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.lpfr_act_type)
        if (value.lpfr_act_active != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.lpfr_act_active)
        if (value.lpfr_act_effective_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.lpfr_act_effective_sec)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LpfrActInfo) {
        if (value.lpfr_act_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.lpfr_act_type)
        if (value.lpfr_act_active != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.lpfr_act_active)
        if (value.lpfr_act_effective_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.lpfr_act_effective_sec)
        // Unknown fields go last, after tags 1 to 3, in the order they were read.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: LpfrActInfo) {
        // Reverse writing starts from the end of the output, so unknown fields come first here and
        // tag 1 last to produce the forward byte order.
        writer.writeBytes(value.unknownFields)
        if (value.lpfr_act_effective_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.lpfr_act_effective_sec)
        if (value.lpfr_act_active != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.lpfr_act_active)
        if (value.lpfr_act_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.lpfr_act_type)
      }

      override fun decode(reader: ProtoReader): LpfrActInfo {
        var lpfr_act_type: Int = 0
        var lpfr_act_active: Int = 0
        var lpfr_act_effective_sec: Long = 0L
        // The returned unknownFields holds the bytes of every tag that reached readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When a tag repeats, the later value replaces the earlier one; a missing tag leaves
            // the field at 0.
            1 -> lpfr_act_type = ProtoAdapter.INT32.decode(reader)
            2 -> lpfr_act_active = ProtoAdapter.INT32.decode(reader)
            3 -> lpfr_act_effective_sec = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LpfrActInfo(
          lpfr_act_type = lpfr_act_type,
          lpfr_act_active = lpfr_act_active,
          lpfr_act_effective_sec = lpfr_act_effective_sec,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all three integer values and clears only unknownFields.
      override fun redact(value: LpfrActInfo): LpfrActInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
