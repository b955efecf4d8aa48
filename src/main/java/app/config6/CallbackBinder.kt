/*
 * Holds a single proto3 boolean, low_switch, as an immutable Wire message, with an ADAPTER that
 * sizes, writes, reads and redacts it. Field 1 is written only when true, and unknown fields read
 * earlier are written back unchanged, so a decode-then-encode round trip keeps data this class
 * does not declare. Instances change only through copy.
 */
package app.config6

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class CallbackBinder(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lowSwitch",
    schemaIndex = 0,
  )
  val low_switch: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallbackBinder, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so instances come only from the constructor or from copy, never
   * from a builder.
   */
  override fun newBuilder(): Nothing = throw
    AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallbackBinder) return false
    if (unknownFields != other.unknownFields) return false
    if (low_switch != other.low_switch) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + low_switch.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${AppUtils.unscramble("lw=iwhcost_")}$low_switch"""
    return result.joinToString(prefix = AppUtils.unscramble("Litielv{eLkDina"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  fun copy(low_switch: Boolean = this.low_switch, unknownFields: ByteString = this.unknownFields):
      CallbackBinder = CallbackBinder(low_switch, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CallbackBinder> = object : ProtoAdapter<CallbackBinder>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallbackBinder::class, 
      AppUtils.unscramble("tge.aptLitpgspfeLa.p/eiDei.reooavoinyaeckml.uiapl"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("al.oir/pcttnoiep")
    ) {
      override fun encodedSize(value: CallbackBinder): Int {
        var size = value.unknownFields.size
        // Proto3 omits the default. With low_switch false and no unknown fields the size is 0.
        // With true it adds one tag byte and one varint byte, giving 2.
        if (value.low_switch != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.low_switch)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CallbackBinder) {
        if (value.low_switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.low_switch)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite order
      // to the forward encode. Both produce the same bytes: field 1 first on the wire, unknown
      // fields after it.
      override fun encode(writer: ReverseProtoWriter, value: CallbackBinder) {
        writer.writeBytes(value.unknownFields)
        if (value.low_switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.low_switch)
      }

      override fun decode(reader: ProtoReader): CallbackBinder {
        var low_switch: Boolean = false
        // forEachTag runs the lambda for every field and returns the bytes gathered by
        // readUnknownField. A missing field 1 leaves low_switch false, and a repeated field 1
        // keeps the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> low_switch = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallbackBinder(
          low_switch = low_switch,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: CallbackBinder): CallbackBinder = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
