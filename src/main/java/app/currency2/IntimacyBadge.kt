/*
 * A proto3 message with two int64 fields and two string fields, plus the raw bytes of any tags it
 * does not recognise, which are kept so they survive a decode and re-encode. The companion ADAPTER
 * turns instances into wire bytes and back, and the Message base class is built around it. Fields
 * equal to zero or the empty string literal are left out when encoding. Decoding starts from those
 * same defaults and overwrites each field whose tag it reads.
 */
package app.currency2

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import java.io.IOException
import okio.ByteString

/**
 * Every property is immutable. A value only changes through a new instance, made by the
 * constructor, by copy or by the adapter's decode.
 */
public class IntimacyBadge(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "intimacyLevel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val intimacyLevel: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "intimacyStatus",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val intimacyStatus: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val icon: String = AppUtils.decode(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "whiteIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val whiteIcon: String = AppUtils.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IntimacyBadge, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so instances are never built through a builder. The HIDDEN deprecation keeps
   * this method out of reach from Kotlin callers.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  /**
   * Compares the unknown bytes and all four fields. Two badges decoded from byte streams that
   * differ only in unrecognised tags are therefore not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntimacyBadge) return false
    if (unknownFields != other.unknownFields) return false
    if (intimacyLevel != other.intimacyLevel) return false
    if (intimacyStatus != other.intimacyStatus) return false
    if (icon != other.icon) return false
    if (whiteIcon != other.whiteIcon) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed. A result
   * that really is 0 is recomputed on every call. Each step multiplies by 37 before adding the
   * next field's hash, so field order matters.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + intimacyLevel.hashCode()
      result = result * 37 + intimacyStatus.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + whiteIcon.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The strings go through sanitize before being joined, and the unknown bytes are left out of the
   * text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${AppUtils.decode("iaenylc=lmi_etv")}$intimacyLevel"""
    result += """${AppUtils.decode("iat=ctiamss_utyn")}$intimacyStatus"""
    result += """${AppUtils.decode("icn=o")}${sanitize(icon)}"""
    result += """${AppUtils.decode("w_=iinohect")}${sanitize(whiteIcon)}"""
    return result.joinToString(
      prefix = AppUtils.decode("SeIxiRifprtaanlftlosIe{ncIotUyenmnomEi"),
      separator = ", ",
      postfix = AppUtils.decode("}")
    )
  }

  /**
   * Keeps all four fields and swaps only the unknown bytes, which is what redact relies on.
   */
  public fun copy(unknownFields: ByteString): IntimacyBadge = IntimacyBadge(intimacyLevel,
      intimacyStatus, icon, whiteIcon, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<IntimacyBadge> = object : ProtoAdapter<IntimacyBadge>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntimacyBadge::class, 
      AppUtils.decode("tge.acnpeoncaIpgspmisEieneamomIIRnocmlfaoo/.nyoioxtlmtfirySl.iUopem.t"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decode("acntm.pmoo/orimpo")
    ) {
      // Must equal the byte count that encode writes. For example, intimacyLevel = 5 costs one key
      // byte (tag 1, varint type) plus one value byte, so 2 bytes. A negative int64 value takes 10
      // value bytes.
      public override fun encodedSize(`value`: IntimacyBadge): Int {
        var size = value.unknownFields.size
        if (value.intimacyLevel != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.intimacyLevel)
        if (value.intimacyStatus != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.intimacyStatus)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon)
        if (value.whiteIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.whiteIcon)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: IntimacyBadge) {
        if (value.intimacyLevel != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.intimacyLevel)
        if (value.intimacyStatus != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.intimacyStatus)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
        if (value.whiteIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.whiteIcon)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun encode(writer: ReverseProtoWriter, `value`: IntimacyBadge) {
        writer.writeBytes(value.unknownFields)
        if (value.whiteIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.whiteIcon)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
        if (value.intimacyStatus != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.intimacyStatus)
        if (value.intimacyLevel != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.intimacyLevel)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): IntimacyBadge {
        var intimacyLevel: Long = 0L
        var intimacyStatus: Long = 0L
        var icon: String = AppUtils.decode("")
        var whiteIcon: String = AppUtils.decode("")
        // Tags other than 1 to 4 are read by readUnknownField. forEachTag gathers them and returns
        // them as the ByteString passed to the new instance.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> intimacyLevel = ProtoAdapter.INT64.decode(reader)
            2 -> intimacyStatus = ProtoAdapter.INT64.decode(reader)
            3 -> icon = ProtoAdapter.STRING.decode(reader)
            4 -> whiteIcon = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IntimacyBadge(
          intimacyLevel = intimacyLevel,
          intimacyStatus = intimacyStatus,
          icon = icon,
          whiteIcon = whiteIcon,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes. None of the four fields is marked for redaction, so all
      // four are kept.
      public override fun redact(`value`: IntimacyBadge): IntimacyBadge = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
