/*
 * Defines an immutable proto3 message holding one string under tag 1, with a Wire ProtoAdapter
 * that sizes, encodes, decodes and redacts it. The adapter leaves the field out when it equals an
 * empty string literal, so a default value takes no bytes on the wire. Tags it does not recognise
 * are kept in unknownFields and written back on encode. The Parcelable CREATOR is built on the
 * same adapter, and changed values come from copy, because newBuilder always throws.
 */
package com.normetra.lib.pay.maintainer

import android.os.Parcelable
import app.util3.AppUtils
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

class Checksum(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "value",
    schemaIndex = 0,
  )
  val value_: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Checksum, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder is generated for this message, so this always throws AssertionError; use copy to
   * derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Checksum) return false
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result on the instance, and 0 means not yet computed, so a hash
    // that really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + value_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "value_=" + sanitize(value_)
    return result.joinToString(prefix = AppUtils.unscramble("Cse{mhkuc"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  fun copy(value_: String = this.value_, unknownFields: ByteString = this.unknownFields): Checksum =
    Checksum(value_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Checksum> = object : ProtoAdapter<Checksum>(
      FieldEncoding.LENGTH_DELIMITED, 
      Checksum::class, 
      AppUtils.unscramble("tge.pycyoi/.s.pbhpaskgmusCleooecamp"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("ma.oirnpttreoina")
    ) {
      override fun encodedSize(`value`: Checksum): Int {
        var size = value.unknownFields.size
        // Worked size: value_ "abc" costs one key byte for tag 1, one length byte and three data
        // bytes, which is 5 plus the unknown-field bytes.
        if (`value`.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Checksum) {
        if (`value`.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.value_)
        writer.writeBytes(`value`.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first and the
      // field last gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Checksum) {
        writer.writeBytes(`value`.unknownFields)
        if (`value`.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.value_)
      }

      override fun decode(reader: ProtoReader): Checksum {
        var value_: String = AppUtils.unscramble("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read replaces the earlier ones.
            1 -> value_ = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Checksum(
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Checksum): Checksum = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Checksum> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
