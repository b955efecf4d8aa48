/*
 * Pairs a live identifier string with an ordered list of GiftAction messages and provides the
 * proto3 Wire adapter for them under tags 1 and 2. Decoding reads tags in any order into local
 * variables, then builds one immutable instance. Tags it does not recognise are kept as
 * unknownFields and written back on encode. The string follows proto3 identity rules: an empty
 * live_id is never written, and a missing tag leaves the constructor default. There is no builder,
 * so copy is the way to derive a changed value, and redact uses it to keep live_id while scrubbing
 * the list.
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
import strings.StringDecoder

public class LiveGiftBatch(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "liveId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val live_id: String = StringDecoder.unscramble(""),
    list: List<GiftAction> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveGiftBatch, Nothing>(ADAPTER, unknownFields) {
  /**
   * Snapshotted as an unmodifiable copy, so the message cannot be changed through the list passed
   * to the constructor.
   */
  @field:WireField(tag = 2, adapter = "com.normetra.lib.api.live.GiftAction#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
  val list: List<GiftAction> = immutableCopyOf(StringDecoder.unscramble("list"), list)

  /**
   * Always throws, because this type has no Builder. Use the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveGiftBatch) return false
    // unknownFields takes part in equality, so two batches with the same known fields but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    if (list != other.list) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The result is computed once and cached in super.hashCode. A true result of 0 just means it
    // is recomputed, never that it is wrong.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + list.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // live_id is always printed, even when empty. sanitize guards the separators inside the text
    // so the output stays readable as a list.
    result += StringDecoder.unscramble("liev_=id") + sanitize(live_id)
    // The list is printed only when it has entries.
    if (list.isNotEmpty()) result += StringDecoder.unscramble("lit=s") + list
    return result.joinToString(StringDecoder.unscramble(", "), StringDecoder.unscramble("UeAnpii{fRtoGqtceatd"), StringDecoder.unscramble("}"))
  }

  /**
   * Each parameter defaults to the current value, so copy(live_id = x) keeps the same list and
   * unknown fields.
   */
  public fun copy(
    live_id: String = this.live_id,
    list: List<GiftAction> = this.list,
    unknownFields: ByteString = this.unknownFields
  ): LiveGiftBatch = LiveGiftBatch(live_id, list, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveGiftBatch> = object : ProtoAdapter<LiveGiftBatch>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveGiftBatch::class, 
      StringDecoder.unscramble("tge.aipGcRelci.etqos.dtegmefyplipoan/AatioUviop."), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.unscramble("airi.pplot/eov")
    ) {
      public override fun encodedSize(value: LiveGiftBatch): Int {
        var size = value.unknownFields.size
        // The empty string is the proto3 default and costs nothing. A two-character id such as
        // "ab" costs 4 bytes: one key byte for tag 1 with length-delimited type, one length byte,
        // and two data bytes.
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        size += GiftAction.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: LiveGiftBatch) {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        // Repeated entries are always written, one key per element. An empty list writes nothing.
        GiftAction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so writing tag 2 before tag 1 yields tag 1 first in the final
      // bytes, the same as the forward overload.
      public override fun encode(writer: ReverseProtoWriter, value: LiveGiftBatch) {
        writer.writeBytes(value.unknownFields)
        GiftAction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      public override fun decode(reader: ProtoReader): LiveGiftBatch {
        var liveId: String = StringDecoder.unscramble("")
        val list = mutableListOf<GiftAction>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> liveId = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 occurrence appends one element in arrival order.
            2 -> list.add(GiftAction.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveGiftBatch(
          live_id = liveId,
          list = list,
          unknownFields = unknownFields
        )
      }

      // live_id passes through unchanged, since no field here is marked for redaction. Only the
      // list elements are redacted, each by its own adapter.
      public override fun redact(value: LiveGiftBatch): LiveGiftBatch = value.copy(
        list = value.list.redactElements(GiftAction.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
