/*
 * Defines a proto3 message with two enum fields and one string field, plus the Wire ProtoAdapter
 * that sizes, writes and reads it. Values are immutable, and a changed value is made with the data
 * class copy, since newBuilder always throws. Encoding skips each field that holds its identity
 * value. The size, forward-writer and reverse-writer paths test the same conditions, so the length
 * computed for each field matches the bytes written. Decoding keeps any tag it does not know, and
 * any enum number it cannot map, as unknown-field bytes, which are written back out on re-encode.
 */
package app.relation

import app.util3.AppUtils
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

/**
 * The last constructor parameter is handed to Message as its unknown-field bytes, so every read of
 * unknownFields below returns it; it carries tags that this schema does not define.
 */
data class RelationRequest2(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.relation.RelationRequestType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "requestType",
    schemaIndex = 0
  )
  val requestType: RelationRequestType = RelationRequestType.RELATION_REQUEST_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val content: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.hiiu.api.relation.RelationEventType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "eventType",
    schemaIndex = 2
  )
  val eventType: RelationEventType = RelationEventType.RELATION_EVENT_TYPE_NONE,
  val string: ByteString = ByteString.EMPTY
) : Message<RelationRequest2, Nothing>(ADAPTER, string) {
  /**
   * Always throws because this message type has no builder, so code that needs a changed value
   * calls copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Unknown-field bytes take part in equality, so a decoded message carrying an unrecognised tag
   * never equals one built by hand with the same three fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RelationRequest2) return false
    if (unknownFields != other.unknownFields) return false
    if (requestType != other.requestType) return false
    if (content != other.content) return false
    if (eventType != other.eventType) return false
    return true
  }

  /**
   * The hash is cached in the Message superclass field, where 0 means not yet computed, so a
   * message whose hash is really 0 is recomputed on every call; fields are folded in with
   * multiplier 37, starting from the unknown fields.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + requestType.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + eventType.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only content is passed through Wire's sanitize before joining; the enum fields are printed
   * with their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("rspuye=t_eqte") + requestType
    result += AppUtils.unscramble("cntne=ot") + sanitize(content)
    result += AppUtils.unscramble("e_=teepvtyn") + eventType
    return result.joinToString(
      separator = AppUtils.unscramble(", "),
      prefix = AppUtils.unscramble("NyRiaosahtrn{enUCeeotgfli"),
      postfix = AppUtils.unscramble("}")
    )
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Shared adapter used by the Message superclass and by any message that nests this one; it
     * keeps no state between calls.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<RelationRequest2> = object :
        ProtoAdapter<RelationRequest2>(
      FieldEncoding.LENGTH_DELIMITED, 
      RelationRequest2::class, 
      AppUtils.unscramble("tge.aeotslng.ao.iirinoiptfehesrNRag/.aycntoleloeapUimyCpo"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("aeoo/itlprrtipa.on")
    ) {
      // Starts from the raw unknown-field byte count and adds each field's tag-plus-value size
      // only when that field would be written; for example, a message whose only set field is a
      // non-NONE requestType sizes to the unknown bytes plus the tag-1 enum size.
      override fun encodedSize(value: RelationRequest2): Int {
        var size = value.unknownFields.size
        if (value.requestType != RelationRequestType.RELATION_REQUEST_TYPE_NONE)
            size += RelationRequestType.ADAPTER.encodedSizeWithTag(1, value.requestType)
        if (value.content != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
        if (value.eventType != RelationEventType.RELATION_EVENT_TYPE_NONE)
            size += RelationEventType.ADAPTER.encodedSizeWithTag(3, value.eventType)
        return size
      }

      // Writes the fields in ascending tag order, skipping identity values, then appends the
      // preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, value: RelationRequest2) {
        if (value.requestType != RelationRequestType.RELATION_REQUEST_TYPE_NONE)
            RelationRequestType.ADAPTER.encodeWithTag(writer, 1, value.requestType)
        if (value.content != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.eventType != RelationEventType.RELATION_EVENT_TYPE_NONE)
            RelationEventType.ADAPTER.encodeWithTag(writer, 3, value.eventType)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to the forward encoder; the resulting bytes still read tag 1, tag 2, tag 3, then the
      // unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: RelationRequest2) {
        writer.writeBytes(value.unknownFields)
        if (value.eventType != RelationEventType.RELATION_EVENT_TYPE_NONE)
            RelationEventType.ADAPTER.encodeWithTag(writer, 3, value.eventType)
        if (value.content != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.requestType != RelationRequestType.RELATION_REQUEST_TYPE_NONE)
            RelationRequestType.ADAPTER.encodeWithTag(writer, 1, value.requestType)
      }

      // Each local starts at its field's identity value, so a field absent from the input keeps
      // that value; if a tag repeats, the last occurrence wins.
      override fun decode(reader: ProtoReader): RelationRequest2 {
        var requestType: RelationRequestType = RelationRequestType.RELATION_REQUEST_TYPE_NONE
        var content: String = AppUtils.unscramble("")
        var eventType: RelationEventType = RelationEventType.RELATION_EVENT_TYPE_NONE
        // forEachTag drives the loop and returns the bytes that the branches stored as unknown,
        // and these become the new message's unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant leaves the field at NONE but keeps the raw
            // number as a varint unknown field under the same tag, so re-encoding writes it back;
            // for example, tag 1 carrying 99 decodes to NONE plus a tag-1 entry holding 99.
            1 -> try {
              requestType = RelationRequestType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> content = ProtoAdapter.STRING.decode(reader)
            // Uses the same unknown-number handling as tag 1, applied to the event type.
            3 -> try {
              eventType = RelationEventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return RelationRequest2(
          requestType = requestType,
          content = content,
          eventType = eventType,
          string = unknownFields
        )
      }

      // Clears only the unknown-field bytes and returns the three declared fields unchanged.
      override fun redact(value: RelationRequest2): RelationRequest2 = value.copy(
        string = ByteString.EMPTY
      )
    }
  }
}
