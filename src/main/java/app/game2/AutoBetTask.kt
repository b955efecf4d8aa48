/*
 * Models one auto-bet task (id, status, a nested config message, completed rounds, version and
 * pause reason) as a proto3 message, plus the Wire ProtoAdapter that converts it to and from
 * bytes. Each field is omitted on the wire when it equals its default, and the decoder fills any
 * missing field back in with that default. Both enum fields tolerate numbers this build does not
 * know by moving them into unknownFields, which encode then writes back out unchanged. The config
 * field is delegated to SpendSummary.ADAPTER for sizing, encoding, decoding and redaction, and
 * AutoBetEvent in turn nests this class through ADAPTER.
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
 * The declared tags jump from 4 to 8, so any tag 5 to 7 on the wire lands in unknownFields and is
 * re-emitted after the known fields on encode.
 */
class AutoBetTask(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "taskId",
    schemaIndex = 0,
  )
  val task_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.hiiu.api.gamegreedyking.AutoBetStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val status: AutoBetStatus = AutoBetStatus.AUTO_BET_STATUS_NONE,
  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.hiiu.api.gamegreedyking.AutoBetConfig#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val config: SpendSummary? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "completedRounds",
    schemaIndex = 3,
  )
  val completed_rounds: Int = 0,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val version: Long = 0L,
  @field:WireField(
    tag = 9,
    adapter = "com.normetra.lib.hiiu.api.gamegreedyking.AutoBetPauseReason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pauseReason",
    schemaIndex = 5,
  )
  val pause_reason: AutoBetPauseReason = AutoBetPauseReason.AUTO_BET_PAUSE_REASON_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AutoBetTask, Nothing>(ADAPTER, unknownFields) {
  // The builder type is Nothing, so this always throws; use copy or the constructor to obtain a
  // modified task.
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AutoBetTask) return false
    // unknownFields is checked before the declared fields, so retained unrecognised bytes alone
    // can make two tasks unequal.
    if (unknownFields != other.unknownFields) return false
    return task_id == other.task_id &&
        status == other.status &&
        config == other.config &&
        completed_rounds == other.completed_rounds &&
        version == other.version &&
        pause_reason == other.pause_reason
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base class; a stored 0 is treated as not yet computed, so
    // a true hash of 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + task_id.hashCode()
      result = result * 37 + status.hashCode()
      // A null config adds 0 to the hash, so the ordering of fields in this multiply-by-37 chain
      // must match equals for equal tasks to hash alike.
      result = result * 37 + (config?.hashCode() ?: 0)
      result = result * 37 + completed_rounds.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + pause_reason.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("tiks_=ad") + task_id
    result += AppUtils.unscramble("ssu=att") + status
    // The config is printed only when it is not null; the other five fields are always printed,
    // including at their defaults.
    if (config != null) result += AppUtils.unscramble("cgi=nfo") + config
    result += AppUtils.unscramble("cerslood=_pdnmeut") + completed_rounds
    result += AppUtils.unscramble("vosri=en") + version
    result += AppUtils.unscramble("p_osse=aenura") + pause_reason
    return result.joinToString(AppUtils.unscramble(", "), AppUtils.unscramble("AekB{Tottsua"),
        AppUtils.unscramble("}"))
  }

  // Only config and unknownFields are replaceable; the other five fields are passed through
  // unchanged, which matches what redact needs.
  fun copy(
    config: SpendSummary? = this.config,
    unknownFields: ByteString = this.unknownFields,
  ): AutoBetTask = AutoBetTask(task_id, status, config, completed_rounds, version, pause_reason,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AutoBetTask> = object : ProtoAdapter<AutoBetTask>(
      FieldEncoding.LENGTH_DELIMITED, 
      AutoBetTask::class, 
      AppUtils.unscramble("tge.aaeiutyoi/md.eplogytsgmggaaikTpeoorkpB..Aneces"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aaar_.omedgp/enimkt_peigoyergg/")
    ) {
      // Uses the same default checks as encode so the reported size matches the bytes written; for
      // example, task_id 5 with every other field at its default gives 2 bytes (a 1-byte key plus
      // a 1-byte varint).
      override fun encodedSize(`value`: AutoBetTask): Int {
        var size = value.unknownFields.size
        if (value.task_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.task_id)
        if (value.status != AutoBetStatus.AUTO_BET_STATUS_NONE) size +=
            AutoBetStatus.ADAPTER.encodedSizeWithTag(2, value.status)
        if (value.config != null) size += SpendSummary.ADAPTER.encodedSizeWithTag(3, value.config)
        // A negative completed_rounds is still encoded, and as an INT32 varint it is sign-extended
        // to 10 bytes.
        if (value.completed_rounds != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(4, value.completed_rounds)
        if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.version)
        if (value.pause_reason != AutoBetPauseReason.AUTO_BET_PAUSE_REASON_NONE) size +=
            AutoBetPauseReason.ADAPTER.encodedSizeWithTag(9, value.pause_reason)
        return size
      }

      // Fields are written in ascending tag order (1, 2, 3, 4, 8, 9), followed by the retained
      // unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: AutoBetTask) {
        if (value.task_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.task_id)
        if (value.status != AutoBetStatus.AUTO_BET_STATUS_NONE)
            AutoBetStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.config != null) SpendSummary.ADAPTER.encodeWithTag(writer, 3, value.config)
        if (value.completed_rounds != 0)
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.completed_rounds)
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.version)
        if (value.pause_reason != AutoBetPauseReason.AUTO_BET_PAUSE_REASON_NONE)
            AutoBetPauseReason.ADAPTER.encodeWithTag(writer, 9, value.pause_reason)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends each write, so calling in descending tag order with the
      // unknown bytes first yields the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AutoBetTask) {
        writer.writeBytes(value.unknownFields)
        if (value.pause_reason != AutoBetPauseReason.AUTO_BET_PAUSE_REASON_NONE)
            AutoBetPauseReason.ADAPTER.encodeWithTag(writer, 9, value.pause_reason)
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.version)
        if (value.completed_rounds != 0)
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.completed_rounds)
        if (value.config != null) SpendSummary.ADAPTER.encodeWithTag(writer, 3, value.config)
        if (value.status != AutoBetStatus.AUTO_BET_STATUS_NONE)
            AutoBetStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.task_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.task_id)
      }

      // Each local starts at its constructor default, so tags absent from the input produce a task
      // equal to one built with those defaults.
      override fun decode(reader: ProtoReader): AutoBetTask {
        var taskId: Long = 0L
        var status: AutoBetStatus = AutoBetStatus.AUTO_BET_STATUS_NONE
        var config: SpendSummary? = null
        var completedRounds: Int = 0
        var version: Long = 0L
        var pauseReason: AutoBetPauseReason = AutoBetPauseReason.AUTO_BET_PAUSE_REASON_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> taskId = ProtoAdapter.INT64.decode(reader)
            2 -> try {
              status = AutoBetStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised status number is preserved as a varint unknown field, and status
              // keeps its prior value, which is NONE if this is the first tag 2.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 3 replaces the earlier config instead of merging the two messages.
            3 -> config = SpendSummary.ADAPTER.decode(reader)
            4 -> completedRounds = ProtoAdapter.INT32.decode(reader)
            8 -> version = ProtoAdapter.INT64.decode(reader)
            // The pause reason gets the same fallback as status: an unknown number goes to
            // unknownFields under tag 9 and the field stays at its previous value.
            9 -> try {
              pauseReason = AutoBetPauseReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown fields gathered by forEachTag are attached here, which is what lets encode
        // reproduce bytes this build could not interpret.
        return AutoBetTask(
          task_id = taskId,
          status = status,
          config = config,
          completed_rounds = completedRounds,
          version = version,
          pause_reason = pauseReason,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into config through SpendSummary.ADAPTER and discards unknownFields;
      // ids, counters and enums are left untouched.
      override fun redact(`value`: AutoBetTask): AutoBetTask = value.copy(
        config = value.config?.let(SpendSummary.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
