/*
 * Defines a proto3 splash-screen message and a nested JumpRule message, each with a Wire
 * ProtoAdapter that sizes, writes, reads and redacts it. SplashScreen holds an id, an image URL
 * and type, a show time, a jump-target enum, an optional JumpRule, and online and offline times.
 * Its adapter hands field 6 to JumpRule.ADAPTER, so nested rules are sized, encoded, decoded and
 * redacted through that adapter. Instances are immutable: newBuilder always throws, so changed
 * values come from copy or decode. Fields at their default are left off the wire, while
 * unrecognised tags and enum numbers are kept in unknownFields and written back.
 */
package app.splash3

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
import java.io.IOException
import okio.ByteString

/**
 * Every field uses OMIT_IDENTITY, and the adapter skips a field when it equals 0L, "", the UNKNOWN
 * or NONE enum constant, or null for jump_rule. After a round trip, a field explicitly set to that
 * value looks the same as one that was absent. unknownFields keeps the bytes of tags this class
 * does not know, so they survive decode and re-encode.
 */
class SplashScreen(@field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0) val id: Long = 0L, @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imgUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1) val img_url: String = AppUtils.unscramble(""), @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.hiiu.api.banner.SplashScreenImgType#ADAPTER",
    jsonName = "imgType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2) val img_type: SplashImgType = SplashImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN, @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "showTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3) val show_time: Long = 0L, @field:WireField(
    tag = 5,
    adapter = "com.normetra.lib.hiiu.api.banner.SplashScreenJumpObject#ADAPTER",
    jsonName = "jumpObject",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4) val jump_object: app.splash3.SplashJumpObject = SplashJumpObject.SPLASH_SCREEN_JUMP_OBJECT_NONE, @field:WireField(
    tag = 6,
    adapter = "com.normetra.lib.hiiu.api.banner.SplashScreen${'$'}JumpRule#ADAPTER",
    jsonName = "jumpRule",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5) val jump_rule: app.splash3.SplashScreen.JumpRule? = null, @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "onlineTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6) val online_time: Long = 0L, @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "offlineTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7) val offline_time: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY) : Message<SplashScreen, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError, so no Builder exists. New values come from the constructor or
  // from copy.
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // unknownFields is compared before the known fields, so two messages with equal known fields but
  // different unrecognised bytes are not equal. jump_rule is compared with JumpRule.equals, and
  // null matches only null.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SplashScreen) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (img_url != other.img_url) return false
    if (img_type != other.img_type) return false
    if (show_time != other.show_time) return false
    if (jump_object != other.jump_object) return false
    if (jump_rule != other.jump_rule) return false
    if (online_time != other.online_time) return false
    return offline_time == other.offline_time
  }

  // Cached in Message.hashCode; 0 means not yet computed
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + img_url.hashCode()
      result = result * 37 + img_type.hashCode()
      result = result * 37 + show_time.hashCode()
      result = result * 37 + jump_object.hashCode()
      result = result * 37 + (jump_rule?.hashCode() ?: 0)
      result = result * 37 + online_time.hashCode()
      result = result * 37 + offline_time.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Builds one "name=value" piece per field and joins them with ", " between a prefix and "}".
  // String values go through Wire's sanitize first, and a null jump_rule adds no piece at all.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("i=d") + id
    result += AppUtils.unscramble("ir_gu=ml") + sanitize(img_url)
    result += AppUtils.unscramble("iyg=emtp_") + img_type
    result += AppUtils.unscramble("sthm_wi=oe") + show_time
    result += AppUtils.unscramble("jot_=jpmbcue") + jump_object
    if (jump_rule != null) result += AppUtils.unscramble("jrul_pu=me") + jump_rule
    result += AppUtils.unscramble("oeen=til_mni") + online_time
    result += AppUtils.unscramble("onmlii=t_efef") + offline_time
    return result.joinToString(prefix = AppUtils.unscramble("Sheaes{rcnlSp"), separator = ", ",
        postfix = AppUtils.unscramble("}"))
  }

  // Only jump_rule and unknownFields can be replaced; all other fields carry over unchanged. This
  // is the form redact relies on.
  fun copy(
    jump_rule: JumpRule? = this.jump_rule,
    unknownFields: ByteString = this.unknownFields
  ): SplashScreen = SplashScreen(id, img_url, img_type, show_time, jump_object, jump_rule, online_time,
      offline_time, unknownFields)

  // Two string fields, deeplink (tag 1) and uid (tag 2). Inside SplashScreen it is written only as
  // field 6, so its bytes are length-prefixed there.
  class JumpRule(@field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0) val deeplink: String = AppUtils.unscramble(""), @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1) val uid: String = AppUtils.unscramble(""),
      unknownFields: ByteString = ByteString.EMPTY) : Message<JumpRule, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Checks unknownFields first, then both strings; all three must match.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is JumpRule) return false
      if (unknownFields != other.unknownFields) return false
      if (deeplink != other.deeplink) return false
      if (uid != other.uid) return false
      return true
    }

    // Cached in Message.hashCode; 0 means not yet computed
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + deeplink.hashCode()
        result = result * 37 + uid.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Both values are passed through sanitize before joining.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += AppUtils.unscramble("die=kelnp") + sanitize(deeplink)
      result += AppUtils.unscramble("uid=") + sanitize(uid)
      return result.joinToString(prefix = AppUtils.unscramble("Jum{euRlp"), separator = ", ",
          postfix = AppUtils.unscramble("}"))
    }

    // Only unknownFields can be replaced; redact uses this to drop them.
    fun copy(
      unknownFields: ByteString = this.unknownFields
    ): JumpRule = JumpRule(deeplink, uid, unknownFields)

    companion object {
      // Adapter used both for standalone JumpRule bytes and for field 6 of SplashScreen.
      @JvmField
      val ADAPTER: ProtoAdapter<JumpRule> = object : ProtoAdapter<JumpRule>(
          FieldEncoding.LENGTH_DELIMITED,
          JumpRule::class,
          AppUtils.unscramble("tge.aa.seul.ao.rhnRep/na.egmecpoppJoiSycrlSplsumineb"),
          Syntax.PROTO_3,
          null,
          AppUtils.unscramble("aa.onr/pbtreoinp")
      ) {
        // Must skip exactly the fields encode skips, because the parent uses this size as the
        // length prefix of field 6. Example: deeplink "ab", uid "" and no unknown fields gives 1
        // key byte, 1 length byte and 2 data bytes, so 4.
        override fun encodedSize(`value`: JumpRule): Int {
          var size = value.unknownFields.size
          if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deeplink)
          if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.uid)
          return size
        }

        // Writes known fields in ascending tag order and appends unknownFields last.
        override fun encode(writer: ProtoWriter, `value`: JumpRule) {
          if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
          if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uid)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end. Writing unknownFields first and tags
        // in descending order therefore yields the same byte order as the forward encode.
        @Throws(IOException::class)
        override fun encode(writer: ReverseProtoWriter, `value`: JumpRule) {
          writer.writeBytes(value.unknownFields)
          if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uid)
          if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
        }

        // Starts from defaults and overwrites a field each time its tag appears, so a repeated tag
        // keeps the last value. nextTag returns -1 at the end of the message. Any other tag is
        // stored by readUnknownField, so endMessageAndGetUnknownFields can return it.
        override fun decode(reader: ProtoReader): JumpRule {
          var deeplink: String = AppUtils.unscramble("")
          var uid: String = AppUtils.unscramble("")
          val token = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> deeplink = ProtoAdapter.STRING.decode(reader)
              2 -> uid = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }

          return JumpRule(
            deeplink = deeplink,
            uid = uid,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // deeplink and uid are kept; only unknownFields is cleared.
        override fun redact(`value`: JumpRule): JumpRule = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Adapter for the outer message, also length-delimited proto3.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SplashScreen> = object : ProtoAdapter<SplashScreen>(
        FieldEncoding.LENGTH_DELIMITED,
        SplashScreen::class,
        AppUtils.unscramble("tge.aa.seelcieaeoiprSpp.pnabho/csSglm.yonrn"),
        Syntax.PROTO_3,
        null,
        AppUtils.unscramble("aa.onr/pbtreoinp")
    ) {
      // Uses the same skip conditions as both encode methods, so the size matches the bytes
      // written. Example: id = 150 adds 1 key byte plus a 2-byte varint, so 3; a negative INT64 is
      // a 10-byte varint, so 11. A present jump_rule adds a key, a length prefix and
      // JumpRule.ADAPTER's size.
      override fun encodedSize(`value`: SplashScreen): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.img_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.img_url)
        if (value.img_type != SplashImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN) size +=
            SplashImgType.ADAPTER.encodedSizeWithTag(3, value.img_type)
        if (value.show_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.show_time)
        if (value.jump_object != SplashJumpObject.SPLASH_SCREEN_JUMP_OBJECT_NONE) size +=
            SplashJumpObject.ADAPTER.encodedSizeWithTag(5, value.jump_object)
        if (value.jump_rule != null) size += JumpRule.ADAPTER.encodedSizeWithTag(6, value.jump_rule)
        if (value.online_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.online_time)
        if (value.offline_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.offline_time)
        return size
      }

      // Writes tags 1 through 8 in order, then unknownFields. An enum at its UNKNOWN or NONE
      // constant is skipped just like a zero number.
      override fun encode(writer: ProtoWriter, `value`: SplashScreen) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.img_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.img_url)
        if (value.img_type != SplashImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN) SplashImgType.ADAPTER.encodeWithTag(writer, 3, value.img_type)
        if (value.show_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.show_time)
        if (value.jump_object != SplashJumpObject.SPLASH_SCREEN_JUMP_OBJECT_NONE) SplashJumpObject.ADAPTER.encodeWithTag(writer, 5,
            value.jump_object)
        if (value.jump_rule != null) JumpRule.ADAPTER.encodeWithTag(writer, 6, value.jump_rule)
        if (value.online_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.online_time)
        if (value.offline_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.offline_time)
        writer.writeBytes(value.unknownFields)
      }

      // Covers the same fields as the forward encode in reverse order, with unknownFields first.
      // If one encode method changes without the other, the two write paths produce different
      // bytes.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: SplashScreen) {
        writer.writeBytes(value.unknownFields)
        if (value.offline_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.offline_time)
        if (value.online_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.online_time)
        if (value.jump_rule != null) JumpRule.ADAPTER.encodeWithTag(writer, 6, value.jump_rule)
        if (value.jump_object != SplashJumpObject.SPLASH_SCREEN_JUMP_OBJECT_NONE) SplashJumpObject.ADAPTER.encodeWithTag(writer, 5,
            value.jump_object)
        if (value.show_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.show_time)
        if (value.img_type != SplashImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN) SplashImgType.ADAPTER.encodeWithTag(writer, 3, value.img_type)
        if (value.img_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.img_url)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      // Collects every field into locals seeded with the defaults and builds the message only
      // once, after the end of input.
      override fun decode(reader: ProtoReader): SplashScreen {
        var id: Long = 0L
        var img_url: String = AppUtils.unscramble("")
        var img_type: SplashImgType = SplashImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN
        var show_time: Long = 0L
        var jump_object: SplashJumpObject = SplashJumpObject.SPLASH_SCREEN_JUMP_OBJECT_NONE
        var jump_rule: JumpRule? = null
        var online_time: Long = 0L
        var offline_time: Long = 0L
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> img_url = ProtoAdapter.STRING.decode(reader)
            // If the varint matches no SplashImgType constant, decode throws
            // EnumConstantNotFoundException. The raw number is then stored as an unknown varint
            // under tag 3. img_type stays UNKNOWN, but re-encoding writes the original number
            // back.
            3 -> try {
              img_type = SplashImgType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> show_time = ProtoAdapter.INT64.decode(reader)
            // Same handling for SplashJumpObject: jump_object stays NONE and the raw number is
            // kept under tag 5.
            5 -> try {
              jump_object = SplashJumpObject.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A second tag 6 replaces the earlier JumpRule; the two are not merged.
            6 -> jump_rule = JumpRule.ADAPTER.decode(reader)
            7 -> online_time = ProtoAdapter.INT64.decode(reader)
            8 -> offline_time = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }

        // endMessageAndGetUnknownFields needs the token from beginMessage, so it runs only after
        // the loop has consumed the whole message.
        return SplashScreen(
          id = id,
          img_url = img_url,
          img_type = img_type,
          show_time = show_time,
          jump_object = jump_object,
          jump_rule = jump_rule,
          online_time = online_time,
          offline_time = offline_time,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Clears unknownFields and redacts a present jump_rule through JumpRule.ADAPTER, which drops
      // its unknown bytes too. A null rule stays null, and every other field is kept as it is.
      override fun redact(`value`: SplashScreen): SplashScreen = value.copy(
        jump_rule = value.jump_rule?.let(JumpRule.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
