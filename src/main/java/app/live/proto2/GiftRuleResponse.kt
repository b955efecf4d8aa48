/*
 * Holds an immutable proto3 response that pairs a rule string with a repeated list of GiftAction
 * entries, plus the Wire adapter that converts it to and from bytes. Changed instances come from
 * copy, because newBuilder always throws. The companion ADAPTER sizes, writes, reads and redacts
 * messages. encodedSize and both encode methods must skip exactly the same fields. Tags that
 * decode does not recognise are kept in unknownFields and written back out, so they survive a
 * round trip.
 */
package app.live.proto2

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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import text.StringDecoder

class GiftRuleResponse(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "ruleUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val rule_url: String = StringDecoder.decode(""),
  list: List<GiftAction> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftRuleResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.live.GiftAction#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored as a copy made by immutableCopyOf, so later changes to the caller's list do not show
   * through this message.
   */
  val list: List<GiftAction> = immutableCopyOf(StringDecoder.decode("list"), list)

  /**
   * Always throws, because this message has no builder; use copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftRuleResponse) return false
    // Unknown fields count toward equality, so otherwise identical messages holding different
    // unread bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    if (rule_url != other.rule_url) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash in super.hashCode, and 0 means not yet computed. The fields
    // never change, so the cached value stays valid, but a hash that works out to exactly 0 is
    // recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      result = result * 37 + rule_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (list.isNotEmpty()) result += StringDecoder.decode("lit=s") + list
    result += StringDecoder.decode("rul=lu_re") + sanitize(rule_url)
    return result.joinToString(
      prefix = StringDecoder.decode("Gfipioec{tGsRtAnt"),
      separator = ", ",
      postfix = StringDecoder.decode("}"),
    )
  }

  fun copy(
    rule_url: String = this.rule_url,
    list: List<GiftAction> = this.list,
    unknownFields: ByteString = this.unknownFields,
  ): GiftRuleResponse = GiftRuleResponse(rule_url, list, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GiftRuleResponse> = object : ProtoAdapter<GiftRuleResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftRuleResponse::class, 
      StringDecoder.decode("tge.aietoyoi/vGtpgc.tiepiiRlpfpoG.lnms.saecoA"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("airi.pplot/eov")
    ) {
      override fun encodedSize(`value`: GiftRuleResponse): Int {
        var size = value.unknownFields.size
        size += GiftAction.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        // Proto3 drops identity values: an empty rule_url adds no bytes, and decode then keeps its
        // default. Both encode methods apply the same test, so this size matches what they write.
        if (value.rule_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.rule_url)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GiftRuleResponse) {
        GiftAction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        if (value.rule_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.rule_url)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GiftRuleResponse) {
        // The reverse writer fills from the back, so fields go in here in the opposite order from
        // the forward encode. Writing unknownFields first places them last, giving the same byte
        // layout.
        writer.writeBytes(value.unknownFields)
        if (value.rule_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.rule_url)
        GiftAction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      override fun decode(reader: ProtoReader): GiftRuleResponse {
        // Each tag-1 field appends one element in wire order, and an empty list results when none
        // appear. If tag 2 repeats, the last value read wins.
        val list = mutableListOf<GiftAction>()
        var rule_url: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> list.add(GiftAction.ADAPTER.decode(reader))
            2 -> rule_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftRuleResponse(
          rule_url = rule_url,
          list = list,
          unknownFields = unknownFields
        )
      }

      // Each GiftAction is redacted through its own adapter and the unknown bytes are dropped;
      // rule_url is kept unchanged.
      override fun redact(`value`: GiftRuleResponse): GiftRuleResponse = value.copy(
        list = value.list.redactElements(GiftAction.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
