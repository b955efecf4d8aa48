/*
 * Holds a proto3 message with two signed 64-bit amounts, playAmount and divisionAmount, plus
 * unknown wire bytes. The companion ADAPTER reads it with decode and writes it with encode and
 * encodedSize, leaving out any amount equal to 0, and redact strips the unknown bytes. Equality
 * and the cached hash cover both amounts and the unknown bytes.
 */
package app.live.proto

import app.text.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Unlike the other message classes, this one takes unknownFields first, so positional calls such
 * as copy must pass it first; decode uses named arguments.
 */
class RevenueSplit(
  unknownFields: ByteString,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "playAmount",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val playAmount: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "divisionAmount",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val divisionAmount: Long,
) : Message<RevenueSplit, Nothing>(ADAPTER, unknownFields) {
  /**
   * Default instance: both amounts 0 and no unknown fields, which encodes to zero bytes.
   */
  constructor() : this(ByteString.EMPTY, 0L, 0L)

  // Same field values, with the given unknown fields.
  fun copy(unknownFields: ByteString): RevenueSplit =
      RevenueSplit(unknownFields, playAmount, divisionAmount)

  /**
   * Builders are not offered, and any call throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RevenueSplit) return false
    if (unknownFields != other.unknownFields) return false
    if (playAmount != other.playAmount) return false
    if (divisionAmount != other.divisionAmount) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Long.hashCode mixes the high and low 32 bits, so both halves of each amount affect the
      // result. The total is cached in the inherited hashCode field unless it comes to 0.
      result = result * 37 + playAmount.hashCode()
      result = result * 37 + divisionAmount.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringTable.unscramble("pat_=oyamnlu")}$playAmount"""
    result += """${StringTable.unscramble("dim=ouiosta_nvni")}$divisionAmount"""
    return result.joinToString(prefix=StringTable.unscramble("NyTrUefoaaipaompRDtto{toadB"), separator=", ", postfix=StringTable.unscramble("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RevenueSplit> = object : ProtoAdapter<RevenueSplit>(
      FieldEncoding.LENGTH_DELIMITED, 
      RevenueSplit::class, 
      StringTable.unscramble("tge.aioRoDpyoi/iimrdeamuyBU.s.fatliotopoactehaoaNpg.ppT"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.unscramble("ao.otr/pntyfoiip")
    ) {
      override fun encodedSize(`value`: RevenueSplit): Int {
        var size = value.unknownFields.size
        // INT64 writes a negative value as a 10-byte varint. playAmount = -1 costs 11 bytes (1 key
        // + 10), while playAmount = 300 costs 3 (1 key + 2).
        if (value.playAmount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.playAmount)
        if (value.divisionAmount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.divisionAmount)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RevenueSplit) {
        // Uses the same zero checks as encodedSize, so the size it reported matches the bytes
        // written here.
        if (value.playAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.playAmount)
        if (value.divisionAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.divisionAmount)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: RevenueSplit) {
        // The reverse writer prepends, so tag 2 goes before tag 1 here. The output still has tag 1
        // first and the unknown bytes last.
        writer.writeBytes(value.unknownFields)
        if (value.divisionAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.divisionAmount)
        if (value.playAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.playAmount)
      }

      override fun decode(reader: ProtoReader): RevenueSplit {
        var playAmount: Long = 0L
        var divisionAmount: Long = 0L
        // A missing tag leaves its amount at 0, which is also what an explicit 0 decodes to, so
        // the two cannot be told apart. Unrecognized tags are kept as unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> playAmount = ProtoAdapter.INT64.decode(reader)
            2 -> divisionAmount = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RevenueSplit(
          playAmount = playAmount,
          divisionAmount = divisionAmount,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; both amounts are kept.
      override fun redact(`value`: RevenueSplit): RevenueSplit = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
