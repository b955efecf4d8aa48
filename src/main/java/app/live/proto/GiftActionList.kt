/*
 * Wraps a repeated GiftAction field under tag 2 in a Wire proto3 message that also keeps bytes it
 * could not match to a known tag. The companion ADAPTER writes each element as its own tagged,
 * length-delimited record. decode appends the elements in the order they arrive. encodedSize
 * mirrors encode, so an enclosing message can write the correct length prefix. Instances are
 * immutable and have no builder.
 */
package app.live.proto

import app.live.proto2.GiftAction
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

public class GiftActionList(
  `list`: List<GiftAction>,
  unknownFields: ByteString
) : Message<GiftActionList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 2,
      adapter = "com.normetra.lib.api.live.GiftAction#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0
  )
  /**
   * Wire makes an immutable copy here, so later changes to the list the caller passed in do not
   * reach this message.
   */
  public val `list`: List<GiftAction> = immutableCopyOf(StringDecoder2.decode("list"), `list`)

  public constructor() : this(`list` = emptyList(), unknownFields = ByteString.EMPTY)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftActionList) return false
    if (unknownFields != other.unknownFields) return false
    if (`list` != other.`list`) return false
    return true
  }

  /**
   * The result is cached in the inherited field, with 0 meaning not yet computed. List hashing
   * depends on order, so the same actions in a different order give a different hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + `list`.hashCode()
      hashCode = result
    }
    return result
  }

  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * An empty list is left out of the text, so an empty message prints as just the prefix and the
   * closing brace.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (`list`.isNotEmpty()) result += """${StringDecoder2.decode("lit=s")}${`list`}"""
    return result.joinToString(StringDecoder2.decode(", "),
        StringDecoder2.decode("NyAnetfosftrGRoiifcte{ih"), StringDecoder2.decode("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftActionList> = object : ProtoAdapter<GiftActionList>(
        FieldEncoding.LENGTH_DELIMITED,
        GiftActionList::class,
        StringDecoder2.decode("tge.aioGcRs.ao.Niirep/uyohgm.tfopinoifycAltpfseeiith"),
        Syntax.PROTO_3,
        null,
        StringDecoder2.decode("ao.otr/pntyfoiip")
    ) {
      // Each element costs one key byte for tag 2, a varint length and its own body, and an empty
      // list adds nothing. Example: two actions of 5 bytes each give 2 × (1 + 1 + 5) = 14.
      override fun encodedSize(value: GiftActionList): Int {
        var size = value.unknownFields.size
        size += GiftAction.ADAPTER.asRepeated().encodedSizeWithTag(2, value.`list`)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GiftActionList) {
        GiftAction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.`list`)
        writer.writeBytes(value.unknownFields)
      }

      // In reverse writing, the unknown bytes go in first so that they end up after the list in
      // the output.
      override fun encode(writer: ReverseProtoWriter, value: GiftActionList) {
        writer.writeBytes(value.unknownFields)
        GiftAction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.`list`)
      }

      override fun decode(reader: ProtoReader): GiftActionList {
        val `list` = mutableListOf<GiftAction>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 2 adds one element, so the order on the wire becomes the list
            // order.
            2 -> `list`.add(GiftAction.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftActionList(
            `list` = `list`,
            unknownFields = unknownFields
        )
      }

      // Unlike a plain copy, this also redacts each GiftAction through that type's own adapter,
      // and it drops this message's unknown bytes.
      override fun redact(value: GiftActionList): GiftActionList = GiftActionList(
          `list` = value.`list`.redactElements(GiftAction.ADAPTER),
          unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
