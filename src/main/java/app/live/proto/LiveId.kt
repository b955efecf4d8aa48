/*
 * Carries a single string live_id as a proto3 message, and the companion ADAPTER handles size,
 * encoding in both writer directions, decoding and redaction. The field is written only when it
 * differs from the empty string literal. Unrecognised tags survive a decode and re-encode through
 * unknownFields. toString escapes the id before printing it.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class LiveId(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "liveId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val live_id: String = Lookups.StringTable.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveId, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not offered, so this always throws AssertionError; use copy for changed values.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(Lookups.StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveId) return false
    // Unknown bytes are compared before the id, so instances that carry different unrecognised
    // fields are unequal even when their ids match.
    if (unknownFields != other.unknownFields) return false
    return live_id == other.live_id
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The cached hash lives in Message's hashCode field and is computed once per instance,
      // unless the result is 0.
      result = result * 37 + live_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes the id, so characters inside it are not mistaken for the separators and
    // braces around the field list.
    result += Lookups.StringTable.unscramble("liev_=id") + sanitize(live_id)
    return result.joinToString(prefix = Lookups.StringTable.unscramble("Nyeieisc{lMoAdoolCflitV"),
        separator = ", ", postfix = Lookups.StringTable.unscramble("}"))
  }

  public fun copy(live_id: String = this.live_id, unknownFields: ByteString = this.unknownFields):
      LiveId = LiveId(live_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveId> = object : ProtoAdapter<LiveId>(
      FieldEncoding.LENGTH_DELIMITED,
      LiveId::class,
      Lookups.StringTable.unscramble("tge.aioCAcoopmhtoMeosiNsVei.flpcueyoiiay.id.lilgpl/"),
      Syntax.PROTO_3,
      null,
      Lookups.StringTable.unscramble("ao.otr/pntyfoiip")
    ) {
      public override fun encodedSize(`value`: LiveId): Int  { 
        var size = value.unknownFields.size
        // The size counts UTF-8 bytes, not characters. For example, "abc" takes 1 key byte, 1
        // length byte and 3 data bytes, 5 in all. "é" alone takes 1 + 1 + 2 = 4.
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LiveId): Unit  { 
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: LiveId): Unit  { 
        // Unknown bytes are written first because the reverse writer prepends. In the final output
        // they follow the field, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      public override fun decode(reader: ProtoReader): LiveId  { 
        var live_id: String = Lookups.StringTable.unscramble("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 is repeated, the last string wins. If it is absent, live_id keeps its
            // initial value.
            1 -> live_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveId(
          live_id = live_id,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps live_id and only clears the preserved unknown bytes.
      public override fun redact(`value`: LiveId): LiveId = value.copy(unknownFields = ByteString.EMPTY
          )
    }

    private const val serialVersionUID: Long = 0L
  }
}
