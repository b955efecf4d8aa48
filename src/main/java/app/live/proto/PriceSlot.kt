/*
 * Holds one slot of three proto3 scalars, an int32 price, an int32 minute and a boolean is_open,
 * with the Wire adapter that converts it to and from bytes. Every field is omitted at its identity
 * value: zero and false are never written, and they return as defaults when absent. A slot with
 * all defaults therefore encodes to nothing but its unknown fields. Because newBuilder throws,
 * copy is the only way to derive a changed slot, and the adapter's redact relies on it too.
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
import strings.StringDecoder

public class PriceSlot(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val price: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val minute: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isOpen",
    schemaIndex = 2
  )
  public val is_open: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PriceSlot, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws unconditionally; build modified slots with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PriceSlot) return false
    if (unknownFields != other.unknownFields) return false
    if (price != other.price) return false
    if (minute != other.minute) return false
    if (is_open != other.is_open) return false
    return true
  }

  /**
   * Fields are folded in declaration order with multiplier 37. For example, if unknownFields
   * hashes to h, then price 5, minute 0 and is_open false give ((h*37+5)*37+0)*37+1237, since
   * false hashes to 1237 on the JVM.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + price.hashCode()
      result = result * 37 + minute.hashCode()
      result = result * 37 + is_open.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Every field is printed even at its default, so toString always lists all three entries.
    result += StringDecoder.decode("p=rcei") + price
    result += StringDecoder.decode("met=nui") + minute
    result += StringDecoder.decode("ieo_p=sn") + is_open
    return result.joinToString(
      prefix = StringDecoder.decode("ERt{pnysr"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  /**
   * Each argument defaults to the current value, so copy(price = 7) changes only the price and
   * keeps minute, is_open and the unknown fields.
   */
  public fun copy(
    price: Int = this.price,
    minute: Int = this.minute,
    is_open: Boolean = this.is_open,
    unknownFields: ByteString = this.unknownFields,
  ): PriceSlot = PriceSlot(price, minute, is_open, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PriceSlot> = object : ProtoAdapter<PriceSlot>(
      FieldEncoding.LENGTH_DELIMITED, 
      PriceSlot::class, 
      StringDecoder.decode("tge.ains.ao.Epositppprom.ghy/euciiRly"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aremtp_pitrio/.apovoor")
    ) {
      override fun encodedSize(`value`: PriceSlot): Int {
        var size = value.unknownFields.size
        // Defaults are skipped here exactly as in encode, so the size matches the written bytes. A
        // negative price still counts and, as an int32 varint, takes ten bytes plus a one-byte
        // tag.
        if (value.price != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.price)
        if (value.minute != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.minute)
        if (value.is_open != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_open)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PriceSlot) {
        if (value.price != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.price)
        if (value.minute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minute)
        if (value.is_open != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_open)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer needs the fields in descending tag order, unknown fields first, so the
      // final bytes read price, minute, is_open as the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, `value`: PriceSlot) {
        writer.writeBytes(value.unknownFields)
        if (value.is_open != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_open)
        if (value.minute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minute)
        if (value.price != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.price)
      }

      override fun decode(reader: ProtoReader): PriceSlot {
        var price: Int = 0
        var minute: Int = 0
        var is_open: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, and a missing tag leaves the zero or
            // false default set above.
            1 -> price = ProtoAdapter.INT32.decode(reader)
            2 -> minute = ProtoAdapter.INT32.decode(reader)
            3 -> is_open = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PriceSlot(
          price = price,
          minute = minute,
          is_open = is_open,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction keeps price, minute and is_open and only
      // clears the unknown fields.
      override fun redact(`value`: PriceSlot): PriceSlot = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
