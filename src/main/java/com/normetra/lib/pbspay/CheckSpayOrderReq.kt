/*
 * Wraps a single order_no string as a proto3 request message, with the companion ADAPTER handling
 * sizing, forward and reverse encoding, decoding and redaction. Only tag 1 is known. Every other
 * tag is kept as unknown bytes so it survives a round trip, and equals, hashCode, toString and
 * CREATOR all work from order_no plus those bytes.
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
import okio.ByteString
import app.util3.AppUtils.Companion.unscramble

class CheckSpayOrderReq (
	@WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "orderNo",
        schemaIndex = 0
    )
	val order_no: String = unscramble(""),
	unknownBytes: ByteString = ByteString.EMPTY
) : AndroidMessage<CheckSpayOrderReq, Nothing>(ADAPTER, unknownBytes) {

  /**
   * No builder exists for this message, so this always throws; build values with the constructor
   * or copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

	@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNNECESSARY_NOT_NULL_ASSERTION")
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is CheckSpayOrderReq) return false
		if (unknownFields != other.unknownFields) return false
		if (order_no != other.order_no) return false
		return true
	}

	@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
	override fun hashCode(): Int {
		// The hash is cached in the inherited field, with 0 meaning not yet computed, and combines
		// as unknownFields.hashCode() * 37 + order_no.hashCode().
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + order_no.hashCode()
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += """order_no=${sanitize(order_no)}"""
		return result.joinToString(prefix = unscramble("CSrecOqprkRyehae{d"), separator = unscramble(", "), postfix = unscramble("}"))
	}

    fun copy(
	orderNo: String = this.order_no,
	unknownBytes: ByteString = this.unknownFields
	) = CheckSpayOrderReq(
	  orderNo,
	  unknownBytes)

	companion object {
    @JvmField val ADAPTER : ProtoAdapter<CheckSpayOrderReq> = object : ProtoAdapter<CheckSpayOrderReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckSpayOrderReq::class, 
      unscramble("tge.pycyrpgsbCpeeam.aeoohr.ceRpaq/OidplosSyk"), 
      Syntax.PROTO_3, 
      null, 
unscramble("pbpy.ou/atfaro/rioptpyoap/")
    ) {
      override fun encodedSize(value: CheckSpayOrderReq): Int {
			  var size = value.unknownFields.size
				// An order_no equal to "" is not written, and the size check matches encode so
				// that length prefixes stay correct.
				if (value.order_no != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_no)
				return size
			}
			
      override fun encode(writer: ProtoWriter, value: CheckSpayOrderReq) { 
			  if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_no)
				writer.writeBytes(value.unknownFields)
			}
			
      override fun encode(writer: ReverseProtoWriter, value: CheckSpayOrderReq) { 
        // The reverse writer prepends, so writing unknown bytes first leaves them after field 1,
        // as in the forward encode.
        writer.writeBytes(value.unknownFields)
				if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_no)
			}
			
      override fun decode(reader: ProtoReader): CheckSpayOrderReq {
        var orderNo: String = unscramble("")
				// Any tag other than 1 goes into unknown bytes that the constructor keeps, and a
				// repeated tag 1 keeps its last value.
				val unknownFields = reader.forEachTag { tag ->
				  when (tag) {
				    1 -> orderNo = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
				}
				return CheckSpayOrderReq(
				  orderNo,
				  unknownFields)
			}
			
      // Redaction only strips unknown bytes; order_no is kept as it is.
      override fun redact(value: CheckSpayOrderReq): CheckSpayOrderReq = value.copy(
        unknownBytes = ByteString.EMPTY)
    }
    
    @JvmField val CREATOR: 
    			Parcelable.Creator<CheckSpayOrderReq> = AndroidMessage.newCreator(ADAPTER)
    
    private const val serialVersionUID: Long = 0L
	}
}
