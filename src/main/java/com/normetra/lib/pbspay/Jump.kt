/*
 * Holds a proto3 message with a jump type enum at tag 1 and a url string at tag 2, and carries any
 * unrecognised field bytes through unchanged. The companion ADAPTER does all wire work:
 * encodedSize and both encoders skip a field that holds its identity value (JUMP_TYPE_NONE, or a
 * url equal to ""), and decode rebuilds a Jump from tags read in any order. equals, hashCode and
 * toString cover the same three values. CREATOR lets Android Parcels carry the message through
 * that same ADAPTER.
 */
package com.normetra.lib.pbspay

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
import enums.JumpType
import okio.ByteString

class Jump(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.pbspay.JumpType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val type: JumpType = JumpType.JUMP_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val url: String = AppUtils.decodeString(""),
  unknownFields: ByteString =
  ByteString.EMPTY,
) : AndroidMessage<Jump, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not offered, so Kotlin code uses named constructor arguments and copy instead;
   * the method is hidden from Kotlin and throws if Java code reaches it.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Only unknownFields can be replaced here, which is what redact relies on to strip them.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): Jump =
      Jump(type, url, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Jump) return false
    // Retained unknown bytes take part in equality, so two messages with the same type and url but
    // different unknown fields are not equal.
    return unknownFields == other.unknownFields
        && type == other.type
        && url == other.url
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A stored value of 0 means the hash has not been computed yet; if the computed hash itself is
    // 0, it is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "type=$type"
    // The url goes through Wire's sanitize before printing, while the enum is printed with its own
    // toString.
    result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = AppUtils.decodeString("Jup{m"), separator = AppUtils.decodeString(", "), postfix = AppUtils.decodeString("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Jump> = object : ProtoAdapter<Jump>(
      FieldEncoding.LENGTH_DELIMITED, 
      Jump::class, 
      AppUtils.decodeString("tge.pypopmaygcppabmi.oslu/oJ.se"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decodeString("pbpymro/aotupnrimt/o/ooafcpo.")
    ) {
      // Must apply the same skip rules as encode, or the length prefix written for an enclosing
      // message would not match the bytes that follow it.
      override fun encodedSize(value: Jump): Int {
        var size = value.unknownFields.size
        if (value.type != JumpType.JUMP_TYPE_NONE) size += JumpType.ADAPTER.encodedSizeWithTag(1,
            value.type)
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Jump) {
        if (value.type != JumpType.JUMP_TYPE_NONE) JumpType.ADAPTER.encodeWithTag(writer, 1,
            value.type)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        // Unknown fields go after the known ones, so the forward output order is tag 1, tag 2,
        // then unknown bytes.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so the steps run in the opposite order
      // to produce the same byte layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: Jump) {
        writer.writeBytes(value.unknownFields)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        if (value.type != JumpType.JUMP_TYPE_NONE) JumpType.ADAPTER.encodeWithTag(writer, 1,
            value.type)
      }

      override fun decode(reader: ProtoReader): Jump {
        var type: JumpType = JumpType.JUMP_TYPE_NONE
        var url: String = AppUtils.decodeString("")
        // forEachTag reads tags until the message ends and returns the unknown-field bytes
        // collected by readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              type = JumpType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number this build does not know is kept as a tag 1 varint among the
              // unknown fields, so re-encoding preserves it; type stays JUMP_TYPE_NONE.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 appears more than once, the last value read wins.
            2 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Jump(
          type = type,
          url = url,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes; type and url are kept.
      override fun redact(value: Jump): Jump = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<
        com.normetra.lib.pbspay.Jump> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
