/*
 * Holds a proto3 message that says whether a rebate can be received, gives a reason string and may
 * carry a nested RebateInfo, and turns it into protobuf bytes and back with Wire. The immutable
 * class stores these values plus any unknown fields read from the wire. It passes its companion
 * ADAPTER to Message, so every size, encode, decode and redact call goes through that adapter.
 * Fields at their proto3 default are left out of the encoded bytes, and decode fills in the
 * defaults for tags that are absent.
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
import text.StringDecoder

class CallRebateStatus2(
  @WireField(tag = 1, schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "canReceiveRebate")
  val can_receive_rebate: Boolean = false,
  @field:WireField(tag = 2, schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "notReceiveRebateReason")
  val not_receive_rebate_reason: String = StringDecoder.decode(""),
  @field:WireField(tag = 3, schemaIndex = 2, label = WireField.Label.OMIT_IDENTITY, adapter = "com.normetra.lib.api.hiiu.CallRebateInfo#ADAPTER", jsonName = "rebateInfo")
  val rebate_info: RebateInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallRebateStatus2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are part of equality, so two messages with the same known fields but different
   * unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallRebateStatus2) return false
    if (unknownFields != other.unknownFields) return false
    if (can_receive_rebate != other.can_receive_rebate) return false
    if (not_receive_rebate_reason != other.not_receive_rebate_reason) return false
    if (rebate_info != other.rebate_info) return false
    return true
  }

  /**
   * The hash is cached in Message's hashCode slot, where 0 means not yet computed, so a
   * combination that really comes out as 0 is computed again on every call; a null rebate_info
   * adds 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + can_receive_rebate.hashCode()
      result = result * 37 + not_receive_rebate_reason.hashCode()
      result = result * 37 + (rebate_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * This type has no builder, so every call throws AssertionError; new values come from the
   * constructor or copy.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  /**
   * The first two fields are always printed, with the reason passed through Wire's sanitize, while
   * the nested message is printed only when it is non-null.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ceeanib__=vaeecrert") + can_receive_rebate
    result += StringDecoder.decode("neeae=cr_nebsrto_oe_artvei") + sanitize(not_receive_rebate_reason)
    if (rebate_info != null) result += StringDecoder.decode("reot=iab_fen") + rebate_info
    return result.joinToString(prefix = StringDecoder.decode("CRelbpe{tmiasaR"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * Keeps both scalar fields and replaces only the nested message and the unknown fields, which is
   * exactly what redact needs.
   */
  fun copy(rebate_info: RebateInfo?, unknownFields: ByteString): CallRebateStatus2 =
      CallRebateStatus2(can_receive_rebate, not_receive_rebate_reason, rebate_info, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallRebateStatus2> = object :
        ProtoAdapter<CallRebateStatus2>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallRebateStatus2::class, 
      StringDecoder.decode("tge.aileRelci.RsoipCapp.ipahbo/tsagmm.youei"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aae.olaoctprtb/rpi_el")
    ) {
      // The result must match what encode writes, because it becomes the length prefix when this
      // message is nested. Example: with only can_receive_rebate true and no unknown fields the
      // size is 2 (one key byte for tag 1 and one varint byte), and a message at all defaults
      // sizes to 0.
      public override fun encodedSize(`value`: CallRebateStatus2): Int {
        var size = value.unknownFields.size
        if (value.can_receive_rebate) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.can_receive_rebate)
        if (value.not_receive_rebate_reason != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.not_receive_rebate_reason)
        if (value.rebate_info != null) size +=
            RebateInfo.ADAPTER.encodedSizeWithTag(3, value.rebate_info)
        return size
      }

      // Tags are written in ascending order and unknown fields go last, so data kept from an
      // earlier decode is written again.
      public override fun encode(writer: ProtoWriter, `value`: CallRebateStatus2) {
        if (value.can_receive_rebate) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.can_receive_rebate)
        if (value.not_receive_rebate_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.not_receive_rebate_reason)
        if (value.rebate_info != null) RebateInfo.ADAPTER.encodeWithTag(writer, 3, value.rebate_info)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards (unknown
      // fields, then tags 3, 2, 1) to produce the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CallRebateStatus2) {
        writer.writeBytes(value.unknownFields)
        if (value.rebate_info != null) RebateInfo.ADAPTER.encodeWithTag(writer, 3, value.rebate_info)
        if (value.not_receive_rebate_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.not_receive_rebate_reason)
        if (value.can_receive_rebate) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.can_receive_rebate)
      }

      // The locals start at their defaults, so tags missing from the input keep them. A tag that
      // appears twice is assigned twice, and the last value wins. forEachTag gathers the bytes of
      // every tag handed to readUnknownField and returns them.
      public override fun decode(reader: ProtoReader): CallRebateStatus2 {
        var can_receive_rebate: Boolean = false
        var not_receive_rebate_reason: String = StringDecoder.decode("")
        var rebate_info: RebateInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> can_receive_rebate = ProtoAdapter.BOOL.decode(reader)
            2 -> not_receive_rebate_reason = ProtoAdapter.STRING.decode(reader)
            3 -> rebate_info = RebateInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallRebateStatus2(
          can_receive_rebate = can_receive_rebate,
          not_receive_rebate_reason = not_receive_rebate_reason,
          rebate_info = rebate_info,
          unknownFields = unknownFields
        )
      }

      // Redaction goes into the nested message through its own adapter and drops unknown fields,
      // while the boolean and the reason pass through unchanged.
      public override fun redact(`value`: CallRebateStatus2): CallRebateStatus2 = value.copy(
        rebate_info = value.rebate_info?.let(RebateInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
