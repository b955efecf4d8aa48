/*
 * Holds one proto3 enum field, a CurrencyType at tag 1, plus unknown-field bytes, as an immutable
 * Wire message. The companion ADAPTER is the only path to and from bytes. encodedSize and both
 * encode overloads skip the field when it equals CURRENCY_TYPE_NONE, and decode starts from that
 * same value, so an absent field and a NONE field read back identically. Unknown bytes are kept
 * and written after the known field, so data from other schema versions survives a round trip.
 * equals, hashCode and toString cover both the enum and the unknown bytes.
 */
package app.game

import mcommon.CurrencyType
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

class CurrencyTypeMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.mcommon.CurrencyType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currencyType",
    schemaIndex = 0,
  )
  val currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CurrencyTypeMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported and any call throws, so new values must come from the constructor
   * or from copy.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CurrencyTypeMessage) return false
    if (unknownFields != other.unknownFields) return false
    return currencyType == other.currencyType
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed; a value
   * that really hashes to 0 is recomputed on each call but stays correct.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + currencyType.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("cnyr_ute=erypc") + currencyType
    return result.joinToString(AppUtils.unscramble(", "), AppUtils.unscramble("NyPa{GtefCosdoimitmle"), AppUtils.unscramble("}"))
  }

  /**
   * Keeps currencyType and replaces only the unknown bytes; redact relies on this to drop them.
   */
  fun copy(unknownFields: ByteString): CurrencyTypeMessage = CurrencyTypeMessage(currencyType, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CurrencyTypeMessage> = object : ProtoAdapter<CurrencyTypeMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      CurrencyTypeMessage::class, 
      AppUtils.unscramble("tge.aaoGoipgspefPm.p/.elei.iCooNtoimygacsmdyteaml"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aari.ppgot/eom")
    ) {
      override fun encodedSize(value: CurrencyTypeMessage): Int {
        var size = value.unknownFields.size
        if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(1, value.currencyType)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CurrencyTypeMessage) {
        if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currencyType)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the unknown bytes go first here and
      // land last in the output, giving the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CurrencyTypeMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currencyType)
      }

      override fun decode(reader: ProtoReader): CurrencyTypeMessage {
        var currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant is not lost: it is stored as a varint
            // unknown field under tag 1, so re-encoding writes it back out unchanged.
            1 -> try {
              currencyType = CurrencyType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CurrencyTypeMessage(
          currencyType = currencyType,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: CurrencyTypeMessage): CurrencyTypeMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
