/*
 * Carries a repeated list of TopCopywriter messages under tag 1 as a proto3 message, read and
 * written by the companion's Wire adapter. The list is stored as an immutable list, and an empty
 * list writes no bytes and decodes back as empty. Decode appends one element per tag-1 occurrence,
 * in wire order, and keeps any other tags as unknownFields, which encode writes after the list.
 * redact builds a fresh message in which each element is redacted by TopCopywriter's adapter and
 * no unknown fields remain.
 */
package app.banner

import app.util3.AppUtils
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

class TopCopywriterList(
  texts: List<TopCopywriter> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TopCopywriterList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.im.TopCopywriter#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * immutableCopyOf stores the list immutably. Its name argument is only used in Wire's error if
   * an element is null.
   */
  public val texts: List<TopCopywriter> = immutableCopyOf(AppUtils.decode("tetsx"), texts)

  /**
   * The builder type is Nothing, so this always throws AssertionError, and instances come only
   * from the constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TopCopywriterList) return false
    if (unknownFields != other.unknownFields) return false
    if (texts != other.texts) return false
    return true
  }

  /**
   * Cached in the base class, with 0 meaning not yet computed. The result is the unknown-field
   * hash times 37 plus the list's hash, which depends on every element in order.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + texts.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty list gives just the prefix and the closing brace, with no field text between them.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (texts.isNotEmpty()) result += AppUtils.decode("t=etsx") + texts
    return result.joinToString(prefix = AppUtils.decode("Gpwreot{pRoeCpirsTyt"),
        separator = AppUtils.decode(", "), postfix = AppUtils.decode("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TopCopywriterList> = object : ProtoAdapter<TopCopywriterList>(
      FieldEncoding.LENGTH_DELIMITED, 
      TopCopywriterList::class, 
      AppUtils.decode("tge.amTptpopmiowR.ipeysgoGrps.ioiolty.eC/cprae"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decode("amtiop/i.opr")
    ) {
      // Each element costs a key byte, a varint length and its own encoded size. For example, an
      // element that encodes to 10 bytes adds 12.
      public override fun encodedSize(`value`: TopCopywriterList): Int {
        var size = value.unknownFields.size
        size += TopCopywriter.ADAPTER.asRepeated().encodedSizeWithTag(1, value.texts)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TopCopywriterList): Unit {
        TopCopywriter.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.texts)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so the unknown bytes are written first to land
      // after the list in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: TopCopywriterList): Unit {
        writer.writeBytes(value.unknownFields)
        TopCopywriter.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.texts)
      }

      public override fun decode(reader: ProtoReader): TopCopywriterList {
        val texts = mutableListOf<TopCopywriter>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> texts.add(TopCopywriter.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TopCopywriterList(
          texts = texts,
          unknownFields = unknownFields
        )
      }

      // Builds a new message rather than copying, and redacts each element through TopCopywriter's
      // own adapter.
      public override fun redact(`value`: TopCopywriterList): TopCopywriterList = TopCopywriterList(
        texts = value.texts.redactElements(TopCopywriter.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Message is Serializable, and this pins the serialized class version.
     */
    private const val serialVersionUID: Long = 0L
  }
}
