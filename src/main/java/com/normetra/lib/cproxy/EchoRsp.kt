/*
 * Holds a single byte field, tag 1, as a proto3 message, with a Wire adapter that sizes, encodes,
 * decodes and redacts it, and a Parcelable creator derived from that adapter. It is built the same
 * way as the request type beside it: an empty payload is left off the wire, and unknown fields
 * from decoding are kept. Those unknown fields are written after the known field, so tags this
 * class does not know survive a round trip.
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
 * The Kotlin property is data_, while declaredName records the schema name data; OMIT_IDENTITY
 * makes an empty payload equal to an absent one.
 */
class EchoRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "data",
    schemaIndex = 0
  )
  public val data_: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<EchoRsp, Nothing>(ADAPTER, unknownFields) {
  public fun copy(data_: ByteString = this.data_, unknownFields: ByteString = this.unknownFields):
      EchoRsp = EchoRsp(data_, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EchoRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    return true
  }

  /**
   * Cached in the base-class field after the first call; a stored zero triggers recomputation.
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

  /**
   * The payload is always listed, including when it is empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("d=aa_t") + data_
    return result.joinToString(AppUtils.unscramble(", "),
        AppUtils.unscramble("EsohR{cp"), AppUtils.unscramble("}"))
  }

  /**
   * No builder exists for this type, as the Nothing parameter shows, so this always throws.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EchoRsp> = object : ProtoAdapter<EchoRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      EchoRsp::class, 
      AppUtils.unscramble("tge.cyopgspEpocoRoo.eiclr.xpysa/hm"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("pbpmcytoioooucprfm.tno/pooxrra//")
    ) {
      override fun encodedSize(`value`: EchoRsp): Int {
        var size = value.unknownFields.size
        if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
            value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EchoRsp) {
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // Order is reversed (unknown fields, then tag 1) because ReverseProtoWriter prepends, so the
      // final bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: EchoRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
      }

      override fun decode(reader: ProtoReader): EchoRsp {
        var data_: ByteString = ByteString.EMPTY
        // A repeated tag 1 replaces the earlier payload; other tags are read and returned as
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> data_ = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EchoRsp(
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Leaves the payload untouched and clears only the unknown fields.
      override fun redact(`value`: EchoRsp): EchoRsp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Built from ADAPTER, so it must follow it in declaration order within the companion.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<EchoRsp> = AndroidMessage.Companion.newCreator(ADAPTER)
  }
}
