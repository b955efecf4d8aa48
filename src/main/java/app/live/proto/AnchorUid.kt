/*
 * Holds one 64-bit anchor_uid as a proto3 message, and the companion ADAPTER converts it to and
 * from protobuf bytes. Encoding skips the field when it is 0, so a zero value and an absent field
 * decode to the same instance. Tags that decode does not recognise are kept in unknownFields and
 * are written back after the known field. Instances are immutable.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class AnchorUid(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "anchorUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val anchor_uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnchorUid, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not offered for this message, so this call always throws AssertionError. Use copy
   * to derive an instance with a changed value.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(Lookups.StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnchorUid) return false
    // Preserved unknown bytes take part in equality. Two instances with the same anchor_uid but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    return anchor_uid == other.anchor_uid
  }

  override fun hashCode(): Int {
    // hashCode is the cache field inherited from Message, and 0 there means the hash has not been
    // computed. A hash that really works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + anchor_uid.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += Lookups.StringTable.unscramble("ar=_cdinouh") + anchor_uid
    return result.joinToString(prefix = Lookups.StringTable.unscramble("Nyoalihl{ncorecleAfRBtl"),
        separator = ", ", postfix = Lookups.StringTable.unscramble("}"))
  }

  public fun copy(anchor_uid: Long = this.anchor_uid, unknownFields: ByteString = this.unknownFields):
      AnchorUid = AnchorUid(anchor_uid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AnchorUid> = object : ProtoAdapter<AnchorUid>(
      FieldEncoding.LENGTH_DELIMITED,
      AnchorUid::class,
      Lookups.StringTable.unscramble("tge.aioArllopmhtcclosiNhlei.fepcuoyoiBay.ie.laRgpn/"),
      Syntax.PROTO_3,
      null,
      Lookups.StringTable.unscramble("ao.otr/pntyfoiip")
    ) {
      public override fun encodedSize(`value`: AnchorUid): Int  { 
        var size = value.unknownFields.size
        // The size is the field key plus the varint. For example, anchor_uid = 150 takes 1 key
        // byte and 2 value bytes, 3 in all. Any negative value takes 10 varint bytes, 11 in all.
        if (value.anchor_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.anchor_uid)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AnchorUid): Unit  { 
        if (value.anchor_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.anchor_uid)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing the unknown bytes first puts
      // them last in the output. The resulting bytes match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: AnchorUid): Unit  { 
        writer.writeBytes(value.unknownFields)
        if (value.anchor_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.anchor_uid)
      }

      public override fun decode(reader: ProtoReader): AnchorUid  { 
        var anchor_uid: Long = 0L
        // forEachTag reads every tag until the message ends and returns the bytes gathered by
        // readUnknownField. If tag 1 appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> anchor_uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnchorUid(
          anchor_uid = anchor_uid,
          unknownFields = unknownFields
        )
      }

      // Only the preserved unknown bytes are dropped; anchor_uid is kept unchanged.
      public override fun redact(`value`: AnchorUid): AnchorUid =
          value.copy(unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
