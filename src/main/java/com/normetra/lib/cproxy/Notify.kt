/*
 * Carries one string field, tag 1, as a proto3 message. A Wire adapter sizes, encodes, decodes and
 * redacts it, and a Parcelable creator is built on that adapter. Encoding skips the field only
 * when it equals the literal empty string. Unknown tags read during decoding are kept and written
 * back after the known field. Equality and the cached hash both cover the key and the unknown
 * fields.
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
 * jsonName maps the snake_case property to the JSON name notifyEntKey, and OMIT_IDENTITY treats an
 * empty string as absent.
 */
public class Notify(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "notifyEntKey",
    schemaIndex = 0
  )
  public val notify_ent_key: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Notify, Nothing>(ADAPTER, unknownFields) {
  public fun copy(notify_ent_key: String = this.notify_ent_key, unknownFields: ByteString =
      this.unknownFields): Notify = Notify(notify_ent_key, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Notify) return false
    if (unknownFields != other.unknownFields) return false
    if (notify_ent_key != other.notify_ent_key) return false
    return true
  }

  /**
   * Computed once from the unknown fields and the key's String hash, then stored in the base
   * class; zero means uncomputed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + notify_ent_key.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Always lists the key, even when it is empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("ny_oey_=tfinetk") + notify_ent_key
    return result.joinToString(", ",
        AppUtils.unscramble("Nyf{tio"), AppUtils.unscramble("}"))
  }

  /**
   * This message has no builder, as the Nothing type parameter shows, so this always throws.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Notify> = object : ProtoAdapter<Notify>(
      FieldEncoding.LENGTH_DELIMITED, 
      Notify::class, 
      AppUtils.unscramble("tge.cyielcropam.yppfgo.oy/otNosxi"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("pbpmcytoioooucprfm.tno/pooxrra//")
    ) {
      // ProtoAdapter.STRING counts the UTF-8 byte length plus the tag and length prefix, so a key
      // with multibyte characters takes more bytes than its character count; this must match what
      // encode writes.
      override fun encodedSize(`value`: Notify): Int {
        var size = value.unknownFields.size
        if (value.notify_ent_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.notify_ent_key)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Notify) {
        if (value.notify_ent_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.notify_ent_key)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields come first because ReverseProtoWriter writes from the end, which yields the
      // same order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: Notify) {
        writer.writeBytes(value.unknownFields)
        if (value.notify_ent_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.notify_ent_key)
      }

      override fun decode(reader: ProtoReader): Notify {
        var notify_ent_key: String = AppUtils.unscramble("")
        // A repeated tag 1 overwrites the earlier key; any other tag is gathered into the returned
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> notify_ent_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Notify(
          notify_ent_key = notify_ent_key,
          unknownFields = unknownFields
        )
      }

      // The key is kept unchanged; only unknown fields are dropped.
      override fun redact(`value`: Notify): Notify = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Created from ADAPTER, so it must remain declared after ADAPTER in this companion.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Notify> = AndroidMessage.Companion.newCreator(ADAPTER)
  }
}
