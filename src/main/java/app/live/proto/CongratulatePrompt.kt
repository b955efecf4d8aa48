/*
 * Holds three text fields of a proto3 message and converts it to and from the protobuf wire format
 * through the Wire ProtoAdapter in its companion object. Writing goes through encodedSize and one
 * of the two encode overloads, which skip any field equal to the empty string literal and carry
 * the preserved unknownFields bytes. Reading goes through decode, which fills tags 1 to 3 and
 * keeps every other tag as unknown bytes. Instances are immutable, so changes go through copy.
 */
package app.live.proto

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
import okio.ByteString

public class CongratulatePrompt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "congratulateContent",
    schemaIndex = 0,
  )
  public val congratulate_content: String = AppUtils.decodeString(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "upgradeContent",
    schemaIndex = 1,
  )
  public val upgrade_content: String = AppUtils.decodeString(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastPartContent",
    schemaIndex = 2,
  )
  public val last_part_content: String = AppUtils.decodeString(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CongratulatePrompt, Nothing>(ADAPTER, unknownFields) {
  /**
   * The method is hidden from Kotlin callers and always throws, so new values come from the
   * constructor or from copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Any argument left out keeps this instance's value, including the unknown bytes that decode
   * collected.
   */
  public fun copy(
    congratulate_content: String = this.congratulate_content,
    upgrade_content: String = this.upgrade_content,
    last_part_content: String = this.last_part_content,
    unknownFields: ByteString = this.unknownFields,
  ): CongratulatePrompt = CongratulatePrompt(congratulate_content, upgrade_content, last_part_content,
      unknownFields)

  /**
   * Unknown bytes count toward equality, so a decoded message with extra tags differs from one
   * built in code with the same three strings.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CongratulatePrompt) return false
    if (unknownFields != other.unknownFields) return false
    if (congratulate_content != other.congratulate_content) return false
    if (upgrade_content != other.upgrade_content) return false
    if (last_part_content != other.last_part_content) return false
    return true
  }

  /**
   * The hash is computed once and cached in the base class field, where zero means "not yet
   * computed", so a hash that works out to zero is recomputed on every call. Each step multiplies
   * by 37 before adding the next field's hash, in declaration order.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + congratulate_content.hashCode()
      result = result * 37 + upgrade_content.hashCode()
      result = result * 37 + last_part_content.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Each string goes through sanitize before the parts are joined with ", " between the prefix and
   * the closing brace.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.decodeString("catn=t_nrcoategetnlou") + sanitize(congratulate_content)
    result += AppUtils.decodeString("udn=eertatocng_p") + sanitize(upgrade_content)
    result += AppUtils.decodeString("lpcnt_tat_etsarn=o") + sanitize(last_part_content)
    return result.joinToString(prefix = AppUtils.decodeString("NyLUdtoveaeiernSpnietgfolvC{pt"), separator = ", ",
        postfix = AppUtils.decodeString("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CongratulatePrompt> = object :
        ProtoAdapter<CongratulatePrompt>(
      FieldEncoding.LENGTH_DELIMITED, 
      CongratulatePrompt::class, 
      AppUtils.decodeString("tge.aioSepeeelci.yvrnpamifedtg/NpayihiCopvoptgsL.ioUu.lnot"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decodeString("ao.otr/pntyfoiip")
    ) {
      // This must agree byte for byte with what encode writes. For example, congratulate_content
      // "ab" adds 4: one key byte for tag 1 as a length-delimited field, one length byte and two
      // UTF-8 bytes.
      override fun encodedSize(`value`: CongratulatePrompt): Int {
        var size = value.unknownFields.size
        if (value.congratulate_content != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.congratulate_content)
        if (value.upgrade_content != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.upgrade_content)
        if (value.last_part_content != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_part_content)
        return size
      }

      // Tags are written in ascending order and the unknown bytes last. Empty fields are left out,
      // so they decode back to their defaults.
      override fun encode(writer: ProtoWriter, `value`: CongratulatePrompt) {
        if (value.congratulate_content != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.congratulate_content)
        if (value.upgrade_content != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.upgrade_content)
        if (value.last_part_content != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_part_content)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so the steps run backwards to give the same byte
      // order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CongratulatePrompt) {
        writer.writeBytes(value.unknownFields)
        if (value.last_part_content != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_part_content)
        if (value.upgrade_content != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.upgrade_content)
        if (value.congratulate_content != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.congratulate_content)
      }

      // Absent tags keep their defaults, and a repeated tag overwrites its earlier value. Tags
      // other than 1 to 3 end up in the bytes returned by forEachTag.
      override fun decode(reader: ProtoReader): CongratulatePrompt {
        var congratulate_content: String = AppUtils.decodeString("")
        var upgrade_content: String = AppUtils.decodeString("")
        var last_part_content: String = AppUtils.decodeString("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> congratulate_content = ProtoAdapter.STRING.decode(reader)
            2 -> upgrade_content = ProtoAdapter.STRING.decode(reader)
            3 -> last_part_content = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CongratulatePrompt(
          congratulate_content = congratulate_content,
          upgrade_content = upgrade_content,
          last_part_content = last_part_content,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the three strings are kept as they are.
      override fun redact(`value`: CongratulatePrompt): CongratulatePrompt = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
