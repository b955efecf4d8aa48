/*
 * Defines an immutable proto3 gift message for the Wire runtime, together with the ProtoAdapter
 * that sizes, writes and reads its wire form. Encoding runs through encodedSize and one of the two
 * encode methods, which skip any field equal to 0 or "". Decoding runs through decode, which
 * starts each field at the constructor's default. Tags not in the schema are kept in
 * unknownFields, so a decode followed by an encode preserves them, and equals, hashCode and copy
 * all take them into account. Changed instances come from copy, since newBuilder only throws.
 */
package app.gift2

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
import strings.StringDecoder

/**
 * Each WireField annotation ties a constructor property to its tag and scalar adapter, and
 * OMIT_IDENTITY marks proto3 fields that are not written while they hold their identity value.
 * Tags jump from 9 to 50, so amount is the one field whose key needs two bytes on the wire.
 */
class Gift2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "giftId",
    schemaIndex = 0,
  )
  val gift_id: Long = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "giftName",
    schemaIndex = 1,
  )
  val gift_name: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "giftIcon",
    schemaIndex = 2,
  )
  val gift_icon: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "giftType",
    schemaIndex = 3,
  )
  val gift_type: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "displayCoins",
    schemaIndex = 4,
  )
  val display_coins: Long = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "giftStatus",
    schemaIndex = 5,
  )
  val gift_status: Int = 0,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "animationFileType",
    schemaIndex = 6,
  )
  val animation_file_type: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "animationFileUrl",
    schemaIndex = 7,
  )
  val animation_file_url: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "animationDurationSec",
    schemaIndex = 8,
  )
  val animation_duration_sec: Long = 0,
  @field:WireField(
    tag = 50,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val amount: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Gift2, Nothing>(ADAPTER, unknownFields) {
  // No builder exists for this type, so this always throws AssertionError; use copy to derive an
  // instance with changed values.
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Checks unknownFields before the declared fields, so two messages decoded from bytes that
  // differ only in unrecognised tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Gift2) return false
    if (unknownFields != other.unknownFields) return false
    if (gift_id != other.gift_id) return false
    if (gift_name != other.gift_name) return false
    if (gift_icon != other.gift_icon) return false
    if (gift_type != other.gift_type) return false
    if (display_coins != other.display_coins) return false
    if (gift_status != other.gift_status) return false
    if (animation_file_type != other.animation_file_type) return false
    if (animation_file_url != other.animation_file_url) return false
    if (animation_duration_sec != other.animation_duration_sec) return false
    if (amount != other.amount) return false
    return true
  }

  // The hash is cached in the Message base class's hashCode slot, where 0 means not yet computed,
  // so a message whose combined hash is exactly 0 recomputes it on every call. Each step is result
  // * 37 + field hash in wrapping Int arithmetic; for example, a running 2 followed by a field
  // hash of 5 gives 79.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + gift_id.hashCode()
      result = result * 37 + gift_name.hashCode()
      result = result * 37 + gift_icon.hashCode()
      result = result * 37 + gift_type.hashCode()
      result = result * 37 + display_coins.hashCode()
      result = result * 37 + gift_status.hashCode()
      result = result * 37 + animation_file_type.hashCode()
      result = result * 37 + animation_file_url.hashCode()
      result = result * 37 + animation_duration_sec.hashCode()
      result = result * 37 + amount.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Builds a comma-separated list of label=value pairs wrapped in a prefix and a closing brace.
  // String fields pass through Wire's sanitize, while numbers are printed as they are.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("gitf_=id")}$gift_id"""
    result += """${StringDecoder.decode("gnim_ta=fe")}${sanitize(gift_name)}"""
    result += """${StringDecoder.decode("giio_tc=fn")}${sanitize(gift_icon)}"""
    result += """${StringDecoder.decode("gtip_ty=fe")}${sanitize(gift_type)}"""
    result += """${StringDecoder.decode("daisciol=sp_ny")}$display_coins"""
    result += """${StringDecoder.decode("gss_=atftuit")}$gift_status"""
    result += """${StringDecoder.decode("atftnoe=nya_ielipm_i")}${sanitize(animation_file_type)}"""
    result += """${StringDecoder.decode("atfuin_mi=_neoillar")}${sanitize(animation_file_url)}"""
    result += """${StringDecoder.decode("atdiem_o=otnusncaiar_in")}$animation_duration_sec"""
    result += """${StringDecoder.decode("atn=oum")}$amount"""
    return result.joinToString(prefix = StringDecoder.decode("Git{f"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  // Returns a new instance with only the named arguments replaced and everything else, including
  // unknownFields, carried over; redact relies on it to drop the unknown bytes.
  fun copy(
    gift_id: Long = this.gift_id,
    gift_name: String = this.gift_name,
    gift_icon: String = this.gift_icon,
    gift_type: String = this.gift_type,
    display_coins: Long = this.display_coins,
    gift_status: Int = this.gift_status,
    animation_file_type: String = this.animation_file_type,
    animation_file_url: String = this.animation_file_url,
    animation_duration_sec: Long = this.animation_duration_sec,
    amount: Long = this.amount,
    unknownFields: ByteString = this.unknownFields,
  ): Gift2 = Gift2(gift_id, gift_name, gift_icon, gift_type, display_coins, gift_status, animation_file_type,
      animation_file_url, animation_duration_sec, amount, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER as a static field, which is the form the Class#ADAPTER references
    // in WireField annotations name. The constructor arguments set length-delimited encoding (how
    // a message is embedded in another), the type URL, proto3 syntax, no identity value for the
    // message itself, and the source file.
    @JvmField
    val ADAPTER: ProtoAdapter<Gift2> = object : ProtoAdapter<Gift2>(
      FieldEncoding.LENGTH_DELIMITED, 
      Gift2::class, 
      StringDecoder.decode("tge.aiielci.pamfyppfg..ot/oGtosgi"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("airi.ppgot/tof")
    ) {
      // Must return exactly the number of bytes encode(ProtoWriter) emits, because nested messages
      // use it for their length prefix, so it repeats the same identity checks. For example, tag 1
      // with gift_id 300 adds a 1-byte key plus 2 varint bytes, while tag 50 needs a 2-byte key
      // because 50 << 3 = 400 exceeds 127. Negative INT64 or INT32 values always take 10 varint
      // bytes.
      override fun encodedSize(`value`: Gift2): Int {
        var size = value.unknownFields.size
        if (value.gift_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.gift_id)
        if (value.gift_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.gift_name)
        if (value.gift_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.gift_icon)
        if (value.gift_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.gift_type)
        if (value.display_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
            value.display_coins)
        if (value.gift_status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6,
            value.gift_status)
        if (value.animation_file_type != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.animation_file_type)
        if (value.animation_file_url != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(8, value.animation_file_url)
        if (value.animation_duration_sec != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(9, value.animation_duration_sec)
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(50, value.amount)
        return size
      }

      // Writes the fields in ascending tag order and appends the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: Gift2) {
        if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.gift_id)
        if (value.gift_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gift_name)
        if (value.gift_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gift_icon)
        if (value.gift_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.gift_type)
        if (value.display_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.display_coins)
        if (value.gift_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.gift_status)
        if (value.animation_file_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.animation_file_type)
        if (value.animation_file_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.animation_file_url)
        if (value.animation_duration_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9,
            value.animation_duration_sec)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 50, value.amount)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
      // opposite order, with unknownFields first and tag 1 last. The finished bytes come out in
      // the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Gift2) {
        writer.writeBytes(value.unknownFields)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 50, value.amount)
        if (value.animation_duration_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9,
            value.animation_duration_sec)
        if (value.animation_file_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.animation_file_url)
        if (value.animation_file_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.animation_file_type)
        if (value.gift_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.gift_status)
        if (value.display_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.display_coins)
        if (value.gift_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.gift_type)
        if (value.gift_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gift_icon)
        if (value.gift_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gift_name)
        if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.gift_id)
      }

      // Reads one tag at a time until the message ends. Absent fields keep the defaults set above,
      // and a tag seen twice leaves the later value. Any other tag is copied into the ByteString
      // that forEachTag returns, which becomes unknownFields.
      override fun decode(reader: ProtoReader): Gift2 {
        var gift_id: Long = 0
        var gift_name: String = StringDecoder.decode("")
        var gift_icon: String = StringDecoder.decode("")
        var gift_type: String = StringDecoder.decode("")
        var display_coins: Long = 0
        var gift_status: Int = 0
        var animation_file_type: String = StringDecoder.decode("")
        var animation_file_url: String = StringDecoder.decode("")
        var animation_duration_sec: Long = 0
        var amount: Long = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> gift_id = ProtoAdapter.INT64.decode(reader)
            2 -> gift_name = ProtoAdapter.STRING.decode(reader)
            3 -> gift_icon = ProtoAdapter.STRING.decode(reader)
            4 -> gift_type = ProtoAdapter.STRING.decode(reader)
            5 -> display_coins = ProtoAdapter.INT64.decode(reader)
            6 -> gift_status = ProtoAdapter.INT32.decode(reader)
            7 -> animation_file_type = ProtoAdapter.STRING.decode(reader)
            8 -> animation_file_url = ProtoAdapter.STRING.decode(reader)
            9 -> animation_duration_sec = ProtoAdapter.INT64.decode(reader)
            50 -> amount = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Gift2(
          gift_id = gift_id,
          gift_name = gift_name,
          gift_icon = gift_icon,
          gift_type = gift_type,
          display_coins = display_coins,
          gift_status = gift_status,
          animation_file_type = animation_file_type,
          animation_file_url = animation_file_url,
          animation_duration_sec = animation_duration_sec,
          amount = amount,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so redaction only strips unknownFields.
      override fun redact(`value`: Gift2): Gift2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the serial version for the Serializable support that Message provides.
    private const val serialVersionUID: Long = 0L
  }
}
