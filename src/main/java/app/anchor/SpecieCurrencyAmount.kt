/*
 * Holds an immutable proto3 message with two fields, a 64-bit game_specie and a CurrencyType, plus
 * any unrecognised bytes, and moves it to and from protobuf bytes through the Wire library. The
 * companion ADAPTER does all byte work: encodedSize predicts the length, either encode method
 * writes the bytes, and decode rebuilds an instance. Fields equal to 0 or CURRENCY_TYPE_NONE are
 * never written, so they decode back to those same defaults. There is no builder, so a changed
 * instance comes only from the constructor or copy.
 */
package app.anchor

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

class SpecieCurrencyAmount(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "gameSpecie",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val game_specie: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.mcommon.CurrencyType#ADAPTER",
    jsonName = "currencyType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpecieCurrencyAmount, Nothing>(ADAPTER, unknownFields) {
  /**
   * Any call throws AssertionError, because this message type has no builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpecieCurrencyAmount) return false
    // Unknown bytes take part, so two messages with equal fields but different extra tags are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (game_specie != other.game_specie) return false
    if (currency_type != other.currency_type) return false
    return true
  }

  /**
   * The hash is cached in Message's hashCode field, where 0 means not yet computed, so a hash that
   * really is 0 is recomputed on every call; each step multiplies by 37 and adds the next field's
   * hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + game_specie.hashCode()
      result = result * 37 + currency_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Each entry is the AppUtils.decodeString result followed by the field value, and the entries
    // are joined with the given prefix, separator and postfix.
    val result = mutableListOf<String>()
    result += AppUtils.decodeString("gse_=eempiac") + game_specie
    result += AppUtils.decodeString("cnyr_ute=erypc") + currency_type
    return result.joinToString(prefix = AppUtils.decodeString("GpSe{etfStaeoeenImilc"),
        separator = AppUtils.decodeString(", "), postfix = AppUtils.decodeString("}"))
  }

  fun copy(
    game_specie: Long = this.game_specie,
    currency_type: CurrencyType = this.currency_type,
    unknownFields: ByteString = this.unknownFields,
  ): SpecieCurrencyAmount = SpecieCurrencyAmount(game_specie, currency_type, unknownFields)

  companion object {
    // The constructor hands this one adapter to Message; by Wire's constructor order the arguments
    // after the class are the type URL, the proto3 syntax, a null identity and the source path.
    @JvmField
    public val ADAPTER: ProtoAdapter<SpecieCurrencyAmount> = object : ProtoAdapter<SpecieCurrencyAmount>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpecieCurrencyAmount::class, 
      AppUtils.decodeString("tge.an.SeloopmaGetfosirceei.mepchiyoaIae.cnoltSgpp/"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decodeString("an.ocr/patrooihp")
    ) { 
      override fun encodedSize(value: SpecieCurrencyAmount): Int {
        var size = value.unknownFields.size
        // Example: game_specie 300 costs one key byte plus two varint bytes, 3 in all; any
        // negative value takes ten varint bytes plus the key.
        if (value.game_specie != 0L) size += INT64.encodedSizeWithTag(1, value.game_specie)
        if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) size +=
            CurrencyType.ADAPTER.encodedSizeWithTag(2, value.currency_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SpecieCurrencyAmount) {
        if (value.game_specie != 0L) INT64.encodeWithTag(writer, 1, value.game_specie)
        if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 2,
            value.currency_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing unknown bytes first and tags in
      // descending order yields tag 1, tag 2, then the unknown bytes, the same order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SpecieCurrencyAmount) {
        writer.writeBytes(value.unknownFields)
        if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 2,
            value.currency_type)
        if (value.game_specie != 0L) INT64.encodeWithTag(writer, 1, value.game_specie)
      }

      override fun decode(reader: ProtoReader): SpecieCurrencyAmount {
        var gameSpecie: Long = 0L
        var currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
        // A repeated tag overwrites the earlier value, an absent tag keeps its default, and
        // forEachTag returns every byte set aside as unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> gameSpecie = INT64.decode(reader)
            2 -> try {
              currencyType = CurrencyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as raw varints.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return SpecieCurrencyAmount(
          game_specie = gameSpecie,
          currency_type = currencyType,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction only drops the unknown bytes.
      override fun redact(value: SpecieCurrencyAmount): SpecieCurrencyAmount = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
