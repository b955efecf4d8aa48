/*
 * Wraps a repeated list of UserItemReward entries at tag 1, plus unknown bytes, as an immutable
 * proto3 message. The constructor stores an immutable copy of the caller's list, so later changes
 * to that list do not reach the message. The ADAPTER writes each element as its own tag-1 record
 * through UserItemReward.ADAPTER.asRepeated(). decode appends each tag-1 record in the order read,
 * so element order survives a round trip, and an empty list writes nothing.
 */
package app.game

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ProfitMsgList2(
  profitMsgInfoList: List<UserItemReward> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProfitMsgList2, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.game.ProfitMsgInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "profitMsgInfoList",
    schemaIndex = 0,
  )
  val profitMsgInfoList: List<UserItemReward> = immutableCopyOf(AppUtils.unscramble("pt__rmftslio_sniifgo"), profitMsgInfoList)

  override fun newBuilder(): Nothing =
      throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProfitMsgList2) return false
    if (unknownFields != other.unknownFields) return false
    if (profitMsgInfoList != other.profitMsgInfoList) return false
    return true
  }

  /**
   * Cached in the inherited field, with 0 meaning not yet computed; the list's own hashCode
   * depends on every element and on their order.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + profitMsgInfoList.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, leaving only the prefix and closing brace.
    if (profitMsgInfoList.isNotEmpty()) result += AppUtils.unscramble("pt__=_nsifrgtifilosom") + profitMsgInfoList
    return result.joinToString(AppUtils.unscramble(", "), AppUtils.unscramble("NyPtatoigfosRMofisrme{oe"), AppUtils.unscramble("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProfitMsgList2> = object : ProtoAdapter<ProfitMsgList2>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProfitMsgList2::class, 
      AppUtils.unscramble("tge.aaoRrMg.ao.Nofsep/eyiegm.msopitoioycPltpfsaeimog"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aari.ppgot/eom")
    ) {
      override fun encodedSize(value: ProfitMsgList2): Int {
        var size = value.unknownFields.size
        // Each element is sized as a separate tag-1 record, so an empty list adds 0.
        size += UserItemReward.ADAPTER.asRepeated().encodedSizeWithTag(1, value.profitMsgInfoList)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ProfitMsgList2) {
        UserItemReward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.profitMsgInfoList)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ProfitMsgList2) {
        writer.writeBytes(value.unknownFields)
        UserItemReward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.profitMsgInfoList)
      }

      override fun decode(reader: ProtoReader): ProfitMsgList2 {
        val profitMsgInfoList = mutableListOf<UserItemReward>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record becomes one element. Records need not be adjacent, and unknown
            // tags between them are collected separately.
            1 -> profitMsgInfoList.add(UserItemReward.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ProfitMsgList2(
          profitMsgInfoList = profitMsgInfoList,
          unknownFields = unknownFields
        )
      }

      // Unlike the other messages in this package, redaction also goes into each element using
      // UserItemReward's own redact, and then drops the unknown bytes.
      override fun redact(value: ProfitMsgList2): ProfitMsgList2 = ProfitMsgList2(
        profitMsgInfoList = value.profitMsgInfoList.redactElements(UserItemReward.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
