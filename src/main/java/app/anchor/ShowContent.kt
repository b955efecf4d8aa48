/*
 * Holds a text value, a 64-bit score and a boolean flag as a proto3 message, with a Wire adapter
 * that sizes, writes and reads them as tags 1, 2 and 3. Each field is left off the wire when it
 * holds its default. Decode therefore starts from the same defaults and overwrites only what
 * arrives, keeping unknown tags as raw bytes. The constructor lists parameters in an order that
 * differs from the tag order, and copy relies on that order by position.
 */
package app.anchor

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

/**
 * Parameter order is currentScore, showContent, unknownFields, isShowContent; copy calls it
 * positionally, so reordering these changes which value lands in which field.
 */
class ShowContent(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "currentScore",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  val currentScore: Long = 0L,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "showContent",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val showContent: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isShowContent",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY
  )
  val isShowContent: Boolean = false
) : Message<ShowContent, Nothing>(ADAPTER, unknownFields) {

  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShowContent) return false
    if (unknownFields != other.unknownFields) return false
    if (showContent != other.showContent) return false
    if (currentScore != other.currentScore) return false
    if (isShowContent != other.isShowContent) return false
    return true
  }

  /**
   * Caches the hash in the base class; a result of 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + showContent.hashCode()
      result = result * 37 + currentScore.hashCode()
      result = result * 37 + isShowContent.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Unlike the omit-on-default encoding, every field is printed here, including defaults; the text
   * passes through sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("scnwe_=tntooh") + sanitize(showContent)
    result += StringDecoder.decode("cnorsuce=er_rt") + currentScore
    result += StringDecoder.decode("ion=westhtocn__s") + isShowContent
    return result.joinToString(", ", StringDecoder.decode("CArupkPeeoRntcrhh{ccsi"), StringDecoder.decode("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ShowContent> = object : ProtoAdapter<ShowContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShowContent::class, 
      StringDecoder.decode("tge.an.kots.ao.rAPeep/hcipgmocrophcoinychlCpesRuicra"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("an.ocr/patrooihp")
    ) {
      override fun encodedSize(value: ShowContent): Int {
        var size = value.unknownFields.size
        if (value.showContent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.showContent)
        // INT64 is a plain varint: a score of 5 costs 2 bytes with its tag, while any negative
        // score costs 11 because its varint takes 10.
        if (value.currentScore != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.currentScore)
        // False is the default and is not written; true costs 2 bytes with its tag.
        if (value.isShowContent) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isShowContent)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ShowContent) {
        if (value.showContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.showContent)
        if (value.currentScore != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.currentScore)
        if (value.isShowContent) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isShowContent)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in reverse tag order because the reverse writer prepends, which gives the same
      // byte sequence as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ShowContent) {
        writer.writeBytes(value.unknownFields)
        if (value.isShowContent) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isShowContent)
        if (value.currentScore != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.currentScore)
        if (value.showContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.showContent)
      }

      override fun decode(reader: ProtoReader): ShowContent {
        var showContent: String = StringDecoder.decode("")
        var currentScore: Long = 0L
        var isShowContent: Boolean = false
        // Unrecognised tags are read and kept in the returned bytes so they survive re-encoding.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the last value read wins.
            1 -> showContent = ProtoAdapter.STRING.decode(reader)
            2 -> currentScore = ProtoAdapter.INT64.decode(reader)
            3 -> isShowContent = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShowContent(
          currentScore = currentScore,
          showContent = showContent,
          unknownFields = unknownFields,
          isShowContent = isShowContent
        )
      }

      // No field is marked redacted, so this only clears unknown fields.
      override fun redact(value: ShowContent): ShowContent = copy(value, ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Returns a copy of [message] carrying the given unknown fields.
     */
    @JvmStatic
    fun copy(message: ShowContent, unknownFields: ByteString): ShowContent =
        ShowContent(message.currentScore, message.showContent, unknownFields, message.isShowContent)
  }
}
