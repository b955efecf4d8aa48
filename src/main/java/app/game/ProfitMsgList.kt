/*
 * Wraps a single repeated list of UserItemReward entries as a proto3 message, with a Wire ADAPTER
 * that writes each entry as its own tag-1 record and reads tag-1 records back in order. The
 * constructor copies the given list into a read-only copy, and decode, copy and redact all build
 * new instances through that constructor. Unknown tags are kept as raw bytes, counted in equals
 * and hashCode, and written back when encoding.
 */
package app.game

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
import strings.StringDecoder
import app.game.UserItemReward

class ProfitMsgList(
  profitMsgInfoList: List<UserItemReward> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProfitMsgList, Nothing>(ADAPTER, unknownFields) {
  /**
   * The incoming list is copied by immutableCopyOf, so the message does not share the caller's
   * mutable list.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.game.ProfitMsgInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "profitMsgInfoList",
    schemaIndex = 0,
  )
  val profitMsgInfoList: List<UserItemReward> =
      immutableCopyOf(StringDecoder.decode("pt__rmftslio_sniifgo"), profitMsgInfoList)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProfitMsgList) return false
    if (unknownFields != other.unknownFields) return false
    if (profitMsgInfoList != other.profitMsgInfoList) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode; a computed value of 0 cannot be told apart from "not
    // cached", so it is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + profitMsgInfoList.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With an empty list nothing is added, and the output is just the prefix followed by the
    // postfix.
    if (profitMsgInfoList.isNotEmpty()) result += StringDecoder.decode("pt__=_nsifrgtifilosom") + profitMsgInfoList
    return result.joinToString(prefix = StringDecoder.decode("NyPtMgimTsoooaRiereosffto3{p"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  fun copy(profitMsgInfoList: List<UserItemReward> = this.profitMsgInfoList,
      unknownFields: ByteString = this.unknownFields): ProfitMsgList = ProfitMsgList(profitMsgInfoList,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProfitMsgList> = object : ProtoAdapter<ProfitMsgList>(
      FieldEncoding.LENGTH_DELIMITED,
      ProfitMsgList::class,
      StringDecoder.decode("tge.aaoRrTeeopmgtoiMygc.iPpgl/.m3eseosamfppo.Nsiayoifoot"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("aari.ppgot/eom")
    ) {
      override fun encodedSize(value: ProfitMsgList): Int {
        var size = value.unknownFields.size
        // An empty list adds nothing, so the size then equals the length of the unknown-field
        // bytes alone.
        size += UserItemReward.ADAPTER.asRepeated().encodedSizeWithTag(1, value.profitMsgInfoList)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ProfitMsgList) {
        UserItemReward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.profitMsgInfoList)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ProfitMsgList) {
        // Unknown fields are written first because the reverse writer builds from the end, which
        // places them after the list in the final bytes, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        UserItemReward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.profitMsgInfoList)
      }

      override fun decode(reader: ProtoReader): ProfitMsgList {
        val profitMsgInfoList = mutableListOf<UserItemReward>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one entry; the mutable list is then copied by the
            // constructor.
            1 -> profitMsgInfoList.add(UserItemReward.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ProfitMsgList(
          profitMsgInfoList = profitMsgInfoList,
          unknownFields = unknownFields
        )
      }

      // Each entry is redacted with the UserItemReward adapter, and unknown fields are cleared.
      override fun redact(value: ProfitMsgList): ProfitMsgList = value.copy(
        profitMsgInfoList = value.profitMsgInfoList.redactElements(UserItemReward.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
