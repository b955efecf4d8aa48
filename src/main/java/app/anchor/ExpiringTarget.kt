/*
 * Models a proto3 Wire message with two int64 fields and one string field, plus any unknown-field
 * bytes from decoding. The companion ADAPTER turns instances into bytes and back. encodedSize and
 * both encode methods skip fields holding their default (0 or empty). decode starts from those
 * same defaults, so an omitted field reads back unchanged. equals, hashCode and toString each
 * cover all three fields, equals and hashCode also cover the unknown bytes, and hashCode caches
 * its result in the base class.
 */
package app.anchor

import app.util3.StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class ExpiringTarget(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUid",
    schemaIndex = 0,
  )
  val target_uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "expireSeconds",
    schemaIndex = 1,
  )
  val expire_seconds: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "msgId",
    schemaIndex = 2,
  )
  val msg_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExpiringTarget, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * This keeps the three field values and swaps only the unknown bytes. redact relies on it to
   * drop them.
   */
  public fun copy(unknownFields: ByteString): ExpiringTarget =
      ExpiringTarget(target_uid, expire_seconds, msg_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExpiringTarget) return false
    if (unknownFields != other.unknownFields) return false
    if (target_uid != other.target_uid) return false
    if (expire_seconds != other.expire_seconds) return false
    if (msg_id != other.msg_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class holds a cached hash where 0 means not yet computed, so a hash that works out
    // to 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + target_uid.hashCode()
      result = result * 37 + expire_seconds.hashCode()
      result = result * 37 + msg_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder2.decode("tt=_rdiaeug") + target_uid
    result += StringDecoder2.decode("eeoxss_=criedpn") + expire_seconds
    // Only the string field goes through sanitize. The numbers are appended as plain decimal text.
    result += StringDecoder2.decode("mdi=g_s") + sanitize(msg_id)
    return result.joinToString(prefix = StringDecoder2.decode("Arllolnc{ahleceBR"), separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ExpiringTarget> = object : ProtoAdapter<ExpiringTarget>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExpiringTarget::class, 
      StringDecoder2.decode("tge.an.oal.ao.rrlplmccleiinBo/AephcshoogeapRycl"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.decode("an.ocr/patrooihp")
    ) {
      override fun encodedSize(value: ExpiringTarget): Int {
        var size = value.unknownFields.size
        // Each term counts the tag key plus the varint value. These tests must match the skip
        // tests in encode, or the length prefix will be wrong. For example, target_uid = 5 adds 2
        // bytes, while any negative value adds 11 because int64 negatives take ten varint bytes.
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_uid)
        if (value.expire_seconds != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.expire_seconds)
        if (value.msg_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.msg_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ExpiringTarget) {
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
        if (value.expire_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expire_seconds)
        if (value.msg_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msg_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing unknown bytes first and then
      // tags in descending order gives the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ExpiringTarget) {
        writer.writeBytes(value.unknownFields)
        if (value.msg_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msg_id)
        if (value.expire_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expire_seconds)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
      }

      override fun decode(reader: ProtoReader): ExpiringTarget {
        var target_uid: Long = 0L
        var expire_seconds: Long = 0L
        var msg_id: String = ""
        // forEachTag returns the bytes of every field passed to readUnknownField. If tag 1, 2 or 3
        // appears more than once, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> target_uid = ProtoAdapter.INT64.decode(reader)
            2 -> expire_seconds = ProtoAdapter.INT64.decode(reader)
            3 -> msg_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExpiringTarget(
          target_uid = target_uid,
          expire_seconds = expire_seconds,
          msg_id = msg_id,
          unknownFields = unknownFields
        )
      }

      // This clears only the unknown fields and keeps the three declared fields as they are.
      override fun redact(value: ExpiringTarget): ExpiringTarget = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
