/*
 * Defines an immutable proto3 message and its Wire ProtoAdapter. The message holds coin totals and
 * counters, three repeated lists of UserReward and UserCost entries, and a status and a cooldown
 * value. ADAPTER.decode collects fields tag by tag and passes them to the constructor. Encoding
 * walks the same fields forward or in reverse and skips scalar fields that hold zero. equals,
 * hashCode and toString cover every field, and hashCode caches its result in the inherited
 * hashCode slot; with no builder, instances come only from the constructor, decode, copy or
 * redact.
 */
package app.live.proto2

import app.util3.StringDecoder2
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

/**
 * Scalar properties default to zero and use OMIT_IDENTITY, so a zero value is never written and a
 * missing tag decodes back to zero. The three list parameters are plain constructor arguments;
 * they become the annotated properties declared in the class body.
 */
class SuperWinResult2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetCoinsCost",
    schemaIndex = 0,
  )
  val targetCoinsCost: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetJoinNum",
    schemaIndex = 1,
  )
  val targetJoinNum: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "coinsCost",
    schemaIndex = 2,
  )
  val coinsCost: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "coinsJoin",
    schemaIndex = 3,
  )
  val coinsJoin: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "coinsPool",
    schemaIndex = 4,
  )
  val coinsPool: Long = 0L,
  winnerLogList: List<UserReward> = emptyList(),
  joinUserList: List<UserCost> = emptyList(),
  winnerList: List<UserReward> = emptyList(),
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "myCost",
    schemaIndex = 8,
  )
  val myCost: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val status: Int = 0,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cdDuration",
    schemaIndex = 10,
  )
  val cdDuration: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SuperWinResult2, Nothing>(ADAPTER, unknownFields) {
  // Tag 6 is repeated: each element is written as its own tagged entry, so decoding appends one
  // item per occurrence, in wire order.
  @field:WireField(
    tag = 6,
    adapter = "com.normetra.lib.api.live.SuperWinWinner#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "winnerLogList",
    schemaIndex = 5,
  )
  // Stores the constructor argument after passing it through immutableCopyOf with a field label,
  // the Wire helper that gives message list fields a read-only form.
  val winnerLogList: List<UserReward> = immutableCopyOf(StringDecoder2.unscramble("wr_ils_tgenoinl"), winnerLogList)

  @field:WireField(
    tag = 7,
    adapter = "com.normetra.lib.api.live.SuperWinJoinUser#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "joinUserList",
    schemaIndex = 6,
  )
  // Tag 7 is handled the same way as the other two lists, but its elements are UserCost.
  val joinUserList: List<UserCost> = immutableCopyOf(StringDecoder2.unscramble("juliro__tsneis"), joinUserList)

  @field:WireField(
    tag = 8,
    adapter = "com.normetra.lib.api.live.SuperWinWinner#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "winnerList",
    schemaIndex = 7,
  )
  // Tag 8 uses the same UserReward adapter as tag 6, so only the tag numbers keep the two lists
  // apart on the wire.
  val winnerList: List<UserReward> = immutableCopyOf(StringDecoder2.unscramble("wrt_nsiieln"), winnerList)

  // Copies this message, replacing only the repeated fields and the unknown fields.
  fun copy(
      winnerLogList: List<UserReward> = this.winnerLogList,
      joinUserList: List<UserCost> = this.joinUserList,
      winnerList: List<UserReward> = this.winnerList,
      unknownFields: ByteString = this.unknownFields
  ): SuperWinResult2 = SuperWinResult2(targetCoinsCost,
      targetJoinNum, coinsCost, coinsJoin, coinsPool, winnerLogList, joinUserList, winnerList,
      myCost, status, cdDuration, unknownFields)

  // Two messages are equal only when their unknownFields also match. A message decoded with an
  // extra unrecognised tag therefore differs from one built directly with the same known values.
  // Lists compare element by element, in order.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SuperWinResult2) return false
    if (unknownFields != other.unknownFields) return false
    if (targetCoinsCost != other.targetCoinsCost) return false
    if (targetJoinNum != other.targetJoinNum) return false
    if (coinsCost != other.coinsCost) return false
    if (coinsJoin != other.coinsJoin) return false
    if (coinsPool != other.coinsPool) return false
    if (winnerLogList != other.winnerLogList) return false
    if (joinUserList != other.joinUserList) return false
    if (winnerList != other.winnerList) return false
    if (myCost != other.myCost) return false
    if (status != other.status) return false
    if (cdDuration != other.cdDuration) return false
    return true
  }

  // A value of 0 in the inherited hashCode field means "not yet computed", so a message whose
  // combined hash really is 0 recomputes on every call. Each step multiplies the running value by
  // 37 and adds the next field's hash; for example, a running 2 and a field hash of 5 give 79. It
  // covers the same fields as equals, which keeps the two consistent.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + targetCoinsCost.hashCode()
      result = result * 37 + targetJoinNum.hashCode()
      result = result * 37 + coinsCost.hashCode()
      result = result * 37 + coinsJoin.hashCode()
      result = result * 37 + coinsPool.hashCode()
      result = result * 37 + winnerLogList.hashCode()
      result = result * 37 + joinUserList.hashCode()
      result = result * 37 + winnerList.hashCode()
      result = result * 37 + myCost.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + cdDuration.hashCode()
      hashCode = result
    }
    return result
  }

  // Always throws, so the generic Message.newBuilder path is unavailable; to get a changed
  // message, use the constructor or copy.
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  // Scalar fields appear even when they are zero, while each list appears only when it is
  // non-empty. The labels, prefix and postfix all come from StringDecoder2.unscramble.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder2.unscramble("ttnsgit_ceoorac_=s") + targetCoinsCost
    result += StringDecoder2.unscramble("ttn=_ng_emiourja") + targetJoinNum
    result += StringDecoder2.unscramble("c_=citsoson") + coinsCost
    result += StringDecoder2.unscramble("c_=jinioson") + coinsJoin
    result += StringDecoder2.unscramble("c_=pilooson") + coinsPool
    if (winnerLogList.isNotEmpty()) result += StringDecoder2.unscramble("wr_=_inletgosnli") + winnerLogList
    if (joinUserList.isNotEmpty()) result += StringDecoder2.unscramble("juloets=__nrsii") + joinUserList
    if (winnerList.isNotEmpty()) result += StringDecoder2.unscramble("wrte=lnn_sii") + winnerList
    result += StringDecoder2.unscramble("msc_o=yt") + myCost
    result += StringDecoder2.unscramble("ssu=att") + status
    result += StringDecoder2.unscramble("crnu=td_aodi") + cdDuration
    return result.joinToString(prefix = StringDecoder2.unscramble("SWupRuor{denni"), separator = ", ", postfix = StringDecoder2.unscramble("}"))
  }

  companion object {
    /**
     * One shared adapter serves this type; it is built as length-delimited proto3 with no identity
     * value. Its type URL and source path arguments are produced by StringDecoder2.unscramble when
     * the companion object initialises.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SuperWinResult2> = object : ProtoAdapter<SuperWinResult2>(
      FieldEncoding.LENGTH_DELIMITED, 
      SuperWinResult2::class, 
      StringDecoder2.unscramble("tge.aiuin.ao.SnygcleuomeRo/ppsrlve.idopiWp"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.unscramble("airi.pplot/eov")
    ) {
      // Wire uses this size as the length prefix when the message is nested, so it must agree byte
      // for byte with encode. For example, targetCoinsCost = 300 adds 3 bytes: one for the key of
      // tag 1 and two for the varint. A negative int64 always takes 10 varint bytes, and an empty
      // list adds nothing. unknownFields count as their raw byte length.
      override fun encodedSize(value: SuperWinResult2): Int {
        var size = value.unknownFields.size
        if (value.targetCoinsCost != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.targetCoinsCost)
        if (value.targetJoinNum != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.targetJoinNum)
        if (value.coinsCost != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.coinsCost)
        if (value.coinsJoin != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.coinsJoin)
        if (value.coinsPool != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.coinsPool)
        size += UserReward.ADAPTER.asRepeated().encodedSizeWithTag(6, value.winnerLogList)
        size += UserCost.ADAPTER.asRepeated().encodedSizeWithTag(7, value.joinUserList)
        size += UserReward.ADAPTER.asRepeated().encodedSizeWithTag(8, value.winnerList)
        if (value.myCost != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.myCost)
        if (value.status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.status)
        if (value.cdDuration != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.cdDuration)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknown bytes last. Its
      // zero checks mirror encodedSize, so the computed size and the written bytes stay equal.
      override fun encode(writer: ProtoWriter, value: SuperWinResult2) {
        if (value.targetCoinsCost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetCoinsCost)
        if (value.targetJoinNum != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.targetJoinNum)
        if (value.coinsCost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.coinsCost)
        if (value.coinsJoin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.coinsJoin)
        if (value.coinsPool != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.coinsPool)
        UserReward.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.winnerLogList)
        UserCost.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.joinUserList)
        UserReward.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.winnerList)
        if (value.myCost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.myCost)
        if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.status)
        if (value.cdDuration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.cdDuration)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so fields are emitted from tag 11 down to
      // tag 1, with unknownFields first. The final bytes come out in the same order as the forward
      // encode. Any field added later must be placed in mirrored position in both methods.
      override fun encode(writer: ReverseProtoWriter, value: SuperWinResult2) {
        writer.writeBytes(value.unknownFields)
        if (value.cdDuration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.cdDuration)
        if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.status)
        if (value.myCost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.myCost)
        UserReward.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.winnerList)
        UserCost.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.joinUserList)
        UserReward.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.winnerLogList)
        if (value.coinsPool != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.coinsPool)
        if (value.coinsJoin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.coinsJoin)
        if (value.coinsCost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.coinsCost)
        if (value.targetJoinNum != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.targetJoinNum)
        if (value.targetCoinsCost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetCoinsCost)
      }

      // Locals start at the proto3 defaults, so an absent tag leaves zero or an empty list in the
      // result.
      override fun decode(reader: ProtoReader): SuperWinResult2 {
        var targetCoinsCost: Long = 0L
        var targetJoinNum: Long = 0L
        var coinsCost: Long = 0L
        var coinsJoin: Long = 0L
        var coinsPool: Long = 0L
        val winnerLogList = mutableListOf<UserReward>()
        val joinUserList = mutableListOf<UserCost>()
        val winnerList = mutableListOf<UserReward>()
        var myCost: Long = 0L
        var status: Int = 0
        var cdDuration: Int = 0
        // forEachTag loops until the message ends and returns the bytes of every tag handed to
        // readUnknownField. A scalar tag seen twice keeps the last value read, while each list tag
        // appends one element per occurrence.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> targetCoinsCost = ProtoAdapter.INT64.decode(reader)
            2 -> targetJoinNum = ProtoAdapter.INT64.decode(reader)
            3 -> coinsCost = ProtoAdapter.INT64.decode(reader)
            4 -> coinsJoin = ProtoAdapter.INT64.decode(reader)
            5 -> coinsPool = ProtoAdapter.INT64.decode(reader)
            6 -> winnerLogList.add(UserReward.ADAPTER.decode(reader))
            7 -> joinUserList.add(UserCost.ADAPTER.decode(reader))
            8 -> winnerList.add(UserReward.ADAPTER.decode(reader))
            9 -> myCost = ProtoAdapter.INT64.decode(reader)
            10 -> status = ProtoAdapter.INT32.decode(reader)
            11 -> cdDuration = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists are passed to the constructor, which wraps each of them with
        // immutableCopyOf before storing it.
        return SuperWinResult2(
          targetCoinsCost = targetCoinsCost,
          targetJoinNum = targetJoinNum,
          coinsCost = coinsCost,
          coinsJoin = coinsJoin,
          coinsPool = coinsPool,
          winnerLogList = winnerLogList,
          joinUserList = joinUserList,
          winnerList = winnerList,
          myCost = myCost,
          status = status,
          cdDuration = cdDuration,
          unknownFields = unknownFields
        )
      }

      // Keeps every scalar field, redacts each list element with that element's own adapter and
      // drops unknownFields entirely. Because copy only replaces the lists and unknown bytes, the
      // scalars carry over unchanged.
      override fun redact(value: SuperWinResult2): SuperWinResult2 = value.copy(
        winnerLogList = value.winnerLogList.redactElements(UserReward.ADAPTER),
        joinUserList = value.joinUserList.redactElements(UserCost.ADAPTER),
        winnerList = value.winnerList.redactElements(UserReward.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version for this class, which is Serializable through its
     * Message superclass.
     */
    private const val serialVersionUID: Long = 0L
  }
}
