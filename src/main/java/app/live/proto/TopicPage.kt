/*
 * Pairs an optional Page with a repeated list of topic strings in a proto3 message, along with the
 * Wire adapter that encodes, decodes and redacts it. The constructor takes any list and stores it
 * through Wire's immutableCopyOf, so the topics cannot be changed through the message. Decoding
 * gathers topics into a mutable list first and hands it to that constructor. Equality, the cached
 * hash and copy all cover the page, the topics and the preserved unknown fields.
 */
package app.live.proto

import com.normetra.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.StringDecoder

public class TopicPage(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val page: Page? = null,
  topics_list: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TopicPage, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "topicsList",
    schemaIndex = 1
  )
  /**
   * Declared in the body rather than as a constructor val so the incoming list can be wrapped on
   * assignment.
   */
  public val topics_list: List<String> = immutableCopyOf(StringDecoder.decode("tst_psiocli"), topics_list)

  /**
   * Always throws; use the constructor or copy to build new values.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TopicPage) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    // List equality is element-wise and order-sensitive, so the same topics in a different order
    // make two messages unequal.
    if (topics_list != other.topics_list) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + topics_list.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += StringDecoder.decode("pae=g") + page
    // An empty list prints nothing. Otherwise the topics go through Wire's sanitize before joining
    // the output.
    if (topics_list.isNotEmpty()) result += StringDecoder.decode("tstc=lip_soi") + sanitize(topics_list)
    return result.joinToString(
      prefix = StringDecoder.decode("GxripuystaRipAcie{losT"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  public fun copy(
    page: Page? = this.page,
    topics_list: List<String> = this.topics_list,
    unknownFields: ByteString = this.unknownFields,
  ): TopicPage = TopicPage(page, topics_list, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TopicPage> = object : ProtoAdapter<TopicPage>(
      FieldEncoding.LENGTH_DELIMITED, 
      TopicPage::class, 
      StringDecoder.decode("tge.aieiycyoi/iAaiplohuTsgm.iRaixspuooGppp..rlects"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aremtp_pitrio/.apovoor")
    ) {
      override fun encodedSize(`value`: TopicPage): Int {
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        // The repeated adapter adds 0 for an empty list, so no presence check is needed. Each
        // topic counts as its own tagged, length-delimited entry, so topics ["a","bc"] add 3 + 4 =
        // 7 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.topics_list)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TopicPage) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.topics_list)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TopicPage) {
        writer.writeBytes(value.unknownFields)
        // In reverse order the topics are written before the page, so the finished bytes carry the
        // page first, as in the forward encode.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.topics_list)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): TopicPage {
        var page: Page? = null
        val topics_list = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page = Page.ADAPTER.decode(reader)
            // Each occurrence of tag 2 appends one string, so topics keep their wire order and
            // entries spread across the input are all collected.
            2 -> topics_list.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TopicPage(
          page = page,
          topics_list = topics_list,
          unknownFields = unknownFields
        )
      }

      // The page is redacted through its own adapter, the topics are kept unchanged, and the
      // unknown fields are dropped.
      override fun redact(`value`: TopicPage): TopicPage = value.copy(
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
