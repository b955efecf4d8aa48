/*
 * Defines an immutable proto3 message holding two INT64 gem counts and a card-type string, with
 * the Wire adapter that sizes, writes, reads and redacts it. decode collects the values and hands
 * them to the constructor, and the encoders read the properties back. Proto3 omission applies
 * throughout: a count of 0L or a string equal to "" is neither written nor counted in the size.
 * Unrecognised tags are retained in unknownFields and written back after the known fields.
 */
package app.profile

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

class GemBalance(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "claimedGemsAmount",
    schemaIndex = 0,
  )
  val claimed_gems_amount: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "unclaimedGemsAmount",
    schemaIndex = 1,
  )
  val unclaimed_gems_amount: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "defaultCardType",
    schemaIndex = 2,
  )
  val default_card_type: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GemBalance, Nothing>(ADAPTER, unknownFields) {
  /**
   * These camel-case accessors return the same values as the snake_case constructor properties and
   * add no separate state.
   */
  val claimedGemsAmount: Long
    get() = claimed_gems_amount

  val unclaimedGemsAmount: Long
    get() = unclaimed_gems_amount

  val defaultCardType: String
    get() = default_card_type

  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GemBalance) return false
    if (unknownFields != other.unknownFields) return false
    if (claimed_gems_amount != other.claimed_gems_amount) return false
    if (unclaimed_gems_amount != other.unclaimed_gems_amount) return false
    if (default_card_type != other.default_card_type) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed. The known
   * values are folded in after the unknown bytes by multiplying by 37 at each step.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + claimed_gems_amount.hashCode()
      result = result * 37 + unclaimed_gems_amount.hashCode()
      result = result * 37 + default_card_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * All three fields are always listed, even when zero or blank. Only the string goes through
   * sanitize; the counts are appended as plain numbers.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("cemol_a=gummdt_sniea") + claimed_gems_amount
    result += AppUtils.unscramble("uigataeoc_um_lmdn=esnm") + unclaimed_gems_amount
    result += AppUtils.unscramble("dlrpaaettuycfe__=d") + 
        sanitize(default_card_type)
    return result.joinToString(prefix = AppUtils.unscramble("GnClnpoaiRMrIeyftatml{shCod"), separator = ", ", postfix = 
        AppUtils.unscramble("}"))
  }

  fun copy(
    claimed_gems_amount: Long = this.claimed_gems_amount,
    unclaimed_gems_amount: Long = this.unclaimed_gems_amount,
    default_card_type: String = this.default_card_type,
    unknownFields: ByteString = this.unknownFields,
  ): GemBalance = GemBalance(claimed_gems_amount, unclaimed_gems_amount, default_card_type, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GemBalance> = object : ProtoAdapter<GemBalance>(
      FieldEncoding.LENGTH_DELIMITED, 
      GemBalance::class, 
      AppUtils.unscramble("tge.aithriopgsp.namsoiieyaplmGCn.oMCycoIapf/dplvoe.lRt"),
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aio/rvop.tipp")
    ) {
      // INT64 values are varints, so size grows with magnitude. A claimed_gems_amount of 150 adds
      // 1 key byte and 2 varint bytes, 3 in all. A negative count takes 10 varint bytes plus the
      // key. The zero and "" checks must match those in encode.
      override fun encodedSize(value: GemBalance): Int {
        var size = value.unknownFields.size
        if (value.claimed_gems_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.claimed_gems_amount)
        if (value.unclaimed_gems_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.unclaimed_gems_amount)
        if (value.default_card_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.default_card_type)
        return size
      }

      // Output runs in tag order 1, 2, 3, followed by the unknown bytes.
      override fun encode(writer: ProtoWriter, value: GemBalance) {
        if (value.claimed_gems_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.claimed_gems_amount)
        if (value.unclaimed_gems_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.unclaimed_gems_amount)
        if (value.default_card_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.default_card_type)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output backward, so writing unknown bytes first and tag 1
      // last yields the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GemBalance) {
        writer.writeBytes(value.unknownFields)
        if (value.default_card_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.default_card_type)
        if (value.unclaimed_gems_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.unclaimed_gems_amount)
        if (value.claimed_gems_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.claimed_gems_amount)
      }

      // Missing tags leave the starting values in place, so an empty input gives both counts 0L. A
      // tag seen twice keeps its last value, and other tags are collected into the bytes that
      // forEachTag returns.
      override fun decode(reader: ProtoReader): GemBalance {
        var claimed_gems_amount: Long = 0L
        var unclaimed_gems_amount: Long = 0L
        var default_card_type: String = AppUtils.unscramble("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> claimed_gems_amount = ProtoAdapter.INT64.decode(reader)
            2 -> unclaimed_gems_amount = ProtoAdapter.INT64.decode(reader)
            3 -> default_card_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GemBalance(
          claimed_gems_amount = claimed_gems_amount,
          unclaimed_gems_amount = unclaimed_gems_amount,
          default_card_type = default_card_type,
          unknownFields = unknownFields
        )
      }

      // No declared field is marked redacted, so the counts and card type survive and only unknown
      // bytes are removed.
      override fun redact(value: GemBalance): GemBalance = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
