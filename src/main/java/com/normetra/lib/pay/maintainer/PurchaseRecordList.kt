/*
 * Wraps a repeated list of PurchaseRecord messages as a proto3 Wire message that can also be
 * passed through an Android Parcel. The companion ADAPTER does all the byte work: decode gathers
 * every tag-1 record in wire order and keeps any other tags as unknownFields, and both encode
 * paths write those records and unknown bytes back. Equality and the cached hash cover the list
 * and unknownFields together.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import strings.StringDecoder

class PurchaseRecordList(
  list: List<PurchaseRecord> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PurchaseRecordList, Nothing>(ADAPTER, unknownFields) {
  @WireField(
      tag = 1,
      adapter = "com.normetra.lib.pay.maintainer.PurchaseRecord#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0
  )
  /**
   * The incoming list is stored through immutableCopyOf, so this property is read-only and later
   * changes to the argument do not reach the message.
   */
  val list: List<PurchaseRecord> = immutableCopyOf(StringDecoder.decode("list"), list)

  /**
   * The return type Nothing means this call can only throw, so instances are built through the
   * constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(
          StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a")
      )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PurchaseRecordList) return false
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored 0 means the hash is not yet computed, so a hash that itself comes out as 0 is
    // recomputed on every call.
    var result = super.hashCode
    // Computed lazily and cached on the message
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints only the prefix and postfix.
    if (list.isNotEmpty()) result += """list=$list"""
    return result.joinToString(
        separator = StringDecoder.decode(", "),
        prefix = StringDecoder.decode("PacirRLco{eudesrths"),
        postfix = StringDecoder.decode("}")
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PurchaseRecordList> = object : ProtoAdapter<PurchaseRecordList>(
        FieldEncoding.LENGTH_DELIMITED,
        PurchaseRecordList::class,
        StringDecoder.decode("tge.pycRdyoi/.aotgcphrepssilbepor.aLmsusaPcoe"),
        Syntax.PROTO_3,
        null,
        StringDecoder.decode("ma.oirnpttreoina")
    ) {
      // Each record gets its own key and length prefix: a 5-byte record adds 1 key byte for tag 1,
      // 1 length byte and 5 body bytes, which is 7 bytes, and an empty list adds 0.
      override fun encodedSize(value: PurchaseRecordList): Int {
        var size = value.unknownFields.size
        size += PurchaseRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PurchaseRecordList) {
        PurchaseRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the unknown bytes are written first
      // here to land after the records, which gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: PurchaseRecordList) {
        writer.writeBytes(value.unknownFields)
        PurchaseRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      override fun decode(reader: ProtoReader): PurchaseRecordList {
        // Each tag-1 field appends one record, so duplicates are kept in wire order, and input
        // with no tag 1 yields an empty list.
        var list = mutableListOf<PurchaseRecord>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> list.add(PurchaseRecord.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PurchaseRecordList(
            list = list,
            unknownFields = unknownFields
        )
      }

      // Every record is redacted through PurchaseRecord.ADAPTER and the unknown bytes are dropped.
      override fun redact(value: PurchaseRecordList): PurchaseRecordList = PurchaseRecordList(
            list = value.list.redactElements(PurchaseRecord.ADAPTER),
            unknownFields = ByteString.EMPTY
        )
    }

    /**
     * Parcel support goes through ADAPTER, so a parcelled message is written and read by the same
     * encode and decode as above.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<PurchaseRecordList> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
