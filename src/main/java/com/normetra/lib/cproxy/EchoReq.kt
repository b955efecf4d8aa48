/*
 * Wraps a single byte field, tag 1, as a proto3 message, with a Wire adapter for sizing, encoding,
 * decoding and redaction and a Parcelable creator built on that adapter. An empty payload is never
 * written, so encoding an instance with empty data gives only its retained unknown-field bytes.
 * Decoding those bytes back gives data_ equal to ByteString.EMPTY. Unknown tags met while decoding
 * are kept and written back after the known field.
 */
package com.normetra.lib.cproxy

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import app.util3.AppUtils

/**
 * The Kotlin property is data_, while declaredName keeps the schema field name data for
 * reflection-based tooling.
 */
class EchoReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "data",
    schemaIndex = 0
  )
  public val data_: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<EchoReq, Nothing>(ADAPTER, unknownFields) {
  public fun copy(data_: ByteString = this.data_, unknownFields: ByteString = this.unknownFields):
      EchoReq = EchoReq(data_, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EchoReq) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    return true
  }

  /**
   * The hash is cached in the base-class slot, and zero there means it is not computed yet, so
   * only the first call does the work.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + data_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("d=aa_t") + data_
    return result.joinToString(AppUtils.unscramble(", "),
        AppUtils.unscramble("EeohR{cq"), AppUtils.unscramble("}"))
  }

  /**
   * The Nothing builder type means no builder exists, so this always throws.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EchoReq> = object : ProtoAdapter<EchoReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      EchoReq::class, 
      AppUtils.unscramble("tge.cyopgspEqocoRoo.eiclr.xpyea/hm"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("pbpmcytoioooucprfm.tno/pooxrra//")
    ) {
      override fun encodedSize(`value`: EchoReq): Int {
        var size = value.unknownFields.size
        if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
            value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EchoReq) {
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // Writes unknown fields first because ReverseProtoWriter builds its output from the end; the
      // result matches the forward encoder byte for byte.
      override fun encode(writer: ReverseProtoWriter, `value`: EchoReq) {
        writer.writeBytes(value.unknownFields)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
      }

      override fun decode(reader: ProtoReader): EchoReq {
        var data_: ByteString = ByteString.EMPTY
        // If tag 1 appears more than once, the last payload wins; every other tag is collected
        // into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> data_ = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EchoReq(
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // The payload is kept as is; only unknown fields are cleared.
      override fun redact(`value`: EchoReq): EchoReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Depends on ADAPTER, so it has to be declared after it in this companion.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<EchoReq> = AndroidMessage.Companion.newCreator(ADAPTER)
  }
}
