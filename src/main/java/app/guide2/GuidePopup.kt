/*
 * Defines an immutable proto3 message holding a flag, a text and an integer, plus the Wire adapter
 * that turns it into bytes and back. Instances are never edited in place: the builder path always
 * throws, so changed values come from copy. The adapter skips any field equal to its proto3
 * default (false, empty string or 0) when sizing and writing. Bytes under tags the decoder does
 * not recognise are kept in unknownFields and written back out, so they survive a decode and
 * re-encode.
 */
package app.guide2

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
import app.util3.AppUtils

/**
 * 引导弹窗消息: 是否显示弹窗(show_pop)、引导文案(guide_text)与倒计时秒数(countdown_sec).
 */
class GuidePopup(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showPop",
    schemaIndex = 0,
  )
  val show_pop: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "guideText",
    schemaIndex = 1,
  )
  val guide_text: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countdownSec",
    schemaIndex = 2,
  )
  val countdown_sec: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GuidePopup, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError, so callers must use copy to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * unknownFields takes part in equality, so two messages with the same three fields but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GuidePopup) return false
    if (unknownFields != other.unknownFields) return false
    if (show_pop != other.show_pop) return false
    if (guide_text != other.guide_text) return false
    if (countdown_sec != other.countdown_sec) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode property, where 0 means not yet computed. A
   * message whose hash really works out to 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + show_pop.hashCode()
      result = result * 37 + guide_text.hashCode()
      result = result * 37 + countdown_sec.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * guide_text goes through sanitize before it is joined. unknownFields is left out of the string
   * entirely.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${AppUtils.unscramble("spo=ph_ow")}$show_pop"""
    result += """${AppUtils.unscramble("g_=titxueed")}${sanitize(guide_text)}"""
    result += """${AppUtils.unscramble("cdsuno_t=cnweo")}$countdown_sec"""
    return result.joinToString(prefix = AppUtils.unscramble("DeuobGpWelPnuoid{i"), separator = ", ",
        postfix = AppUtils.unscramble("}"))
  }

  fun copy(
    show_pop: Boolean = this.show_pop,
    guide_text: String = this.guide_text,
    countdown_sec: Int = this.countdown_sec,
    unknownFields: ByteString = this.unknownFields,
  ): GuidePopup = GuidePopup(show_pop, guide_text, countdown_sec, unknownFields)

  companion object {
    // A fixed value, so a change to the serialized form needs this to change as well.
    private const val serialVersionUID: Long = 0L

    // There is a single shared adapter, which the constructor hands to Message. LENGTH_DELIMITED
    // is the wire type used when this message is nested inside another.
    @JvmField
    val ADAPTER: ProtoAdapter<GuidePopup> = object : ProtoAdapter<GuidePopup>(
      FieldEncoding.LENGTH_DELIMITED, 
      GuidePopup::class, 
      AppUtils.unscramble("tge.auuioWipopmsctluygc.kDnol/r.Geseueapbppf.ldiPgoiyioe"),
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aul_.opcfteyrsgpuok/pti_ir")
    ) {
      // This must count exactly what encode writes, using the same skip tests. For example,
      // show_pop = true with no other data gives 1 tag byte plus 1 value byte, so 2.
      override fun encodedSize(value: GuidePopup): Int {
        var size = value.unknownFields.size
        if (value.show_pop != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_pop)
        if (value.guide_text != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.guide_text)
        if (value.countdown_sec != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
            value.countdown_sec)
        return size
      }

      // Fields are written in tag order, and any preserved unknown bytes come last.
      override fun encode(writer: ProtoWriter, value: GuidePopup) {
        if (value.show_pop != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_pop)
        if (value.guide_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.guide_text)
        if (value.countdown_sec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.countdown_sec)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so these steps run backwards. The output matches
      // the forward encode: tag 1, then 2, then 3, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: GuidePopup) {
        writer.writeBytes(value.unknownFields)
        if (value.countdown_sec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.countdown_sec)
        if (value.guide_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.guide_text)
        if (value.show_pop != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_pop)
      }

      // Each local starts at its default, so an absent tag keeps it. If a tag repeats, the last
      // value read wins.
      override fun decode(reader: ProtoReader): GuidePopup {
        var show_pop = false
        var guide_text = AppUtils.unscramble("")
        var countdown_sec = 0
        // readUnknownField must consume the value of an unrecognised tag so the reader stays
        // aligned. forEachTag returns those bytes as the collected unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> show_pop = ProtoAdapter.BOOL.decode(reader)
            2 -> guide_text = ProtoAdapter.STRING.decode(reader)
            3 -> countdown_sec = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GuidePopup(
          show_pop = show_pop,
          guide_text = guide_text,
          countdown_sec = countdown_sec,
          unknownFields = unknownFields
        )
      }

      // All three fields are kept unchanged. Only the preserved unknown bytes are dropped.
      override fun redact(value: GuidePopup): GuidePopup = value.copy(unknownFields =
          ByteString.EMPTY)
    }
  }
}
