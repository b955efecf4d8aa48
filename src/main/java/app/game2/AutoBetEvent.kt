/*
 * Models one auto-bet event (event type, an optional task, a round id and a balance) as a proto3
 * message, together with the Wire ProtoAdapter that sizes, writes, reads and redacts it. Fields
 * holding their default (NONE type, null task, zero longs) are left off the wire, and decoding
 * restores those same defaults. Tags the adapter does not recognise are collected into
 * unknownFields and written back out, so a decode-then-encode round trip keeps them. The task
 * field is handled entirely by AutoBetTask.ADAPTER, so a nested task is sized, encoded, decoded
 * and redacted by that class's code.
 */
package app.game2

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

/**
 * Every parameter defaults to its proto3 zero value, so AutoBetEvent() equals an event decoded
 * from an empty byte string and encodes to zero bytes.
 */
class AutoBetEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.gamegreedyking.AutoBetEventType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "eventType",
    schemaIndex = 0,
  )
  val event_type: AutoBetEventType = AutoBetEventType.AUTO_BET_EVENT_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.hiiu.api.gamegreedyking.AutoBetTask#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val task: AutoBetTask? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roundId",
    schemaIndex = 2,
  )
  val round_id: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val balance: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AutoBetEvent, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type is Nothing, so this always throws; derive changed instances through copy or
   * the constructor instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AutoBetEvent) return false
    // Retained unknown bytes take part in equality, so two events with identical declared fields
    // but different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    return event_type == other.event_type &&
        task == other.task &&
        round_id == other.round_id &&
        balance == other.balance
  }

  override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet; if the combined hash happens
    // to be 0 itself, it is simply recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + event_type.hashCode()
      // A null task adds 0 to the hash, so a null task and a task whose hashCode is 0 hash alike
      // but still differ under equals.
      result = result * 37 + (task?.hashCode() ?: 0)
      result = result * 37 + round_id.hashCode()
      result = result * 37 + balance.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("e_=teepvtyn") + event_type
    // The task appears in the text only when present, while the other three fields are always
    // printed, even at their defaults.
    if (task != null) result += AppUtils.unscramble("tak=s") + task
    result += AppUtils.unscramble("r_u=dodin") + round_id
    result += AppUtils.unscramble("bcaln=ae") + balance
    return result.joinToString(", ", AppUtils.unscramble("NyBttoof{tiueA"),
        AppUtils.unscramble("}"))
  }

  /**
   * Only task and unknownFields can be replaced; event_type, round_id and balance are always
   * carried over unchanged, which is all that redact needs.
   */
  fun copy(
    task: AutoBetTask? = this.task,
    unknownFields: ByteString = this.unknownFields,
  ): AutoBetEvent = AutoBetEvent(event_type, task, round_id, balance, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AutoBetEvent> = object : ProtoAdapter<AutoBetEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      AutoBetEvent::class, 
      AppUtils.unscramble("tge.aaeioAe.ao.rnioep/ekftgmg.topdyoigycNlepysBuimtg"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aaar_.omedgp/enimkt_peigoyergg/")
    ) {
      // Must apply exactly the same skip rules as encode, or the length prefix of an enclosing
      // message would be wrong; for example, a balance of 0 adds no bytes, while the unknown bytes
      // are counted at their raw size.
      override fun encodedSize(`value`: AutoBetEvent): Int {
        var size = value.unknownFields.size
        if (value.event_type != AutoBetEventType.AUTO_BET_EVENT_TYPE_NONE) size +=
            AutoBetEventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
        if (value.task != null) size += AutoBetTask.ADAPTER.encodedSizeWithTag(2, value.task)
        if (value.round_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.round_id)
        if (value.balance != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.balance)
        return size
      }

      // Writes tags in ascending order (1, 2, 3, 4) and appends the retained unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: AutoBetEvent) {
        if (value.event_type != AutoBetEventType.AUTO_BET_EVENT_TYPE_NONE)
            AutoBetEventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
        if (value.task != null) AutoBetTask.ADAPTER.encodeWithTag(writer, 2, value.task)
        if (value.round_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.round_id)
        if (value.balance != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.balance)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end backwards, so the calls run in the
      // opposite order to the forward encode (unknown bytes first, then tags 4 down to 1) and
      // produce the same final byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: AutoBetEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.balance != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.balance)
        if (value.round_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.round_id)
        if (value.task != null) AutoBetTask.ADAPTER.encodeWithTag(writer, 2, value.task)
        if (value.event_type != AutoBetEventType.AUTO_BET_EVENT_TYPE_NONE)
            AutoBetEventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
      }

      // The locals start at the constructor defaults, so any tag missing from the input decodes to
      // the same value an omitted field would have.
      override fun decode(reader: ProtoReader): AutoBetEvent {
        var eventType: AutoBetEventType = AutoBetEventType.AUTO_BET_EVENT_TYPE_NONE
        var task: AutoBetTask? = null
        var roundId: Long = 0L
        var balance: Long = 0L
        // forEachTag returns the bytes of every field passed to readUnknownField or
        // addUnknownField during the loop.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              eventType = AutoBetEventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number this build does not know is kept as a varint unknown field rather
              // than failing the decode, and eventType keeps its previous value, which is NONE if
              // no earlier tag 1 was read.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 replaces the earlier task rather than merging into it, and any
            // repeated scalar tag likewise keeps only its last value.
            2 -> task = AutoBetTask.ADAPTER.decode(reader)
            3 -> roundId = ProtoAdapter.INT64.decode(reader)
            4 -> balance = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AutoBetEvent(
          event_type = eventType,
          task = task,
          round_id = roundId,
          balance = balance,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the task through its own adapter and drops all unknown fields,
      // while the scalar fields are kept as they are.
      override fun redact(`value`: AutoBetEvent): AutoBetEvent = value.copy(
        task = value.task?.let(AutoBetTask.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
