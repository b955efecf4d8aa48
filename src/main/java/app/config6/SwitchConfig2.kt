/*
 * Carries three boolean switches as a proto3 message, together with the Wire adapter that converts
 * it to and from bytes. Each switch maps to one tag from 1 to 3, is written only when true, and
 * decodes to false when absent. Any other tag is kept in unknownFields and re-emitted after the
 * known fields. equals, hashCode, toString, encodedSize, decode, copy and both encode overloads
 * each name all three switches, so adding a switch means updating every one of them.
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

public class SwitchConfig2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imSwitch",
    schemaIndex = 0
  )
  public val im_switch: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callSwitch",
    schemaIndex = 1
  )
  public val call_switch: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveSwitch",
    schemaIndex = 2
  )
  public val live_switch: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SwitchConfig2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are unsupported and this always throws AssertionError, so new values come from the
   * constructor or copy.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SwitchConfig2) return false
    // Unknown bytes are compared first, so instances with identical switches but different
    // retained fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (im_switch != other.im_switch) return false
    if (call_switch != other.call_switch) return false
    if (live_switch != other.live_switch) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // A cached value of 0 means not yet computed. Each Boolean contributes 1231 when true or 1237
    // when false. With unknown hash u and switches (true, false, false), the result is ((u * 37 +
    // 1231) * 37 + 1237) * 37 + 1237.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + im_switch.hashCode()
      result = result * 37 + call_switch.hashCode()
      result = result * 37 + live_switch.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Every switch is listed, including false ones, even though the encoder leaves false switches
    // out.
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("iimcwst=_h") + im_switch
    result += AppUtils.unscramble("csh_=illwcat") + call_switch
    result += AppUtils.unscramble("lsh_=ievwcit") + live_switch
    return result.joinToString(separator = ", ", prefix =
        AppUtils.unscramble("TlncosSIaonatnhir{tifw"), postfix = AppUtils.unscramble("}"))
  }

  public fun copy(
    im_switch: Boolean = this.im_switch,
    call_switch: Boolean = this.call_switch,
    live_switch: Boolean = this.live_switch,
    unknownFields: ByteString = this.unknownFields,
  ): SwitchConfig2 = SwitchConfig2(im_switch, call_switch, live_switch, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SwitchConfig2> = object : ProtoAdapter<SwitchConfig2>(
      FieldEncoding.LENGTH_DELIMITED, 
      SwitchConfig2::class, 
      AppUtils.unscramble("tge.aptTlncoopmauaitygc.rswfl/eniesfaIaptppr.ahin.oieSoo"),
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("al.oir/pcttnoiep")
    ) {
      public override fun encodedSize(value: SwitchConfig2): Int {
        var size = value.unknownFields.size
        // Each true switch costs one tag byte plus one value byte, and false switches cost
        // nothing, matching the encode checks. All three true adds 6 bytes to the unknown-bytes
        // size.
        if (value.im_switch != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.im_switch)
        if (value.call_switch != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.call_switch)
        if (value.live_switch != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.live_switch)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SwitchConfig2) {
        if (value.im_switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.im_switch)
        if (value.call_switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.call_switch)
        if (value.live_switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.live_switch)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: SwitchConfig2) {
        // The writer runs back to front: unknown bytes first, then tags 3, 2 and 1. This yields
        // the same layout as the forward encoder, which writes tags 1, 2 and 3 followed by the
        // unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.live_switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.live_switch)
        if (value.call_switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.call_switch)
        if (value.im_switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.im_switch)
      }

      public override fun decode(reader: ProtoReader): SwitchConfig2 {
        var im_switch: Boolean = false
        var call_switch: Boolean = false
        var live_switch: Boolean = false
        // Tags may arrive in any order or repeat. Each assignment overwrites, so the last value
        // for a tag wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> im_switch = ProtoAdapter.BOOL.decode(reader)
            2 -> call_switch = ProtoAdapter.BOOL.decode(reader)
            3 -> live_switch = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SwitchConfig2(
          im_switch = im_switch,
          call_switch = call_switch,
          live_switch = live_switch,
          unknownFields = unknownFields
        )
      }

      // Switch values are kept; redaction only clears the unknown bytes.
      public override fun redact(value: SwitchConfig2): SwitchConfig2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
