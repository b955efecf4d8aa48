/*
 * Carries one purchase as ten proto3 scalar fields: four doubles for prices, two strings and four
 * boolean flags, on tags 1 to 10. The companion ADAPTER sizes, encodes and decodes it, and each
 * field is left off the wire when it holds its default, a double equal to 0.0, a string equal to
 * "" or a false flag. encodedSize, both encode methods and decode share that rule, so a default
 * and an absent field read back the same. Tags outside 1 to 10 are collected into unknownFields
 * and written after the known fields. redact goes through the static copy to return the same
 * values with the unknown bytes removed.
 */
package app.live.proto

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
import text.TextDecoder

/**
 * Every parameter has a default, so callers pass only the fields they set; doubles left at 0.0 and
 * flags left false add no bytes when encoded.
 */
public class PurchaseEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val price: Double = 0.0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "facebookPrice"
  )
  public val facebook_price: Double = 0.0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "kochavaPrice"
  )
  public val kochava_price: Double = 0.0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "firebasePrice"
  )
  public val firebase_price: Double = 0.0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callbackType"
  )
  public val callback_type: String = TextDecoder.decode(""),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productId"
  )
  public val product_id: String = TextDecoder.decode(""),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isFacebook"
  )
  public val is_facebook: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isKochava"
  )
  public val is_kochava: Boolean = false,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 8,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isFirebase"
  )
  public val is_firebase: Boolean = false,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 9,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isAdjust"
  )
  public val is_adjust: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PurchaseEvent, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // Hidden from Kotlin and typed Nothing; any call that reaches it always throws an AssertionError
  // instead of returning a builder.
  public override fun newBuilder(): Nothing = throw AssertionError(TextDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PurchaseEvent) return false
    if (unknownFields != other.unknownFields) return false
    // Doubles are compared with ==, which follows IEEE rules here: 0.0 equals -0.0, and two
    // separate instances holding NaN compare unequal, while the identity check above still makes
    // one instance equal to itself.
    return price == other.price &&
        facebook_price == other.facebook_price &&
        kochava_price == other.kochava_price &&
        firebase_price == other.firebase_price &&
        callback_type == other.callback_type &&
        product_id == other.product_id &&
        is_facebook == other.is_facebook &&
        is_kochava == other.is_kochava &&
        is_firebase == other.is_firebase &&
        is_adjust == other.is_adjust
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the hash; 0 means not computed, so a hash that really is 0 is
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash in declaration order; Int
      // overflow simply wraps.
      result = result * 37 + price.hashCode()
      result = result * 37 + facebook_price.hashCode()
      result = result * 37 + kochava_price.hashCode()
      result = result * 37 + firebase_price.hashCode()
      result = result * 37 + callback_type.hashCode()
      result = result * 37 + product_id.hashCode()
      // On the JVM a Boolean hashes to 1231 when true and 1237 when false, so flipping any flag
      // changes this step.
      result = result * 37 + is_facebook.hashCode()
      result = result * 37 + is_kochava.hashCode()
      result = result * 37 + is_firebase.hashCode()
      result = result * 37 + is_adjust.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String = buildList {
    // Every field is listed whether or not it holds its default, so the text always has ten
    // entries.
    add(TextDecoder.decode("p=rcei") + price)
    add(TextDecoder.decode("forakeo=pbe_cci") + facebook_price)
    add(TextDecoder.decode("kvicpora=eh_ca") + kochava_price)
    add(TextDecoder.decode("fariees=pbe_cri") + firebase_price)
    // Both string fields go through sanitize before being joined.
    add(TextDecoder.decode("cayl_atb=elkpc") + sanitize(callback_type))
    add(TextDecoder.decode("pc=todiru_d") + sanitize(product_id))
    add(TextDecoder.decode("icka=bf_eoso") + is_facebook)
    add(TextDecoder.decode("ic=h_avsoak") + is_kochava)
    add(TextDecoder.decode("irei=bf_essa") + is_firebase)
    add(TextDecoder.decode("ijssdau=_t") + is_adjust)
  }.joinToString(prefix = TextDecoder.decode("NyhRtfaptCoGeiemo{egrr"), separator = ", ",
      postfix = TextDecoder.decode("}"))

  public companion object {
    // LENGTH_DELIMITED because the message is embedded with a length prefix; identity is null, and
    // the two decoded strings fill the type URL and source file arguments.
    @JvmField
    public val ADAPTER: ProtoAdapter<PurchaseEvent> = object : ProtoAdapter<PurchaseEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      PurchaseEvent::class, 
      TextDecoder.decode("tge.aioGaeyoi/iiCRplohfrrgm.moaiyppugoNtpe..heects"), 
      Syntax.PROTO_3, 
      null, 
      TextDecoder.decode("ao.otr/pntyfoiip")
    ) {
      public override fun encodedSize(`value`: PurchaseEvent): Int {
        var size = value.unknownFields.size
        // equals(0.0) is the boxed Double comparison rather than ==, so -0.0 counts as non-default
        // and is written with its sign, and NaN is written too; each written double costs 9 bytes,
        // one key byte for tags 1 to 4 plus 8 fixed bytes.
        if (!value.price.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.price)
        if (!value.facebook_price.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2,
            value.facebook_price)
        if (!value.kochava_price.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3,
            value.kochava_price)
        if (!value.firebase_price.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4,
            value.firebase_price)
        // A written string costs a key byte, a length varint and its UTF-8 bytes; a product_id of
        // "abc" adds 1 + 1 + 3 = 5.
        if (value.callback_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.callback_type)
        if (value.product_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.product_id)
        // A true flag adds 2 bytes, one key byte and one varint byte; even tag 10 fits one key
        // byte because 10 << 3 is 80, below 128.
        if (value.is_facebook != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7,
            value.is_facebook)
        if (value.is_kochava != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
            value.is_kochava)
        if (value.is_firebase != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9,
            value.is_firebase)
        if (value.is_adjust != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10,
            value.is_adjust)
        // Must equal what encode writes, since callers rely on it for length prefixes of enclosing
        // messages.
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PurchaseEvent) {
        // Fields go out in ascending tag order, and the unknown bytes are appended last.
        if (!value.price.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.price)
        if (!value.facebook_price.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2,
            value.facebook_price)
        if (!value.kochava_price.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3,
            value.kochava_price)
        if (!value.firebase_price.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4,
            value.firebase_price)
        if (value.callback_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.callback_type)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.product_id)
        if (value.is_facebook != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.is_facebook)
        if (value.is_kochava != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.is_kochava)
        if (value.is_firebase != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
            value.is_firebase)
        if (value.is_adjust != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_adjust)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: PurchaseEvent) {
        // ReverseProtoWriter prepends, so the unknown bytes come first and tags run from 10 down
        // to 1; the finished bytes match the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.is_adjust != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_adjust)
        if (value.is_firebase != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
            value.is_firebase)
        if (value.is_kochava != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.is_kochava)
        if (value.is_facebook != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.is_facebook)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.product_id)
        if (value.callback_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.callback_type)
        if (!value.firebase_price.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4,
            value.firebase_price)
        if (!value.kochava_price.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3,
            value.kochava_price)
        if (!value.facebook_price.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2,
            value.facebook_price)
        if (!value.price.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.price)
      }

      public override fun decode(reader: ProtoReader): PurchaseEvent {
        // Locals start at the defaults, so any tag missing from the input leaves its field at the
        // default.
        var price: Double = 0.0
        var facebook_price: Double = 0.0
        var kochava_price: Double = 0.0
        var firebase_price: Double = 0.0
        var callback_type: String = TextDecoder.decode("")
        var product_id: String = TextDecoder.decode("")
        var is_facebook: Boolean = false
        var is_kochava: Boolean = false
        var is_firebase: Boolean = false
        var is_adjust: Boolean = false
        // forEachTag walks each tag in turn and returns the bytes gathered by readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag seen twice overwrites the earlier value; the last occurrence wins.
            1 -> price = ProtoAdapter.DOUBLE.decode(reader)
            2 -> facebook_price = ProtoAdapter.DOUBLE.decode(reader)
            3 -> kochava_price = ProtoAdapter.DOUBLE.decode(reader)
            4 -> firebase_price = ProtoAdapter.DOUBLE.decode(reader)
            5 -> callback_type = ProtoAdapter.STRING.decode(reader)
            6 -> product_id = ProtoAdapter.STRING.decode(reader)
            7 -> is_facebook = ProtoAdapter.BOOL.decode(reader)
            8 -> is_kochava = ProtoAdapter.BOOL.decode(reader)
            9 -> is_firebase = ProtoAdapter.BOOL.decode(reader)
            10 -> is_adjust = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The collected unknown bytes are kept so a later encode writes them back unchanged.
        return PurchaseEvent(
          price = price,
          facebook_price = facebook_price,
          kochava_price = kochava_price,
          firebase_price = firebase_price,
          callback_type = callback_type,
          product_id = product_id,
          is_facebook = is_facebook,
          is_kochava = is_kochava,
          is_firebase = is_firebase,
          is_adjust = is_adjust,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so redact only discards the unknown bytes and keeps
      // every value.
      public override fun redact(`value`: PurchaseEvent): PurchaseEvent = PurchaseEvent.copy(
        value,
        ByteString.EMPTY
      )
    }

    /**
     * Returns a message with the fields of [value] and the given [unknownFields].
     */
    @JvmStatic
    public fun copy(`value`: PurchaseEvent, unknownFields: ByteString): PurchaseEvent = PurchaseEvent(
      price = value.price,
      facebook_price = value.facebook_price,
      kochava_price = value.kochava_price,
      firebase_price = value.firebase_price,
      callback_type = value.callback_type,
      product_id = value.product_id,
      is_facebook = value.is_facebook,
      is_kochava = value.is_kochava,
      is_firebase = value.is_firebase,
      is_adjust = value.is_adjust,
      unknownFields = unknownFields
    )

    // Fixed at 0 for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
