/*
 * Defines a proto3 message with one enum field, popupType at tag 1, plus preserved unknownFields;
 * it is the single-field counterpart of PopupSceneMessage. The companion ADAPTER writes tag 1 only
 * when popupType is not NONE and reads it back in decode. Any unmapped enum number moves into
 * unknownFields. Because equals and hashCode compare both values, such a message differs from one
 * holding NONE with no extra bytes.
 */
package app.config6

import app.protocol.PopupType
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

class PopupTypeMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.popup.PopupType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "popupType",
    schemaIndex = 0,
  )
  val popupType: PopupType = PopupType.POPUP_TYPE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PopupTypeMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because the builder type is Nothing; use the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PopupTypeMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (popupType != other.popupType) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode field after first use; a computed zero is never cached and
    // is recomputed each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + popupType.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder2.unscramble("p_=tpepopyu") + popupType
    return result.joinToString(StringDecoder2.unscramble(", "), StringDecoder2.unscramble("POqp{tuppeoR"), StringDecoder2.unscramble("}"))
  }

  /**
   * popupType is always copied as is; only the unknown bytes can change.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): PopupTypeMessage =
      PopupTypeMessage(popupType, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<PopupTypeMessage> = object :
        ProtoAdapter<PopupTypeMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      PopupTypeMessage::class, 
      StringDecoder2.unscramble("tge.aptPOqopmaupR.ipeoegofupsppoi.lay.ee/crtap"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.unscramble("al.oir/pcttnoiep"), 
    ) {
      override fun encodedSize(value: PopupTypeMessage): Int {
        var size = value.unknownFields.size
        if (value.popupType != PopupType.POPUP_TYPE_NONE) size += PopupType.ADAPTER.encodedSizeWithTag(1, value.popupType)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PopupTypeMessage) {
        if (value.popupType != PopupType.POPUP_TYPE_NONE) PopupType.ADAPTER.encodeWithTag(writer, 1, value.popupType)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first because ReverseProtoWriter builds output back to front, which
      // leaves them after tag 1 in the final bytes.
      override fun encode(writer: ReverseProtoWriter, value: PopupTypeMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.popupType != PopupType.POPUP_TYPE_NONE) PopupType.ADAPTER.encodeWithTag(writer, 1, value.popupType)
      }

      override fun decode(reader: ProtoReader): PopupTypeMessage {
        var popupType: PopupType = PopupType.POPUP_TYPE_NONE
        // A repeated tag 1 keeps the last valid value read; every other tag is stored through
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 ->
            try {
              popupType = PopupType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PopupTypeMessage(
          popupType = popupType,
          unknownFields = unknownFields
        )
      }

      // Keeps popupType and clears unknownFields, which also drops any unmapped tag-1 number that
      // decode stored there.
      override fun redact(value: PopupTypeMessage): PopupTypeMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
