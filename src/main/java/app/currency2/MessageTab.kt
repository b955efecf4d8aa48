/*
 * Pairs a name string with a MessageTabType enum as an immutable protobuf message, and ADAPTER
 * handles its size, encoding and decoding. A field holding its default, the empty string or
 * MESSAGE_TAB_TYPE_NONE, is left out of the output, and decoding starts from those same defaults.
 * An enum number that MessageTabType.ADAPTER cannot map is kept as an unknown varint field instead
 * of failing the decode, and unknown bytes take part in equals, hashCode and re-encoding.
 */
package app.currency2

import app.text.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * A message tab with a name and a type.
 */
public class MessageTab(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.mcommon.MessageTabType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val type: MessageTabType = MessageTabType.MESSAGE_TAB_TYPE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MessageTab, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed value has to come from copy or the constructor.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MessageTab) return false
    return unknownFields == other.unknownFields
        && name == other.name
        && type == other.type
  }

  /**
   * Zero in the cached field means not yet computed. The hash folds in unknown bytes, name and
   * type with a factor of 37, in the order that equals checks them.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + type.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The name goes through sanitize, but the type is printed with its own toString; unknown fields
   * are not shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("nae=m")}${sanitize(name)}"""
    result += """${StringDecoder.decode("tye=p")}$type"""
    return result.joinToString(prefix = StringDecoder.decode("Mg{esbaeaTs"), separator = ", ", postfix = "}")
  }

  public fun copy(
    name: String = this.name,
    type: MessageTabType = this.type,
    unknownFields: ByteString = this.unknownFields
  ): MessageTab = MessageTab(name, type, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<MessageTab> = object : ProtoAdapter<MessageTab>(
      FieldEncoding.LENGTH_DELIMITED, 
      MessageTab::class, 
      StringDecoder.decode("tge.acnsa.ao.oaygcmMTommgo/.pseloemibepisp"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("acntm.pmoo/orimpo")
    ) {
      public override fun encodedSize(`value`: MessageTab): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        // MESSAGE_TAB_TYPE_NONE counts as the default and costs no bytes, and both encoders must
        // skip it the same way.
        if (value.type != MessageTabType.MESSAGE_TAB_TYPE_NONE) size += MessageTabType.ADAPTER.encodedSizeWithTag(2, value.type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MessageTab) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.type != MessageTabType.MESSAGE_TAB_TYPE_NONE) MessageTabType.ADAPTER.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in the reverse order of the forward encoder because the reverse writer prepends, so
      // the output bytes are the same.
      public override fun encode(writer: ReverseProtoWriter, `value`: MessageTab) {
        writer.writeBytes(value.unknownFields)
        if (value.type != MessageTabType.MESSAGE_TAB_TYPE_NONE) MessageTabType.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): MessageTab {
        var name: String = ""
        var type: MessageTabType = MessageTabType.MESSAGE_TAB_TYPE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            // If the number read has no MessageTabType constant, type stays MESSAGE_TAB_TYPE_NONE
            // and the raw number is stored under tag 2 as a varint unknown field. Because of this,
            // re-encoding writes the number back. Example: a tag 2 number with no matching
            // constant yields type NONE, with the unknown bytes holding tag 2 and that number.
            2 -> try {
              type = MessageTabType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return MessageTab(
          name = name,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes, including any unmapped type number kept there; name and
      // type stay as they are.
      public override fun redact(`value`: MessageTab): MessageTab = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
