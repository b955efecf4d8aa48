/*
 * Defines an immutable proto3 message for a subsidy: two int64 amounts, three text values and any
 * retained unknown bytes. Its companion ADAPTER sizes, writes, reads and redacts instances, and
 * writes a field only when it differs from 0 or "". newBuilder always throws, so changed values
 * come from copy. The constructor does not follow tag order: amount is tag 5 yet the second
 * parameter, and copy and decode both map it by position or by name.
 */
package app.live.proto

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
import strings.StringDecoder

public class SubsidyReward(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "subsidyAmount",
    schemaIndex = 0,
  )
  public val subsidy_amount: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val amount: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val content: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gameName",
    schemaIndex = 2,
  )
  public val game_name: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gameIcon",
    schemaIndex = 3,
  )
  public val game_icon: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubsidyReward, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to get a changed instance.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  /**
   * unknownFields takes part in equality, so a message decoded with extra unrecognized tags
   * differs from one built with the same known values.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubsidyReward) return false
    if (unknownFields != other.unknownFields) return false
    if (subsidy_amount != other.subsidy_amount) return false
    if (content != other.content) return false
    if (game_name != other.game_name) return false
    if (game_icon != other.game_icon) return false
    if (amount != other.amount) return false
    return true
  }

  public override fun hashCode(): Int {
    // Uses the inherited cached hash. A result of 0 counts as not computed and is recalculated on
    // each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step is result*37 plus the next hash; for example, a running result of 1 and a
      // subsidy_amount of 3 give 40.
      result = result * 37 + subsidy_amount.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + game_name.hashCode()
      result = result * 37 + game_icon.hashCode()
      result = result * 37 + amount.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("sdou_ty=misanbu")}$subsidy_amount"""
    // The string fields pass through sanitize before joining the text; the numeric fields do not.
    result += """${StringDecoder.decode("cntne=ot")}${sanitize(content)}"""
    result += """${StringDecoder.decode("gnam_ea=me")}${sanitize(game_name)}"""
    result += """${StringDecoder.decode("giao_ec=mn")}${sanitize(game_icon)}"""
    result += """${StringDecoder.decode("atn=oum")}$amount"""
    // Fields are listed in schema order, so amount comes last even though it is the second
    // constructor argument.
    return result.joinToString(prefix = StringDecoder.decode("Nyims{SyoruasfeodeGiUstsLb"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  /**
   * The parameters are in schema order, but the constructor call moves amount to second place; a
   * new field must be placed correctly in both lists.
   */
  public fun copy(
    subsidyAmount: Long = subsidy_amount,
    content: String = this.content,
    gameName: String = game_name,
    gameIcon: String = game_icon,
    amount: Long = this.amount,
    unknownFields: ByteString = this.unknownFields,
  ): SubsidyReward = SubsidyReward(subsidyAmount, amount, content, gameName, gameIcon,
      unknownFields)

  public companion object {
    // Shared codec that Message's constructor and the WireField annotations point to;
    // LENGTH_DELIMITED means an embedded instance is written as a length prefix followed by its
    // bytes.
    @JvmField
    public val ADAPTER: ProtoAdapter<SubsidyReward> = object : ProtoAdapter<SubsidyReward>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubsidyReward::class, 
      StringDecoder.decode("tge.aioSdeUpgspufiLeoiiNbmrlm.ss.otGycioais/ypahoe.usy"), 
      Syntax.PROTO_3, 
      null,
      StringDecoder.decode("ao.otr/pntyfoiip")
    ) {
      // Mirrors the skip rules in encode so the size matches the bytes written: a zero amount or a
      // string equal to "" adds nothing.
      public override fun encodedSize(value: SubsidyReward): Int {
        var size = value.unknownFields.size
        if (value.subsidy_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.subsidy_amount)
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
        if (value.game_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.game_name)
        if (value.game_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.game_icon)
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.amount)
        return size
      }

      // Writes tags 1 to 5 in ascending order and then the unknown bytes, regardless of where
      // amount sits in the constructor.
      public override fun encode(writer: ProtoWriter, value: SubsidyReward) {
        if (value.subsidy_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.subsidy_amount)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.game_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.game_name)
        if (value.game_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.game_icon)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.amount)
        writer.writeBytes(value.unknownFields)
      }

      // Produces the same bytes as the forward encoder but back to front: unknown bytes go in
      // first and tag 1 goes in last.
      public override fun encode(writer: ReverseProtoWriter, value: SubsidyReward) {
        writer.writeBytes(value.unknownFields)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.amount)
        if (value.game_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.game_icon)
        if (value.game_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.game_name)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.subsidy_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.subsidy_amount)
      }

      // The locals start from the same expressions the constructor uses as defaults, so a field
      // missing from the input ends up as it would in a directly built instance.
      public override fun decode(reader: ProtoReader): SubsidyReward {
        var subsidyAmount: Long = 0L
        var content: String = StringDecoder.decode("")
        var gameName: String = StringDecoder.decode("")
        var gameIcon: String = StringDecoder.decode("")
        var amount: Long = 0L
        // A later occurrence of a tag replaces the earlier value; tags other than 1 to 5 are kept
        // and returned as the unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> subsidyAmount = ProtoAdapter.INT64.decode(reader)
            2 -> content = ProtoAdapter.STRING.decode(reader)
            3 -> gameName = ProtoAdapter.STRING.decode(reader)
            4 -> gameIcon = ProtoAdapter.STRING.decode(reader)
            5 -> amount = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep amount mapped correctly even though it is second in the constructor
        // and last in tag order.
        return SubsidyReward(
          subsidy_amount = subsidyAmount,
          amount = amount,
          content = content,
          game_name = gameName,
          game_icon = gameIcon,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes; the amounts and text values stay visible.
      public override fun redact(value: SubsidyReward): SubsidyReward = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed Java serialization version for this class.
    private const val serialVersionUID: Long = 0L
  }
}
