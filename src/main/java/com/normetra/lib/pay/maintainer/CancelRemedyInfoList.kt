/*
 * Immutable proto3 wrapper that holds an ordered list of CancelRemedyInfo messages under tag 1.
 * Its companion ADAPTER handles the list through CancelRemedyInfo.ADAPTER.asRepeated(), writing
 * one length-delimited record per element. Decode appends those records in arrival order. Unknown
 * tags are preserved in unknownFields. CREATOR reuses the adapter for Android parcels, and equals
 * and hashCode cover both the list and the unknown bytes.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import app.util3.AppUtils

public class CancelRemedyInfoList(
  infoList: List<CancelRemedyInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CancelRemedyInfoList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.pay.maintainer.CancelRemedyInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * The constructor argument is passed through Wire's immutableCopyOf, which takes the field name,
   * and the result is what this property exposes.
   */
  public val infoList: List<CancelRemedyInfo> =
      immutableCopyOf(AppUtils.unscramble("iiofLtns"), infoList)

  /**
   * Always throws; use copy() to get a changed list message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelRemedyInfoList) return false
    if (unknownFields != other.unknownFields) return false
    if (infoList != other.infoList) return false
    return true
  }

  /**
   * The result is cached, and 0 means not yet computed. List hashing is order-sensitive, so the
   * same elements in another order usually hash differently.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + infoList.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list yields just the bracketed prefix and postfix with nothing between them.
    if (infoList.isNotEmpty()) result += """infoList=$infoList"""
    return result.joinToString(prefix = AppUtils.unscramble("Cldo{RIsenaetyciLnmfe"), separator =
        AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  public fun copy(infoList: List<CancelRemedyInfo> = this.infoList, unknownFields: ByteString =
      this.unknownFields): CancelRemedyInfoList = CancelRemedyInfoList(infoList, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CancelRemedyInfoList> = object :
        ProtoAdapter<CancelRemedyInfoList>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancelRemedyInfoList::class, 
      AppUtils.unscramble("tge.pycmns.aopneoplm.RfeislLo/eipCIseoagyabdyct"), 
      Syntax.PROTO_3, 
      null,
      AppUtils.unscramble("ma.oirnpttreoina")
    ) {
      // Each element gets its own tag byte and length prefix. For example, two elements of 3 and 5
      // bytes give (1+1+3)+(1+1+5)=12, and an empty list adds 0.
      override fun encodedSize(value: CancelRemedyInfoList): Int {
        var size = value.unknownFields.size
        size += CancelRemedyInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.infoList)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CancelRemedyInfoList) {
        CancelRemedyInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.infoList)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer prepends, which leaves them
      // after the list records as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CancelRemedyInfoList) {
        writer.writeBytes(value.unknownFields)
        CancelRemedyInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.infoList)
      }

      // Every tag-1 record is decoded on its own and appended in order. A message with no tag-1
      // records decodes to an empty list.
      override fun decode(reader: ProtoReader): CancelRemedyInfoList {
        val infoList = mutableListOf<CancelRemedyInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> infoList.add(CancelRemedyInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CancelRemedyInfoList(
          infoList = infoList,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through CancelRemedyInfo.ADAPTER, which clears their unknown
      // fields and redacts their nested messages, and this message's own unknown fields are
      // cleared as well.
      override fun redact(value: CancelRemedyInfoList): CancelRemedyInfoList = value.copy(
        infoList = value.infoList.redactElements(CancelRemedyInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<CancelRemedyInfoList> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
