/*
 * Wire proto3 message that carries an optional nested UserInfo3, a CurrencyType, two Float rates,
 * two Long totals, two strings, a Boolean and any unrecognised bytes. The companion ADAPTER is the
 * one encoder and decoder. decode builds an instance from a ProtoReader. encodedSize, the forward
 * encode and the reverse encode must all skip exactly the same fields, those still at their proto3
 * default, so that sizes and bytes agree. Instances are immutable: changes go through copy, since
 * newBuilder always throws, and hashCode is cached on the Message base once computed.
 */
package app.game

import mcommon.CurrencyType
import app.currency2.UserInfo3
import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field defaults to its proto3 identity value (null, CURRENCY_TYPE_NONE, 0, empty string,
 * false), and OMIT_IDENTITY means such values are never written, so a decoded message cannot tell
 * an explicit default from an absent field. unknownFields holds bytes for tags this class does not
 * know, so they survive a decode and re-encode.
 */
class CurrencyRateChange(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val user: UserInfo3? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.mcommon.CurrencyType#ADAPTER",
    jsonName = "currencyType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    jsonName = "oldRate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val old_rate: Float = 0.0f,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    jsonName = "newRate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val new_rate: Float = 0.0f,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "oldTotalSpecie",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val old_total_specie: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "newTotalSpecie",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val new_total_specie: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "popContent",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val pop_content: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "popTitle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val pop_title: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "canStartLive",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val can_start_live: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CurrencyRateChange, Nothing>(ADAPTER, unknownFields) {
  // No builder exists for this type, so this always throws; derive changed instances with copy
  // instead.
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Returns a new instance in which any argument left out keeps this instance's value,
  // unknownFields included, so copy(pop_title = "x") keeps every other field and the unrecognised
  // bytes.
  fun copy(
    user: UserInfo3? = this.user,
    currency_type: CurrencyType = this.currency_type,
    old_rate: Float = this.old_rate,
    new_rate: Float = this.new_rate,
    old_total_specie: Long = this.old_total_specie,
    new_total_specie: Long = this.new_total_specie,
    pop_content: String = this.pop_content,
    pop_title: String = this.pop_title,
    can_start_live: Boolean = this.can_start_live,
    unknownFields: ByteString = this.unknownFields,
  ): CurrencyRateChange = CurrencyRateChange(user, currency_type, old_rate, new_rate,
      old_total_specie, new_total_specie, pop_content, pop_title, can_start_live, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CurrencyRateChange) return false
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (user != other.user) return false
    if (currency_type != other.currency_type) return false
    if (old_rate != other.old_rate) return false
    if (new_rate != other.new_rate) return false
    if (old_total_specie != other.old_total_specie) return false
    if (new_total_specie != other.new_total_specie) return false
    if (pop_content != other.pop_content) return false
    if (pop_title != other.pop_title) return false
    if (can_start_live != other.can_start_live) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty. The first call folds every field into result with the
    // multiplier 37 and stores it in the base class, and if the fold itself comes out as 0 it is
    // simply recomputed on each call. Caching holds because all fields are read-only.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user?.hashCode() ?: 0)
      result = result * 37 + currency_type.hashCode()
      result = result * 37 + old_rate.hashCode()
      result = result * 37 + new_rate.hashCode()
      result = result * 37 + old_total_specie.hashCode()
      result = result * 37 + new_total_specie.hashCode()
      result = result * 37 + pop_content.hashCode()
      result = result * 37 + pop_title.hashCode()
      result = result * 37 + can_start_live.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Builds name=value pairs in tag order; user appears only when non-null, and both strings pass
  // through sanitize before the pairs are joined.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (user != null) result += AppUtils.decodeString("usr=e") + user
    result += AppUtils.decodeString("cnyr_ute=erypc") + currency_type
    result += AppUtils.decodeString("oad=elrt_") + old_rate
    result += AppUtils.decodeString("naw=eert_") + new_rate
    result += AppUtils.decodeString("oosetpll=__icdaet") + old_total_specie
    result += AppUtils.decodeString("nosetpel=__icwaet") + new_total_specie
    result += AppUtils.decodeString("potc=t_pnnoe") + sanitize(pop_content)
    result += AppUtils.decodeString("piolt_t=pe") + sanitize(pop_title)
    result += AppUtils.decodeString("ctlarea=_s_tvni") + can_start_live
    return result.joinToString(separator = ", ", prefix = AppUtils.decodeString("GpGRmieeu{eadceipSs"), postfix = AppUtils.decodeString("}"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Shared adapter, passed to the Message constructor and used for every encode and decode of
     * this type. LENGTH_DELIMITED fits because a nested message is written as a length-prefixed
     * block, and PROTO_3 matches the default-omission tests below.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CurrencyRateChange> = object : ProtoAdapter<CurrencyRateChange>(
      FieldEncoding.LENGTH_DELIMITED,
      CurrencyRateChange::class,
      AppUtils.decodeString("tge.aaaeus.ao.GcdplmmSieiieeo/mRpeGspo.gegpiycp"),
      Syntax.PROTO_3,
      null,
      AppUtils.decodeString("aari.ppgot/eom")
    ) {
      // Must count exactly the fields that both encode overloads write, because this value is what
      // a parent writes as the length prefix. Example: with only new_rate = 1.5f set, the size is
      // 1 key byte plus 4 fixed bytes = 5. With only old_total_specie = -1 set, it is 1 + 10 = 11,
      // since a negative INT64 varint takes ten bytes.
      override fun encodedSize(value: CurrencyRateChange): Int {
        var size = value.unknownFields.size
        if (value.user != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(1, value.user)
        if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) size +=
            CurrencyType.ADAPTER.encodedSizeWithTag(2, value.currency_type)
        if (!value.old_rate.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3,
            value.old_rate)
        if (!value.new_rate.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4,
            value.new_rate)
        if (value.old_total_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
            value.old_total_specie)
        if (value.new_total_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6,
            value.new_total_specie)
        if (value.pop_content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.pop_content)
        if (value.pop_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.pop_title)
        if (value.can_start_live != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9,
            value.can_start_live)
        return size
      }

      // Forward writer: known fields go out in ascending tag order, each skipped under the same
      // test encodedSize uses, and the saved unknown bytes come last.
      override fun encode(writer: ProtoWriter, value: CurrencyRateChange) {
        if (value.user != null) UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.user)
        if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer,
            2, value.currency_type)
        if (!value.old_rate.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.old_rate)
        if (!value.new_rate.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.new_rate)
        if (value.old_total_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.old_total_specie)
        if (value.new_total_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
            value.new_total_specie)
        if (value.pop_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.pop_content)
        if (value.pop_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.pop_title)
        if (value.can_start_live != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
            value.can_start_live)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order:
      // unknown bytes first, then tags 9 down to 1. The result is the same byte order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CurrencyRateChange) {
        writer.writeBytes(value.unknownFields)
        if (value.can_start_live != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
            value.can_start_live)
        if (value.pop_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.pop_title)
        if (value.pop_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.pop_content)
        if (value.new_total_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
            value.new_total_specie)
        if (value.old_total_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.old_total_specie)
        if (!value.new_rate.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.new_rate)
        if (!value.old_rate.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.old_rate)
        if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer,
            2, value.currency_type)
        if (value.user != null) UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.user)
      }

      // Starts from the defaults, so any tag absent from the input leaves its field at the proto3
      // default. A repeated tag overwrites the earlier value; for tag 1 the later nested message
      // replaces the first rather than merging with it.
      override fun decode(reader: ProtoReader): CurrencyRateChange {
        var user: UserInfo3? = null
        var currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
        var old_rate: kotlin.Float = 0.0f
        var new_rate: kotlin.Float = 0.0f
        var old_total_specie: kotlin.Long = 0L
        var new_total_specie: kotlin.Long = 0L
        var pop_content: kotlin.String = ""
        var pop_title: kotlin.String = ""
        var can_start_live: kotlin.Boolean = false
        // forEachTag runs the block once per field key and returns the bytes collected for
        // unrecognised tags, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user = UserInfo3.ADAPTER.decode(reader)
            // An enum number that CurrencyType does not list is not fatal. currency_type stays
            // CURRENCY_TYPE_NONE and the raw number is kept as an unknown varint under tag 2, so
            // re-encoding writes it back out.
            2 -> try {
              currency_type = CurrencyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> old_rate = ProtoAdapter.FLOAT.decode(reader)
            4 -> new_rate = ProtoAdapter.FLOAT.decode(reader)
            5 -> old_total_specie = ProtoAdapter.INT64.decode(reader)
            6 -> new_total_specie = ProtoAdapter.INT64.decode(reader)
            7 -> pop_content = ProtoAdapter.STRING.decode(reader)
            8 -> pop_title = ProtoAdapter.STRING.decode(reader)
            9 -> can_start_live = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CurrencyRateChange(
          user = user,
          currency_type = currency_type,
          old_rate = old_rate,
          new_rate = new_rate,
          old_total_specie = old_total_specie,
          new_total_specie = new_total_specie,
          pop_content = pop_content,
          pop_title = pop_title,
          can_start_live = can_start_live,
          unknownFields = unknownFields
        )
      }

      // Clears the unknown bytes and redacts the nested user through its own adapter; the other
      // fields are copied unchanged, and a null user stays null.
      override fun redact(value: CurrencyRateChange): CurrencyRateChange = value.copy(
        user = value.user?.let(UserInfo3.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
