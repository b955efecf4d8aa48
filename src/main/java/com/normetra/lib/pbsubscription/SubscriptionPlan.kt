/*
 * Holds one subscription plan record as an immutable proto3 Wire message and converts it to and
 * from protobuf bytes and Android parcels. The companion ADAPTER does all the wire work:
 * encodedSize measures, the two encode methods write, and decode reads tags into local variables
 * before calling the constructor once. Fields equal to their defaults are never written, so a
 * decoded plan cannot tell an omitted field from one set to its default. Unrecognised tags and
 * enum numbers survive a round trip in unknownFields, which also take part in equals and hashCode.
 */
package com.normetra.lib.pbsubscription

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import planstatus.SubscriptionPlanStatus
import strings.StringDecoder

/**
 * Every field keeps its proto3 default when it is absent. order is the only nullable field, and it
 * stays null rather than becoming an empty message when it is not sent.
 */
class SubscriptionPlan(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  val group: String = StringDecoder.decode(""),
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "subscriptionId", schemaIndex = 1)
  val subscription_id: String = StringDecoder.decode(""),
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "autoRenew", schemaIndex = 2)
  val auto_renew: Boolean = false,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "freeTrial", schemaIndex = 3)
  val free_trial: Boolean = false,
  @field:WireField(tag = 5, adapter = "com.normetra.lib.pbsubscription.SubscriptionPlanStatus#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
  val status: SubscriptionPlanStatus = SubscriptionPlanStatus.SUBSCRIPTION_PLAN_STATUS_NONE,
  @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "currentPeriodStart", schemaIndex = 5)
  val current_period_start: Long = 0L,
  @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "currentPeriodEnd", schemaIndex = 6)
  val current_period_end: Long = 0L,
  @field:WireField(tag = 20, adapter = "com.normetra.lib.pbsubscription.SubscriptionOrder#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
  val order: SubscriptionOrder? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SubscriptionPlan, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so a plan is never edited through a builder; use copy to derive a changed
  // message.
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionPlan) return false
    // unknownFields are compared too, so two plans with the same known fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (group != other.group) return false
    if (subscription_id != other.subscription_id) return false
    if (auto_renew != other.auto_renew) return false
    if (free_trial != other.free_trial) return false
    if (status != other.status) return false
    if (current_period_start != other.current_period_start) return false
    if (current_period_end != other.current_period_end) return false
    if (order != other.order) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a plan whose hash
    // really is 0 is recomputed on every call. The cache holds only because every field is a val.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + group.hashCode()
      result = result * 37 + subscription_id.hashCode()
      result = result * 37 + auto_renew.hashCode()
      result = result * 37 + free_trial.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + current_period_start.hashCode()
      result = result * 37 + current_period_end.hashCode()
      result = result * 37 + (order?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the two strings go through sanitize; the Boolean, enum and number fields are printed as
    // they are.
    result += "group=${sanitize(group)}"
    result += "subscription_id=${sanitize(subscription_id)}"
    result += "auto_renew=$auto_renew"
    result += "free_trial=$free_trial"
    result += "status=$status"
    result += "current_period_start=$current_period_start"
    result += "current_period_end=$current_period_end"
    // order is left out entirely when it is null, so the text shows no order entry instead of
    // order=null.
    if (order != null) result += "order=$order"
    return result.joinToString(
      separator = StringDecoder.decode(", "),
      prefix = StringDecoder.decode("Sroncnut{isalbpPi"),
      postfix = StringDecoder.decode("}")
    )
  }

  // unknownFields default to this message's own, so a copy re-encodes any preserved unknown data
  // unless the caller passes ByteString.EMPTY.
  fun copy(
    group: String = this.group,
    subscription_id: String = this.subscription_id,
    auto_renew: Boolean = this.auto_renew,
    free_trial: Boolean = this.free_trial,
    status: SubscriptionPlanStatus = this.status,
    current_period_start: Long = this.current_period_start,
    current_period_end: Long = this.current_period_end,
    order: SubscriptionOrder? = this.order,
    unknownFields: ByteString = this.unknownFields
  ): SubscriptionPlan = SubscriptionPlan(group, subscription_id, auto_renew, free_trial, status,
      current_period_start, current_period_end, order, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubscriptionPlan> = object : ProtoAdapter<SubscriptionPlan>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionPlan::class, 
      StringDecoder.decode("tge.pstSronopmbibtaosspsneiunppcrcyooPa..cliliigbu/"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("pbpystprfpbioo/cnoirr/utaoa.sut/poi")
    ) {
      // Must use exactly the same skip conditions as both encode methods, because an enclosing
      // message writes this size as the length prefix. Example: current_period_start = 1 costs 2
      // bytes (a one-byte key for tag 15 plus a one-byte varint). current_period_end = 1 costs 3
      // bytes, because the key for tag 16 is 128 and needs two varint bytes. Any negative INT64
      // value takes 10 value bytes.
      override fun encodedSize(`value`: SubscriptionPlan): Int {
        var size = value.unknownFields.size
        if (value.group != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group)
        if (value.subscription_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subscription_id)
        if (value.auto_renew != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.auto_renew)
        if (value.free_trial != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.free_trial)
        if (value.status != SubscriptionPlanStatus.SUBSCRIPTION_PLAN_STATUS_NONE) size += SubscriptionPlanStatus.ADAPTER.encodedSizeWithTag(5, value.status)
        if (value.current_period_start != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.current_period_start)
        if (value.current_period_end != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.current_period_end)
        if (value.order != null) size += SubscriptionOrder.ADAPTER.encodedSizeWithTag(20, value.order)
        return size
      }

      // Writes the fields in ascending tag order and appends unknownFields last, so preserved
      // unknown tags follow tag 20 in the output whatever their numbers are.
      override fun encode(writer: ProtoWriter, `value`: SubscriptionPlan) {
        if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group)
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subscription_id)
        if (value.auto_renew != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.auto_renew)
        if (value.free_trial != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.free_trial)
        if (value.status != SubscriptionPlanStatus.SUBSCRIPTION_PLAN_STATUS_NONE) SubscriptionPlanStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
        if (value.current_period_start != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.current_period_start)
        if (value.current_period_end != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.current_period_end)
        if (value.order != null) SubscriptionOrder.ADAPTER.encodeWithTag(writer, 20, value.order)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards, so the steps run in the exact
      // reverse of the forward encode. The resulting bytes match that method's layout, with
      // unknown fields still last.
      override fun encode(writer: ReverseProtoWriter, `value`: SubscriptionPlan) {
        writer.writeBytes(value.unknownFields)
        if (value.order != null) SubscriptionOrder.ADAPTER.encodeWithTag(writer, 20, value.order)
        if (value.current_period_end != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.current_period_end)
        if (value.current_period_start != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.current_period_start)
        if (value.status != SubscriptionPlanStatus.SUBSCRIPTION_PLAN_STATUS_NONE) SubscriptionPlanStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
        if (value.free_trial != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.free_trial)
        if (value.auto_renew != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.auto_renew)
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subscription_id)
        if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group)
      }

      override fun decode(reader: ProtoReader): SubscriptionPlan {
        var group: String = StringDecoder.decode("")
        var subscription_id: String = StringDecoder.decode("")
        var auto_renew: Boolean = false
        var free_trial: Boolean = false
        var status: SubscriptionPlanStatus = SubscriptionPlanStatus.SUBSCRIPTION_PLAN_STATUS_NONE
        var current_period_start: Long = 0L
        var current_period_end: Long = 0L
        var order: SubscriptionOrder? = null
        // The token from beginMessage is needed by endMessageAndGetUnknownFields to collect the
        // unknown fields read in between, so both calls must pair up on every decode.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A repeated scalar tag simply overwrites the earlier value, so the last occurrence
            // wins.
            1 -> group = ProtoAdapter.STRING.decode(reader)
            2 -> subscription_id = ProtoAdapter.STRING.decode(reader)
            3 -> auto_renew = ProtoAdapter.BOOL.decode(reader)
            4 -> free_trial = ProtoAdapter.BOOL.decode(reader)
            // An enum number that SubscriptionPlanStatus does not know is kept as an unknown
            // VARINT field instead of failing the decode. status then keeps what it held before,
            // which is SUBSCRIPTION_PLAN_STATUS_NONE if no valid tag 5 came earlier.
            5 -> try {
              status = SubscriptionPlanStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            15 -> current_period_start = ProtoAdapter.INT64.decode(reader)
            16 -> current_period_end = ProtoAdapter.INT64.decode(reader)
            // A second tag 20 replaces the earlier order as a whole; this code does not merge the
            // two messages.
            20 -> order = SubscriptionOrder.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionPlan(
          group = group,
          subscription_id = subscription_id,
          auto_renew = auto_renew,
          free_trial = free_trial,
          status = status,
          current_period_start = current_period_start,
          current_period_end = current_period_end,
          order = order,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Clears unknownFields and redacts the nested order through its own adapter. The plan's own
      // fields are copied unchanged, since none of their annotations marks them as redacted.
      override fun redact(`value`: SubscriptionPlan): SubscriptionPlan = value.copy(
        order = value.order?.let { SubscriptionOrder.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcels carry the message in its protobuf encoding through ADAPTER, so what a parcel holds
    // follows encode and decode above.
    @JvmField
    val CREATOR: Parcelable.Creator<SubscriptionPlan> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
