/*
 * Wraps a sequence number, a millisecond-style timestamp and an optional nested CallStateLog into
 * one proto3 message that is read and written by the Wire runtime. The companion ADAPTER does all
 * the work. It is handed to the Message superclass and delegates the nested field to
 * CallStateLog.ADAPTER for sizing, encoding, decoding and redaction. Zero numbers and a null log
 * are omitted from the output. Unrecognised tags are carried along in unknownFields, and instances
 * are rebuilt only through copy.
 */
package app.live.proto

import app.util3.StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class StateTransferEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val seq: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "tsMs",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val ts_ms: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.api.hiiu.CallStateTransferChain#ADAPTER",
    jsonName = "stateTransferChain",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val state_transfer_chain: CallStateLog? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StateTransferEvent, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; there is no builder, so use the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * The nested log is compared with its own equals, and retained unknown bytes also have to match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StateTransferEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (seq != other.seq) return false
    if (ts_ms != other.ts_ms) return false
    if (state_transfer_chain != other.state_transfer_chain) return false
    return true
  }

  /**
   * A null log contributes 0 to the hash; the result is cached in the superclass field unless it
   * comes out as 0, in which case it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + seq.hashCode()
      result = result * 37 + ts_ms.hashCode()
      result = result * 37 + (state_transfer_chain?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * seq and ts_ms always appear in the text, while the log entry is added only when it is
   * non-null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder2.unscramble("seq=") + seq
    result += StringDecoder2.unscramble("t=sms_") + ts_ms
    if (state_transfer_chain != null) result += StringDecoder2.unscramble("s_sc=teiertnnftahaa_r") + state_transfer_chain
    return result.joinToString(prefix = StringDecoder2.unscramble("NySTfdftariasoleCrtnl{eaert"), separator = StringDecoder2.unscramble(", "), postfix = StringDecoder2.unscramble("}"))
  }

  public fun copy(
    seq: Long = this.seq,
    ts_ms: Long = this.ts_ms,
    state_transfer_chain: CallStateLog? = this.state_transfer_chain,
    unknownFields: ByteString = this.unknownFields,
  ): StateTransferEvent = StateTransferEvent(seq, ts_ms, state_transfer_chain, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StateTransferEvent> = object :
        ProtoAdapter<StateTransferEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      StateTransferEvent::class, 
      StringDecoder2.unscramble("tge.aioCtreyoi/iilTreamuytf.s.feelianoplrctdhaosNpg.apS"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.unscramble("ao.otr/pntyfoiip")
    ) {
      // The nested log is length-delimited under tag 3, so its size includes the key, a length
      // prefix and the log's own encoded size. Example: seq = 5, ts_ms = 0 and no log gives 2
      // bytes (key plus one varint byte) plus the unknownFields length.
      override fun encodedSize(`value`: StateTransferEvent): Int {
        var size = value.unknownFields.size
        if (value.seq != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.seq)
        if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.ts_ms)
        if (value.state_transfer_chain != null) size +=
            CallStateLog.ADAPTER.encodedSizeWithTag(3, value.state_transfer_chain)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StateTransferEvent) {
        if (value.seq != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seq)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.ts_ms)
        if (value.state_transfer_chain != null) CallStateLog.ADAPTER.encodeWithTag(writer, 3,
            value.state_transfer_chain)
        writer.writeBytes(value.unknownFields)
      }

      // Because the writer builds its output backwards, fields go in as unknown bytes, then tag 3,
      // 2 and 1. This yields the same tag 1, 2, 3 order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: StateTransferEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.state_transfer_chain != null) CallStateLog.ADAPTER.encodeWithTag(writer, 3,
            value.state_transfer_chain)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.ts_ms)
        if (value.seq != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seq)
      }

      // Defaults apply for missing tags. A repeated tag overwrites the earlier value, and for tag
      // 3 a later log replaces an earlier one rather than merging with it.
      override fun decode(reader: ProtoReader): StateTransferEvent {
        var seq = 0L
        var ts_ms = 0L
        var state_transfer_chain: CallStateLog? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> seq = ProtoAdapter.INT64.decode(reader)
            2 -> ts_ms = ProtoAdapter.INT64.decode(reader)
            3 -> state_transfer_chain = CallStateLog.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StateTransferEvent(
          seq = seq,
          ts_ms = ts_ms,
          state_transfer_chain = state_transfer_chain,
          unknownFields = unknownFields
        )
      }

      // The log is redacted by its own adapter, a null log stays null, unknown bytes are
      // discarded, and seq and ts_ms are kept.
      override fun redact(`value`: StateTransferEvent): StateTransferEvent = value.copy(
        state_transfer_chain = value.state_transfer_chain?.let(CallStateLog.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
