/*
 * Defines an immutable Wire protobuf message with two string fields and four int64 fields, plus
 * the companion ADAPTER that converts it to and from proto3 wire bytes. Encoding skips any string
 * equal to "" and any number equal to 0L. When decoding, an absent field keeps the decoder's
 * starting value. Tags the decoder does not recognise are kept as unknownFields and written back
 * after the known fields, so such bytes survive a decode and re-encode. equals, hashCode, toString
 * and the adapter each list the six fields by hand, so adding a field means updating every one of
 * them.
 */
package app.live.proto

import formatting.TextJoiner
import app.live.dispatch.CallUtils
import app.logging.AppLogger
import app.collections.ListJoiner
import util.StringDecoder
import Hashing.LongHashCombiner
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
 * Every property is a val and there is no working builder, so a changed message is made by calling
 * the constructor again, as withUnknownFields does. unknownFields is handed to the Message
 * superclass rather than declared here.
 */
class CallSession(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomCallId",
    schemaIndex = 0,
  )  val room_call_id: String = StringDecoder.unscramble(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "channelId",
    schemaIndex = 1,
  )  val channel_id: String = StringDecoder.unscramble(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )  val seconds: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callerUid",
    schemaIndex = 3,
  )  val caller_uid: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "calleeUid",
    schemaIndex = 4,
  )  val callee_uid: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "agentUid",
    schemaIndex = 5,
  )  val agent_uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallSession, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers cannot get a builder and must construct a new instance instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Two messages are equal only when their unknownFields bytes and all six fields match, so
   * retained unknown bytes make otherwise identical messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallSession) return false
    if (unknownFields != other.unknownFields) return false
    if (room_call_id != other.room_call_id) return false
    if (channel_id != other.channel_id) return false
    if (seconds != other.seconds) return false
    if (caller_uid != other.caller_uid) return false
    if (callee_uid != other.callee_uid) return false
    if (agent_uid != other.agent_uid) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed. A hash
   * that really comes out as 0 is recomputed on every call, which gives the same result because
   * every input is immutable.
   */
  override fun hashCode(): Int {
        var result = super.hashCode
        if (result != 0) return result
        val i = unknownFields.hashCode() * 37
        // Each step folds one field into the value produced by the previous step, passing 37 as
        // the last argument, starting from the unknown-field hash times 37. Reordering the steps
        // changes the resulting hash.
        val aZ = CallUtils.hashAndScale(
            room_call_id,
            i,
            37
        )
        val aZ1 = CallUtils.hashAndScale(
            channel_id,
            aZ,
            37
        )
        val ab = LongHashCombiner.combine(
            seconds,
            aZ1,
            37
        )
        val ab1 = LongHashCombiner.combine(
            caller_uid,
            ab,
            37
        )
        // agent_uid's hash is added on at the end rather than folded in through another combine
        // call.
        result = LongHashCombiner.combine(
            callee_uid,
            ab1,
            37
        ) + agent_uid.hashCode()
        super.hashCode = result
        return result
  }

  /**
   * Each helper call records one field's value in list and returns the builder, and the label
   * appended after it names the next field. The pieces are finally joined between a class-name
   * prefix and a closing brace.
   */
  override fun toString(): String {
        val list = ArrayList<String>()
        val builder = StringBuilder().append(StringDecoder.unscramble("rcim__=lldoao"))
        val builder1 = AppLogger.flushSanitized(
            room_call_id,
            builder,
            list
        ).append(StringDecoder.unscramble("ce=ladihn_n"))
        val builder2 = AppLogger.flushSanitized(
            channel_id,
            builder1,
            list
        ).append(StringDecoder.unscramble("sdocn=es"))
        val builder3 =
            TextJoiner.appendLong(
                builder2,
                seconds,
                list
            ).append(StringDecoder.unscramble("cr=_ldiaeul"))
        val builder4 =
            TextJoiner.appendLong(
                builder3,
                caller_uid,
                list
            ).append(StringDecoder.unscramble("ce=_ldiaeul"))
        val builder5 =
            TextJoiner.appendLong(
                builder4,
                callee_uid,
                list
            ).append(StringDecoder.unscramble("a_gitnu=ed"))
        // The last field goes through appendLastLong with the ", " separator before the list is
        // joined into the returned string.
        return ListJoiner.join(
            list,
            TextJoiner.appendLastLong(
                builder5,
                agent_uid,
                list,
                ", "
            ),
            StringDecoder.unscramble("PtmSdvoe{RlrCnosleaaoic"),
            StringDecoder.unscramble("}"),
            null,
            56
        )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The single shared adapter, also passed to the Message constructor above. LENGTH_DELIMITED
     * means an embedded CallSession is written as a length-prefixed byte block inside its parent.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CallSession> = object : ProtoAdapter<CallSession>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallSession::class, 
      StringDecoder.unscramble("tge.aireCesopmhioldosiPocei.alpcumyovoat.in.lSagpR/"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.unscramble("ao.otr/pntyfoiip")
    ) {
      // Must total exactly the bytes encode writes, using the same skip conditions, because
      // writers size nested messages from it. Example: seconds = 300 costs 1 key byte for tag 3
      // plus 2 varint bytes, 3 in all. A negative caller_uid costs 11 bytes, because a negative
      // int64 always takes 10 varint bytes.
      override fun encodedSize(value: CallSession): Int {
        var result = value.unknownFields.size
        if (value.room_call_id != "")
          result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_call_id)
        if (value.channel_id != "")
          result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.channel_id)
        if (value.seconds != 0L)
          result += ProtoAdapter.INT64.encodedSizeWithTag(3, value.seconds)
        if (value.caller_uid != 0L)
          result += ProtoAdapter.INT64.encodedSizeWithTag(4, value.caller_uid)
        if (value.callee_uid != 0L)
          result += ProtoAdapter.INT64.encodedSizeWithTag(5, value.callee_uid)
        if (value.agent_uid != 0L)
          result += ProtoAdapter.INT64.encodedSizeWithTag(6, value.agent_uid)
        return result
      }

      // Writes the known fields in ascending tag order, then appends the retained unknown bytes
      // unchanged.
      override fun encode(writer: ProtoWriter, value: CallSession) {
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
        if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.channel_id)
        if (value.seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seconds)
        if (value.caller_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.caller_uid)
        if (value.callee_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.callee_uid)
        if (value.agent_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.agent_uid)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards, so these steps run in
      // reverse. The result has the same layout as the forward encode: tags 1 to 6, then the
      // unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: CallSession) {
        writer.writeBytes(value.unknownFields)
        if (value.agent_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.agent_uid)
        if (value.callee_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.callee_uid)
        if (value.caller_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.caller_uid)
        if (value.seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seconds)
        if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.channel_id)
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
      }

      // Each field starts at the value assigned here and keeps it if its tag never appears. If a
      // tag appears more than once, the last occurrence overwrites the earlier ones.
      override fun decode(reader: ProtoReader): CallSession {
        var roomCallId: String = StringDecoder.unscramble("")
        var channelId: String = StringDecoder.unscramble("")
        var seconds: Long = 0L
        var callerUid: Long = 0L
        var calleeUid: Long = 0L
        var agentUid: Long = 0L
        // forEachTag returns the raw bytes of every field passed to readUnknownField, and these
        // become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> roomCallId = ProtoAdapter.STRING.decode(reader)
            2 -> channelId = ProtoAdapter.STRING.decode(reader)
            3 -> seconds = ProtoAdapter.INT64.decode(reader)
            4 -> callerUid = ProtoAdapter.INT64.decode(reader)
            5 -> calleeUid = ProtoAdapter.INT64.decode(reader)
            6 -> agentUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallSession(
          room_call_id = roomCallId,
          channel_id = channelId,
          seconds = seconds,
          caller_uid = callerUid,
          callee_uid = calleeUid,
          agent_uid = agentUid,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown fields. Every known field, including the three uids, is
      // copied unchanged.
      override fun redact(value: CallSession): CallSession = withUnknownFields(
        value,
        ByteString.EMPTY
      )
    }

    /**
     * Copies all six known fields and swaps in the given unknown bytes. redact uses this with
     * empty bytes.
     */
    @JvmStatic
    fun withUnknownFields(message: CallSession, unknownFields: ByteString): CallSession = CallSession(
      message.room_call_id,
      message.channel_id,
      message.seconds,
      message.caller_uid,
      message.callee_uid,
      message.agent_uid,
      unknownFields
    )
  }
}
