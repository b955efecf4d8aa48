/*
 * Defines an immutable proto3 message that holds a subscription's ID, group, period, price, four
 * localized texts, a list of payments and extra business data, plus any unrecognized fields kept
 * as raw bytes. The nested ADAPTER does all wire work: encodedSize must predict exactly the bytes
 * that both encode methods emit, decode rebuilds an instance tag by tag, and redact returns a copy
 * with nested messages redacted and unknown bytes dropped. CREATOR reuses ADAPTER so Android
 * Parcels carry the same protobuf bytes, and because newBuilder always throws, changed values are
 * made with copy.
 */
package com.normetra.lib.pbsubscription

import android.os.Parcelable
import app.util3.AppUtils
import com.normetra.lib.pbspay.BizData
import com.normetra.lib.pbspay.I18NString
import com.normetra.lib.pbspay.Payment
import com.normetra.lib.pbspay.Period
import com.normetra.lib.pbspay.Price
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each WireField tag is the field's number on the wire. OMIT_IDENTITY means a field is written
 * only when it differs from its default, so an unset group or an absent period takes no bytes. The
 * unknownFields bytes go to the base class, which keeps them for re-encoding.
 */
class Subscription(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "subscriptionId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val subscription_id: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val group: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 5,
    adapter = "com.normetra.lib.pbspay.Period#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val period: Period? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.normetra.lib.pbspay.Price#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val price: Price? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.normetra.lib.pbspay.I18NString#ADAPTER",
    jsonName = "iconI18n",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val icon_i18n: I18NString? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.normetra.lib.pbspay.I18NString#ADAPTER",
    jsonName = "imageI18n",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val image_i18n: I18NString? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.normetra.lib.pbspay.I18NString#ADAPTER",
    jsonName = "nameI18n",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val name_i18n: I18NString? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.normetra.lib.pbspay.I18NString#ADAPTER",
    jsonName = "descI18n",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  val desc_i18n: I18NString? = null,
  payments: List<Payment> = emptyList(),
  @field:WireField(
    tag = 50,
    adapter = "com.normetra.lib.pbspay.BizData#ADAPTER",
    jsonName = "bizExtra",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9
  )
  val biz_extra: BizData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Subscription, Nothing>(ADAPTER, unknownFields) {
  // payments is declared in the body so it can be built from the constructor argument through
  // immutableCopyOf. Its schemaIndex of 8 still places it between desc_i18n and biz_extra. Being
  // REPEATED, it has no identity rule, and each element becomes its own tag-20 record.
  @field:WireField(
    tag = 20,
    adapter = "com.normetra.lib.pbspay.Payment#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 8
  )
  // immutableCopyOf gives the message its own unmodifiable list, so later changes to the list a
  // caller or decode passed in reach neither this message nor its cached hash.
  val payments: List<Payment> = immutableCopyOf(AppUtils.unscramble("pnmyesat"), payments)

  // This message has no builder, so newBuilder always throws; derive a changed instance with copy
  // instead.
  override fun newBuilder(): Nothing = throw
  AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))


  // Unknown bytes are compared first, so two messages with identical known fields but different
  // unparsed extra data are unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Subscription) return false
    if (unknownFields != other.unknownFields) return false
    if (subscription_id != other.subscription_id) return false
    if (group != other.group) return false
    if (period != other.period) return false
    if (price != other.price) return false
    if (icon_i18n != other.icon_i18n) return false
    if (image_i18n != other.image_i18n) return false
    if (name_i18n != other.name_i18n) return false
    if (desc_i18n != other.desc_i18n) return false
    if (payments != other.payments) return false
    if (biz_extra != other.biz_extra) return false
    return true
  }

  // The base class's hashCode field caches the result, with 0 meaning not yet computed, so a
  // computed hash that happens to be 0 is recomputed on each call. Each step multiplies by 37 and
  // adds the next field's hash, and a null field adds 0. For example, a running value of 2
  // followed by a field hash of 5 gives 2 * 37 + 5 = 79.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + subscription_id.hashCode()
      result = result * 37 + group.hashCode()
      result = result * 37 + (period?.hashCode() ?: 0)
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + (icon_i18n?.hashCode() ?: 0)
      result = result * 37 + (image_i18n?.hashCode() ?: 0)
      result = result * 37 + (name_i18n?.hashCode() ?: 0)
      result = result * 37 + (desc_i18n?.hashCode() ?: 0)
      result = result * 37 + payments.hashCode()
      result = result * 37 + (biz_extra?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // The two string fields are always listed and passed through sanitize. Nullable fields appear
  // only when set, and payments only when non-empty.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "subscription_id=${sanitize(subscription_id)}"
    result += "group=${sanitize(group)}"
    if (period != null) result += "period=$period"
    if (price != null) result += "price=$price"
    if (icon_i18n != null) result += "icon_i18n=$icon_i18n"
    if (image_i18n != null) result += "image_i18n=$image_i18n"
    if (name_i18n != null) result += "name_i18n=$name_i18n"
    if (desc_i18n != null) result += "desc_i18n=$desc_i18n"
    if (payments.isNotEmpty()) result += "payments=$payments"
    if (biz_extra != null) result += "biz_extra=$biz_extra"
    return result.joinToString(
      prefix = AppUtils.unscramble("Srosic{tpnbiu"),
      separator = AppUtils.unscramble(", "),
      postfix = AppUtils.unscramble("}")
    )
  }

  // copy sends payments back through the constructor, so the new instance again gets its own
  // immutable list; redact relies on copy to replace nested fields while keeping the rest.
  fun copy(
    subscription_id: String = this.subscription_id,
    group: String = this.group,
    period: Period? = this.period,
    price: Price? = this.price,
    icon_i18n: I18NString? = this.icon_i18n,
    image_i18n: I18NString? = this.image_i18n,
    name_i18n: I18NString? = this.name_i18n,
    desc_i18n: I18NString? = this.desc_i18n,
    payments: List<Payment> = this.payments,
    biz_extra: BizData? = this.biz_extra,
    unknownFields: ByteString = this.unknownFields
  ): Subscription = Subscription(subscription_id, group, period, price, icon_i18n, image_i18n, name_i18n, desc_i18n, payments, biz_extra, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // The base class gets this adapter from the constructor and CREATOR uses it too, making it the
    // one path for sizing, encoding, decoding and redacting. LENGTH_DELIMITED means an embedded
    // Subscription is written as a length prefix followed by its bytes.
    @JvmField
    val ADAPTER: ProtoAdapter<Subscription> = object : ProtoAdapter<Subscription>(
      FieldEncoding.LENGTH_DELIMITED,
      Subscription::class,
      AppUtils.unscramble("tge.pstSro.aoupupplmcnieisoto/iiprcs.oigsbbbycn"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("pbpystprfpbioo/cnoirr/utaoa.sut/poi")
    ) {
      // The size must match what encode writes, byte for byte, because a length-delimited parent
      // writes this number as the prefix before the content; it uses the same presence checks as
      // encode. The repeated adapter sums each payment's tagged size, so an empty list adds
      // nothing.
      override fun encodedSize(value: Subscription): Int {
        var size = value.unknownFields.size
        if (value.subscription_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.subscription_id)
        if (value.group != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.group)
        if (value.period != null) size += Period.ADAPTER.encodedSizeWithTag(5, value.period)
        if (value.price != null) size += Price.ADAPTER.encodedSizeWithTag(6, value.price)
        if (value.icon_i18n != null) size += I18NString.ADAPTER.encodedSizeWithTag(11, value.icon_i18n)
        if (value.image_i18n != null) size += I18NString.ADAPTER.encodedSizeWithTag(12, value.image_i18n)
        if (value.name_i18n != null) size += I18NString.ADAPTER.encodedSizeWithTag(13, value.name_i18n)
        if (value.desc_i18n != null) size += I18NString.ADAPTER.encodedSizeWithTag(14, value.desc_i18n)
        size += Payment.ADAPTER.asRepeated().encodedSizeWithTag(20, value.payments)
        if (value.biz_extra != null) size += BizData.ADAPTER.encodedSizeWithTag(50, value.biz_extra)
        return size
      }

      // Fields go out in ascending tag order, and the unknown bytes are appended last, so a
      // message that is decoded and re-encoded keeps data it did not understand.
      override fun encode(writer: ProtoWriter, value: Subscription) {
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.subscription_id)
        if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group)
        if (value.period != null) Period.ADAPTER.encodeWithTag(writer, 5, value.period)
        if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 6, value.price)
        if (value.icon_i18n != null) I18NString.ADAPTER.encodeWithTag(writer, 11, value.icon_i18n)
        if (value.image_i18n != null) I18NString.ADAPTER.encodeWithTag(writer, 12, value.image_i18n)
        if (value.name_i18n != null) I18NString.ADAPTER.encodeWithTag(writer, 13, value.name_i18n)
        if (value.desc_i18n != null) I18NString.ADAPTER.encodeWithTag(writer, 14, value.desc_i18n)
        Payment.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.payments)
        if (value.biz_extra != null) BizData.ADAPTER.encodeWithTag(writer, 50, value.biz_extra)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards, so these steps mirror the forward
      // encode, and the bytes come out in the same order: tags 1 to 50, then unknown bytes. A
      // field added to one encode method must be added to the other in the mirrored place.
      override fun encode(writer: ReverseProtoWriter, value: Subscription) {
        writer.writeBytes(value.unknownFields)
        if (value.biz_extra != null) BizData.ADAPTER.encodeWithTag(writer, 50, value.biz_extra)
        Payment.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.payments)
        if (value.desc_i18n != null) I18NString.ADAPTER.encodeWithTag(writer, 14, value.desc_i18n)
        if (value.name_i18n != null) I18NString.ADAPTER.encodeWithTag(writer, 13, value.name_i18n)
        if (value.image_i18n != null) I18NString.ADAPTER.encodeWithTag(writer, 12, value.image_i18n)
        if (value.icon_i18n != null) I18NString.ADAPTER.encodeWithTag(writer, 11, value.icon_i18n)
        if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 6, value.price)
        if (value.period != null) Period.ADAPTER.encodeWithTag(writer, 5, value.period)
        if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group)
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.subscription_id)
      }

      // Locals start at the constructor defaults, so a tag missing from the input leaves that
      // field at its default. forEachTag reads each record and returns the bytes of every record
      // handed to readUnknownField.
      override fun decode(reader: ProtoReader): Subscription {
        var subscription_id: String = AppUtils.unscramble("")
        var group: String = AppUtils.unscramble("")
        var period: Period? = null
        var price: Price? = null
        var icon_i18n: I18NString? = null
        var image_i18n: I18NString? = null
        var name_i18n: I18NString? = null
        var desc_i18n: I18NString? = null
        val payments = mutableListOf<Payment>()
        var biz_extra: BizData? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> subscription_id = ProtoAdapter.STRING.decode(reader)
            2 -> group = ProtoAdapter.STRING.decode(reader)
            5 -> period = Period.ADAPTER.decode(reader)
            6 -> price = Price.ADAPTER.decode(reader)
            11 -> icon_i18n = I18NString.ADAPTER.decode(reader)
            12 -> image_i18n = I18NString.ADAPTER.decode(reader)
            13 -> name_i18n = I18NString.ADAPTER.decode(reader)
            14 -> desc_i18n = I18NString.ADAPTER.decode(reader)
            // Each tag-20 record appends one Payment, keeping input order; for the other tags, a
            // later record with the same number replaces the earlier value.
            20 -> payments.add(Payment.ADAPTER.decode(reader))
            50 -> biz_extra = BizData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable payments list passes through the constructor, where it becomes the message's
        // own immutable list.
        return Subscription(
          subscription_id = subscription_id,
          group = group,
          period = period,
          price = price,
          icon_i18n = icon_i18n,
          image_i18n = image_i18n,
          name_i18n = name_i18n,
          desc_i18n = desc_i18n,
          payments = payments,
          biz_extra = biz_extra,
          unknownFields = unknownFields
        )
      }

      // String fields are kept as they are, nested messages are redacted by their own adapters,
      // and each payment is redacted in turn. unknownFields is cleared because its unparsed bytes
      // cannot be checked for what to hide.
      override fun redact(value: Subscription): Subscription = value.copy(
        period = value.period?.let(Period.ADAPTER::redact),
        price = value.price?.let(Price.ADAPTER::redact),
        icon_i18n = value.icon_i18n?.let(I18NString.ADAPTER::redact),
        image_i18n = value.image_i18n?.let(I18NString.ADAPTER::redact),
        name_i18n = value.name_i18n?.let(I18NString.ADAPTER::redact),
        desc_i18n = value.desc_i18n?.let(I18NString.ADAPTER::redact),
        payments = value.payments.redactElements(Payment.ADAPTER),
        biz_extra = value.biz_extra?.let(BizData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Lets Android Parcels carry this message by writing and reading it through ADAPTER.
    @JvmField
    val CREATOR: Parcelable.Creator<Subscription> = AndroidMessage.newCreator(ADAPTER)
  }
}
