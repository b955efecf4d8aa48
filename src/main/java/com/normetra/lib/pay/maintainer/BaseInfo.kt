/*
 * Immutable proto3 message with a string id and a retry flag, carried through the Wire runtime and
 * as an Android Parcelable. The companion ADAPTER sizes, encodes and decodes it, and CREATOR uses
 * that same adapter for parcels. Fields equal to "" or false are left off the wire, and decode
 * then falls back to its starting values. Unknown fields from decoding are kept in unknownFields,
 * written back on encode, and counted in equals and hashCode.
 */
package com.normetra.lib.pay.maintainer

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
import app.util3.AppUtils

public class BaseInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val id: String,
  unknownFields: ByteString,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val isRetrying: Boolean
) : AndroidMessage<BaseInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * No-arg form with no unknown bytes and isRetrying false; the id is whatever AppUtils.unscramble
   * returns for its argument.
   */
  public constructor() : this(AppUtils.unscramble(""), ByteString.EMPTY, false)

  /**
   * Builders are unsupported: this always throws, so callers derive changed instances with copy()
   * instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Two messages are equal only if their unknown bytes match too, so a re-encoded message with
   * extra tags differs from one without them.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BaseInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (isRetrying != other.isRetrying) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed. With
   * unknown-fields hash u, id hash h and isRetrying false, the result is (u*37+h)*37+1237, because
   * Kotlin hashes false as 1237 and true as 1231.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + isRetrying.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize passes id through before printing; isRetrying is printed raw.
    result += """id=${sanitize(id)}"""
    result += """isRetrying=$isRetrying"""
    return result.joinToString(prefix = AppUtils.unscramble("Bns{oaIfe"), separator =
        AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  public fun copy(
    id: String = this.id,
    isRetrying: Boolean = this.isRetrying,
    unknownFields: ByteString = this.unknownFields
  ): BaseInfo = BaseInfo(id, unknownFields, isRetrying)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BaseInfo> = object : ProtoAdapter<BaseInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      BaseInfo::class, 
      AppUtils.unscramble("tge.pyeyoi/.n.pbapasIgmfsBlsooecaop"), 
      Syntax.PROTO_3, 
      null,
      AppUtils.unscramble("ma.oirnpttreoina")
    ) {
      // This must match the bytes encode writes, since writers use it for length prefixes. For id
      // "ab" with isRetrying true and no unknown bytes: tag 1 costs 1+1+2=4 and tag 2 costs 1+1=2,
      // giving 6.
      override fun encodedSize(value: BaseInfo): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.isRetrying) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isRetrying)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BaseInfo) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.isRetrying) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isRetrying)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing unknown bytes, then tag 2, then
      // tag 1 yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: BaseInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.isRetrying) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isRetrying)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // forEachTag walks every field and returns the unknown ones it collected. If tag 1 appears
      // twice, the later value overwrites the earlier.
      override fun decode(reader: ProtoReader): BaseInfo {
        var id: String = AppUtils.unscramble("")
        var isRetrying: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> isRetrying = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BaseInfo(
          id = id,
          isRetrying = isRetrying,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; id and isRetrying carry no redaction marker and are kept.
      override fun redact(value: BaseInfo): BaseInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<BaseInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
