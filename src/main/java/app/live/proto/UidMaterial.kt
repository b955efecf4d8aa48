/*
 * Pairs a 64-bit uid with an optional nested CallEvaluationMessage in one immutable proto3 message
 * serialized by the Wire runtime. The companion ADAPTER is given to the Message superclass and
 * handles sizing, writing, reading and redaction. It hands the nested field to
 * CallEvaluationMessage.ADAPTER at each step. A uid of 0 and a null material_info are not written,
 * so on decode they come back as exactly those defaults. Unrecognised tags are retained in
 * unknownFields, and new values are made with copy.
 */
package app.live.proto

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

class UidMaterial(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.hiiu.CallEvaluationMaterialInfo#ADAPTER",
    jsonName = "materialInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val material_info: CallEvaluationMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UidMaterial, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; there is no builder for this message.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Equality requires the same uid, an equal nested message (or both null) and identical unknown
   * bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UidMaterial) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (material_info != other.material_info) return false
    return true
  }

  /**
   * Cached in the superclass field after the first non-zero result; a null material_info adds 0
   * before the multiply-by-37 chain continues.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + (material_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * material_info is listed only when present, so an instance holding just a uid prints a single
   * entry.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder2.unscramble("uid=") + uid
    if (material_info != null) result += StringDecoder2.unscramble("mint_air=oelfa") + material_info
    return result.joinToString(prefix = StringDecoder2.unscramble("NyEaIoalntli{vnColotuffai"), separator = StringDecoder2.unscramble(", "), postfix = StringDecoder2.unscramble("}"))
  }

  public fun copy(
    uid: Long = this.uid,
    material_info: CallEvaluationMessage? = this.material_info,
    unknownFields: ByteString = this.unknownFields,
  ): UidMaterial = UidMaterial(uid, material_info, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UidMaterial> = object : ProtoAdapter<UidMaterial>(
      FieldEncoding.LENGTH_DELIMITED, 
      UidMaterial::class, 
      StringDecoder2.unscramble("tge.aioCvtnelci.yaoygohiEn.i.fuopilIaulopasaol/pfmtiN"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.unscramble("ao.otr/pntyfoiip")
    ) {
      // Example: uid = 1 and no material_info gives one key byte plus one varint byte, 2 in total,
      // plus the unknownFields length; a present nested message adds a key, a length prefix and
      // its own size.
      override fun encodedSize(`value`: UidMaterial): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.material_info != null) size +=
            CallEvaluationMessage.ADAPTER.encodedSizeWithTag(2, value.material_info)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UidMaterial) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.material_info != null) CallEvaluationMessage.ADAPTER.encodeWithTag(writer, 2,
            value.material_info)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer needs the unknown bytes first, then tag 2, then tag 1, so that the
      // finished buffer reads tag 1, tag 2, unknown.
      override fun encode(writer: ReverseProtoWriter, `value`: UidMaterial) {
        writer.writeBytes(value.unknownFields)
        if (value.material_info != null) CallEvaluationMessage.ADAPTER.encodeWithTag(writer, 2,
            value.material_info)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      // If tag 2 occurs twice, the second decoded message replaces the first. A missing tag leaves
      // uid at 0 and material_info at null.
      override fun decode(reader: ProtoReader): UidMaterial {
        var uid = 0L
        var material_info: CallEvaluationMessage? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> material_info = CallEvaluationMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UidMaterial(
          uid = uid,
          material_info = material_info,
          unknownFields = unknownFields
        )
      }

      // The nested message goes through its own adapter's redact, a null stays null, unknown bytes
      // are cleared, and uid is kept as is.
      override fun redact(`value`: UidMaterial): UidMaterial = value.copy(
        material_info = value.material_info?.let(CallEvaluationMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
