/*
 * Holds one order as an immutable proto3 message: an id, an OrderStatus, three Long fields and an
 * optional nested Payment, plus any bytes it did not recognise. The companion ADAPTER does all the
 * wire work. encodedSize, both encode overloads and decode must agree on the tags 1, 4, 5, 6, 7
 * and 10 and on skipping fields left at their defaults. decode passes every field back through the
 * constructor, while equals, hashCode and toString read the same fields plus unknownFields.
 */
package com.normetra.lib.pbspay

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import enums.OrderStatus
import okio.ByteString
import app.util3.AppUtils.Companion.unscramble

/**
 * With OMIT_IDENTITY, a field equal to its default is left off the wire and reads back as that
 * default; unknownBytes keeps other tags so they survive a decode-then-encode round trip.
 */
class BaseOrder (
	@WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "orderId",
        schemaIndex = 0
    )
	val order_id: String = unscramble(""),
	@WireField(
        tag = 4,
        adapter = "com.normetra.lib.pbspay.OrderStatus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
	val status: OrderStatus = OrderStatus.ORDER_STATUS_NONE,
	@WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "createAt",
        schemaIndex = 2
    )
	val create_at: Long = 0L,
	@WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "payAt",
        schemaIndex = 3
    )
	val pay_at: Long = 0L,
	@WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cancelAt",
        schemaIndex = 4
    )
	val cancel_at: Long = 0L,
	@WireField(
        tag = 10,
        adapter = "com.normetra.lib.pbspay.Payment#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
	val payment: Payment? = null,
	unknownBytes: ByteString = ByteString.EMPTY
) : AndroidMessage<BaseOrder, Nothing>(ADAPTER, unknownBytes) {

  /**
   * The builder type is Nothing, so this always throws; make new values with the constructor or
   * copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

	@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNNECESSARY_NOT_NULL_ASSERTION")
	override fun equals(other: Any?): Boolean {
		// unknownFields are compared before the known fields, so two orders whose fields match but
		// whose preserved unknown bytes differ are not equal.
		if (other === this) return true
		if (other !is BaseOrder) return false
		if (unknownFields != other.unknownFields) return false
		if (order_id != other.order_id) return false
		if (status != other.status) return false
		if (create_at != other.create_at) return false
		if (pay_at != other.pay_at) return false
		if (cancel_at != other.cancel_at) return false
		if (payment != other.payment) return false
		return true
	}

	@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
	override fun hashCode(): Int {
		// The cache is the inherited hashCode field, where 0 means not yet computed, so a hash
		// that really comes to 0 is recomputed on every call. Each step is r * 37 + next field
		// hash, and a null payment adds 0.
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + order_id.hashCode()
			result = result * 37 + status.hashCode()
			result = result * 37 + create_at.hashCode()
			result = result * 37 + pay_at.hashCode()
			result = result * 37 + cancel_at.hashCode()
			result = result * 37 + (payment?.hashCode() ?: 0)
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		// order_id passes through sanitize, and payment is printed only when not null.
		result += """order_id=${sanitize(order_id)}"""
		result += """status=$status"""
		result += """create_at=$create_at"""
		result += """pay_at=$pay_at"""
		result += """cancel_at=$cancel_at"""
		if (payment != null) result += """payment=$payment"""
		return result.joinToString(prefix = unscramble("BraeOed{sr"), separator = unscramble(", "), postfix = unscramble("}"))
	}

    /**
     * Arguments reach the constructor by position, so this order must match the constructor's
     * parameter order.
     */
    fun copy(
	orderId: String = this.order_id,
	status: OrderStatus = this.status,
	createAt: Long = this.create_at,
	payAt: Long = this.pay_at,
	cancelAt: Long = this.cancel_at,
	payment: Payment? = this.payment,
	unknownBytes: ByteString = this.unknownFields
	) = BaseOrder(
	  orderId,
	  status,
	  createAt,
	  payAt,
	  cancelAt,
	  payment,
	  unknownBytes)

	companion object {
    @JvmField val ADAPTER : ProtoAdapter<BaseOrder> = object : ProtoAdapter<BaseOrder>(
      FieldEncoding.LENGTH_DELIMITED, 
      BaseOrder::class, 
      unscramble("tge.pyeropmaOplo.docByipe/rsesagbs.a"), 
      Syntax.PROTO_3, 
      null, 
unscramble("pbpymro/aotupnrimt/o/ooafcpo.")
    ) {
      override fun encodedSize(value: BaseOrder): Int {
			  // Uses the same skip-if-default tests as encode, so the size counted for a nested
			  // BaseOrder equals the bytes actually written.
			  var size = value.unknownFields.size
				if (value.order_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_id)
				if (value.status != OrderStatus.ORDER_STATUS_NONE) size += OrderStatus.ADAPTER.encodedSizeWithTag(4, value.status)
				if (value.create_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.create_at)
				if (value.pay_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.pay_at)
				if (value.cancel_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.cancel_at)
				if (value.payment != null) size += Payment.ADAPTER.encodedSizeWithTag(10, value.payment)
				return size
			}
			
      override fun encode(writer: ProtoWriter, value: BaseOrder) { 
			  if (value.order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id)
				if (value.status != OrderStatus.ORDER_STATUS_NONE) OrderStatus.ADAPTER.encodeWithTag(writer, 4, value.status)
				if (value.create_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.create_at)
				if (value.pay_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.pay_at)
				if (value.cancel_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.cancel_at)
				if (value.payment != null) Payment.ADAPTER.encodeWithTag(writer, 10, value.payment)
				writer.writeBytes(value.unknownFields)
			}
			
      override fun encode(writer: ReverseProtoWriter, value: BaseOrder) { 
        // ReverseProtoWriter fills from the end, so calls run opposite to the forward encode;
        // unknown bytes written first land last, giving the same layout.
        writer.writeBytes(value.unknownFields)
				if (value.payment != null) Payment.ADAPTER.encodeWithTag(writer, 10, value.payment)
				if (value.cancel_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.cancel_at)
				if (value.pay_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.pay_at)
				if (value.create_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.create_at)
				if (value.status != OrderStatus.ORDER_STATUS_NONE) OrderStatus.ADAPTER.encodeWithTag(writer, 4, value.status)
				if (value.order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id)
			}
			
      override fun decode(reader: ProtoReader): BaseOrder {
        // Locals start at the constructor's defaults, so a field missing from the input keeps its
        // default.
        var orderId: String = unscramble("")
				var status: OrderStatus = OrderStatus.ORDER_STATUS_NONE
				var createAt: Long = 0L
				var payAt: Long = 0L
				var cancelAt: Long = 0L
				var payment: Payment? = null
				// forEachTag returns the bytes gathered by readUnknownField and addUnknownField as
				// the new unknownFields; a repeated tag overwrites the earlier value, payment
				// included.
				val unknownFields = reader.forEachTag { tag ->
				  when (tag) {
				    1 -> orderId = ProtoAdapter.STRING.decode(reader)
				    // A status number with no OrderStatus constant leaves status unchanged and is
				    // kept as an unknown varint on tag 4, so re-encoding writes it back.
				    4 -> try { status = OrderStatus.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
				    5 -> createAt = ProtoAdapter.INT64.decode(reader)
				    6 -> payAt = ProtoAdapter.INT64.decode(reader)
				    7 -> cancelAt = ProtoAdapter.INT64.decode(reader)
				    10 -> payment = Payment.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
				}
				return BaseOrder(
				  orderId,
				  status,
				  createAt,
				  payAt,
				  cancelAt,
				  payment,
				  unknownFields)
			}
			
      // Drops all unknown bytes and redacts payment through its own adapter; a null payment stays
      // null.
      override fun redact(value: BaseOrder): BaseOrder = value.copy(
        payment = value.payment?.let(Payment.ADAPTER::redact),
        unknownBytes = ByteString.EMPTY)
    }
    
    @JvmField val CREATOR: 
    			Parcelable.Creator<BaseOrder> = AndroidMessage.newCreator(ADAPTER)
    
    private const val serialVersionUID: Long = 0L
	}
}
