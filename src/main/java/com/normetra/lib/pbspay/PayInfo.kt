/*
 * Holds one payment entry as an immutable proto3 message with Wire: eight string fields, a
 * string-to-string map under tag 3, an int weight under tag 20, and any unrecognised bytes kept in
 * unknownFields so they survive a round trip. The companion ADAPTER (a PayInfoAdapter) does all
 * binary reading and writing, and CREATOR reuses that adapter to move instances through Android
 * parcels. equals, hashCode and toString each cover every field plus unknownFields. There is no
 * builder, so a changed value means a new constructor call or copy.
 */
package com.normetra.lib.pbspay

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import text.StringDecoder

/**
 * Each annotated constructor parameter becomes a property bound to its wire tag; name_lang alone
 * is a plain parameter, stored by the init block below.
 */
class PayInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "payType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val pay_type: String,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val name: String,
  name_lang: Map<String, String>,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val image: String,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "payCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val pay_code: String,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "payCodeName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val pay_code_name: String,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "payCodeImg",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val pay_code_img: String,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "payCodeIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  val pay_code_icon: String,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8
  )
  val weight: Int,
  unknownFields: ByteString
) : AndroidMessage<PayInfo, Nothing>(ADAPTER, unknownFields) {
  // The map property has no OMIT_IDENTITY label, because a map field has no single identity value
  // to leave out; an empty map is its absent state.
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nameLang",
    schemaIndex = 2
  )
  val name_lang: Map<String, String>

  init {
    // Stores an immutable copy, so later changes to the caller's map, such as the mutable map the
    // adapter's decode fills, cannot alter this message; the first argument labels the field in
    // Wire's checks.
    this.name_lang = immutableCopyOf(StringDecoder.decode("nlmgna_ae"), name_lang)
  }

  // The no-argument form fills each string from StringDecoder, gives an empty map and zero weight,
  // and carries no unknown fields.
  constructor(): this(StringDecoder.decode(""), StringDecoder.decode(""), emptyMap(), StringDecoder.decode(""),
      StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), 0,
      ByteString.EMPTY)

  // Typed Nothing because the message offers no builder; every call throws AssertionError.
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PayInfo) return false
    // Unknown fields count toward equality, so two messages with the same known values but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (pay_type != other.pay_type) return false
    if (name != other.name) return false
    if (name_lang != other.name_lang) return false
    if (image != other.image) return false
    if (pay_code != other.pay_code) return false
    if (pay_code_name != other.pay_code_name) return false
    if (pay_code_img != other.pay_code_img) return false
    if (pay_code_icon != other.pay_code_icon) return false
    if (weight != other.weight) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a set
    // whose hash really is 0 gets recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step folds one more field in as result * 37 + field hash, in declaration order; with
      // a running 2 and a field hash of 5 the next value is 79.
      result = result * 37 + pay_type.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + name_lang.hashCode()
      result = result * 37 + image.hashCode()
      result = result * 37 + pay_code.hashCode()
      result = result * 37 + pay_code_name.hashCode()
      result = result * 37 + pay_code_img.hashCode()
      result = result * 37 + pay_code_icon.hashCode()
      result = result * 37 + weight.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """pay_type=${sanitize(pay_type)}"""
    result += """name=${sanitize(name)}"""
    // An empty language map is left out of the text, while every other field always appears;
    // strings go through sanitize first.
    if (name_lang.isNotEmpty()) result += """name_lang=$name_lang"""
    result += """image=${sanitize(image)}"""
    result += """pay_code=${sanitize(pay_code)}"""
    result += """pay_code_name=${sanitize(pay_code_name)}"""
    result += """pay_code_img=${sanitize(pay_code_img)}"""
    result += """pay_code_icon=${sanitize(pay_code_icon)}"""
    result += """weight=$weight"""
    return result.joinToString(prefix = StringDecoder.decode("PfIyn{ao"), separator = StringDecoder.decode(", "),
        postfix = StringDecoder.decode("}"))
  }

  companion object {
    /**
     * Must stay declared before CREATOR, because companion properties initialise top to bottom and
     * CREATOR reads ADAPTER while being built.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PayInfo> = PayInfoAdapter(
      fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
      type = PayInfo::class,
      syntax = Syntax.PROTO_3
    )

    /**
     * Parcels carry the message as the bytes ADAPTER produces, and ADAPTER rebuilds it when read
     * back.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<PayInfo> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixes the Java serialisation version for this class at zero.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Returns a copy of [info] carrying the given unknown fields.
     */
    @JvmStatic
    fun copy(
      info: PayInfo,
      unknownFields: ByteString
    ): PayInfo = PayInfo(
      pay_type = info.pay_type,
      name = info.name,
      name_lang = info.name_lang,
      image = info.image,
      pay_code = info.pay_code,
      pay_code_name = info.pay_code_name,
      pay_code_img = info.pay_code_img,
      pay_code_icon = info.pay_code_icon,
      weight = info.weight,
      unknownFields = unknownFields
    )
  }
}
