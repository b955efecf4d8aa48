/*
 * Carries a guide setting as an immutable proto3 message with a hand-written Wire adapter: a show
 * flag, a text, and, per the field docs, wait and show durations in seconds. Each scalar is
 * written only when it differs from its default (false, empty text, 0). Because of that, a decoded
 * value cannot tell an absent field from one set to its default. Unknown tags read during decoding
 * are kept and written back out; redact and copy replace them. Every field is listed by hand in
 * equals, hashCode, toString and each adapter method, so a new field must be added to all of them.
 */
package app.meldelor.popup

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

import strings.StringCodec

/**
 * 引导配置消息
 *
 * @property show_guide 是否显示引导
 * @property guide_content 引导内容
 * @property wait_sec 等待时长（秒）
 * @property show_sec 展示时长（秒）
 */
class GuideConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showGuide",
    schemaIndex = 0
  )
  val show_guide: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "guideContent",
    schemaIndex = 1
  )
  val guide_content: String = StringCodec.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "waitSec",
    schemaIndex = 2
  )
  val wait_sec: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showSec",
    schemaIndex = 3
  )
  val show_sec: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GuideConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances come only from the constructor, copy or decode.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringCodec.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GuideConfig) return false
    // Unknown bytes take part in equality. A decoded value that carries extra tags is not equal to
    // one built with the same four fields.
    if (unknownFields != other.unknownFields) return false
    if (show_guide != other.show_guide) return false
    if (guide_content != other.guide_content) return false
    if (wait_sec != other.wait_sec) return false
    if (show_sec != other.show_sec) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means no hash has been stored yet, so a hash that truly mixes to 0 is
    // recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + show_guide.hashCode()
      result = result * 37 + guide_content.hashCode()
      result = result * 37 + wait_sec.hashCode()
      result = result * 37 + show_sec.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringCodec.decode("sg=uoedh_iw") + show_guide
    // Unlike the numeric fields, the text passes through Wire's sanitize before printing. All four
    // fields appear even when at their defaults.
    result += StringCodec.decode("g_einute=tdonc") + sanitize(guide_content)
    result += StringCodec.decode("wsi=ca_et") + wait_sec
    result += StringCodec.decode("sso=ch_ew") + show_sec
    return result.joinToString(prefix = StringCodec.decode("CSui{hdskehGpicRpewTo"), separator = ", ",
        postfix = StringCodec.decode("}"))
  }

  /**
   * Keeps the four fields and swaps only the unknown bytes; redact calls it with an empty value.
   */
  fun copy(unknownFields: ByteString): GuideConfig = GuideConfig(show_guide, guide_content, wait_sec,
      show_sec, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GuideConfig> = object : ProtoAdapter<GuideConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      GuideConfig::class, 
      StringCodec.decode("tge.actgaeodRelciv_gkup.p/iiCwiosanhiyitthpoicsmfeabpaTogGSo..p"), 
      Syntax.PROTO_3, 
      null, 
      StringCodec.decode("actgao/ai.pvfrt_tigipnaiobot")
    ) {
      override fun encodedSize(value: GuideConfig): Int {
        var size = value.unknownFields.size
        // Worked sizes: show_guide true adds 2 bytes, one key byte and one varint byte. A wait_sec
        // of -1 adds 11, since a negative int64 takes a ten-byte varint. Any field at its default
        // adds 0.
        if (value.show_guide != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_guide)
        if (value.guide_content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.guide_content)
        if (value.wait_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.wait_sec)
        if (value.show_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.show_sec)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GuideConfig) {
        if (value.show_guide != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_guide)
        if (value.guide_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.guide_content)
        if (value.wait_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.wait_sec)
        if (value.show_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.show_sec)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the unknown bytes go first and the fields follow in
      // reverse tag order. The output then reads tags 1 to 4 followed by the unknown bytes, just
      // as the forward encode writes it.
      override fun encode(writer: ReverseProtoWriter, value: GuideConfig) {
        writer.writeBytes(value.unknownFields)
        if (value.show_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.show_sec)
        if (value.wait_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.wait_sec)
        if (value.guide_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.guide_content)
        if (value.show_guide != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_guide)
      }

      override fun decode(reader: ProtoReader): GuideConfig {
        // Starts from the same defaults the encoder omits, so missing tags decode back to those
        // defaults.
        var show_guide: Boolean = false
        var guide_content: String = StringCodec.decode("")
        var wait_sec: Long = 0L
        var show_sec: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later record overwrites the earlier one.
            1 -> show_guide = ProtoAdapter.BOOL.decode(reader)
            2 -> guide_content = ProtoAdapter.STRING.decode(reader)
            3 -> wait_sec = ProtoAdapter.INT64.decode(reader)
            4 -> show_sec = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GuideConfig(
          show_guide = show_guide,
          guide_content = guide_content,
          wait_sec = wait_sec,
          show_sec = show_sec,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are cleared.
      override fun redact(value: GuideConfig): GuideConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
