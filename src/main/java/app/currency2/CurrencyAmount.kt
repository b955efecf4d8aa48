/*
 * Holds a protobuf message of three optional scalar fields (a currency type, a 64-bit amount and a
 * detail string) and converts it to and from bytes through the Wire runtime. The companion ADAPTER
 * does all encoding and decoding, and the class passes it to the Message base class. Values equal
 * to their proto3 defaults are left out of the output, and tags that are not recognised are kept
 * as unknown fields so they survive a decode and re-encode. Instances are immutable, and changed
 * values come only from copy.
 */
package app.currency2

import app.util3.AppUtils
import mcommon.CurrencyType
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
 * Each WireField annotation ties a property to its tag and adapter, and OMIT_IDENTITY marks it as
 * skipped on the wire when it holds its default value.
 */
class CurrencyAmount(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.mcommon.CurrencyType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currencyType",
    schemaIndex = 0
  )
  val currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val amount: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "detailUrl",
    schemaIndex = 2
  )
  val detailUrl: String = AppUtils.decodeString(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CurrencyAmount, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds a new instance from this one, replacing only the arguments that are passed; the unknown
   * fields carry over unless replaced.
   */
  fun copy(
    currencyType: CurrencyType = this.currencyType,
    amount: Long = this.amount,
    detailUrl: String = this.detailUrl,
    unknownFields: ByteString = this.unknownFields
  ): CurrencyAmount = CurrencyAmount(currencyType, amount, detailUrl, unknownFields)

  /**
   * Builders are not supported for this type, so any call to newBuilder throws an AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString(
      "Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"
      ))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CurrencyAmount) return false
    // Unknown fields count toward equality, so two messages that hold the same known values but
    // different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (currencyType != other.currencyType) return false
    if (amount != other.amount) return false
    if (detailUrl != other.detailUrl) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in the inherited hashCode field, and zero means not yet computed, so a
    // hash that really comes out as 0 is recomputed on every call. The result works out to u·37³ +
    // c·37² + a·37 + d, where u, c, a and d are the hashes of the unknown fields, currency type,
    // amount and detail string.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + currencyType.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + detailUrl.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result.add(AppUtils.decodeString("cnyr_ute=erypc") + currencyType)
    result.add("${AppUtils.decodeString("atn=oum")}$amount")
    result.add("${AppUtils.decodeString("dl=_tlreiua")}$detailUrl")
    return result.joinToString(
        prefix = AppUtils.decodeString("Bcon{Ialefan"), separator =
        ", " , postfix = AppUtils.decodeString("}")
        )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<CurrencyAmount> = object
        : ProtoAdapter<CurrencyAmount>(
        FieldEncoding.LENGTH_DELIMITED,
        CurrencyAmount::class,
        AppUtils.decodeString("tge.acnanelcimlfoipocpp.Boamno/es.gam.yomIo"),
        Syntax.PROTO_3,
        null, AppUtils.decodeString(
        "acntm.pmoo/orimpo"
        )
    ) {
      // The size starts from the raw unknown bytes and adds each known field only when it passes
      // the same default check that encode uses, so the predicted size matches what encode writes.
      override fun encodedSize(`value`: CurrencyAmount): Int {
        var size = value.unknownFields.size
        if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE)
            size += CurrencyType.ADAPTER.encodedSizeWithTag(1, value.currencyType)
        if (value.amount != 0L)
            size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.amount)
        if (value.detailUrl != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.detailUrl)
        return size
      }

      // Known fields are written in tag order 1, 2, 3, and the unknown bytes follow them.
      override fun encode(writer: ProtoWriter, `value`: CurrencyAmount) {
        if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE)
            CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currencyType)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
        if (value.detailUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.detailUrl)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end toward the front, so writing the unknown
      // bytes first and tags in 3, 2, 1 order gives the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CurrencyAmount) {
        writer.writeBytes(value.unknownFields)
        if (value.detailUrl != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.detailUrl)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
        if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE)
            CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currencyType)
      }

      // Each local variable starts at its default, so a field that is absent from the input keeps
      // that default.
      override fun decode(reader: ProtoReader): CurrencyAmount {
        var currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
        var amount: Long = 0L
        var detailUrl: String = AppUtils.decodeString("")
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> try {
              currencyType = CurrencyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number this build does not know leaves currencyType at NONE and is stored
              // as a varint unknown field, so re-encoding still outputs it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> amount = ProtoAdapter.INT64.decode(reader)
            3 -> detailUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown fields gathered between beginMessage and this call are attached to the new
        // instance.
        return CurrencyAmount(
          currencyType = currencyType,
          amount = amount,
          detailUrl = detailUrl,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction only drops the unknown fields, and every known field, including detailUrl, is
      // kept unchanged.
      override fun redact(`value`: CurrencyAmount): CurrencyAmount = value.copy(
        unknownFields = ByteString.EMPTY)
    }
  }
}
