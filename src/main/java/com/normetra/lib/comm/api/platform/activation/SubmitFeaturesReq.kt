/*
 * Holds an optional feature-values message and optional client info, and converts them to and from
 * protobuf bytes through ADAPTER. Encoding writes tag 10, then tag 11, then any unknown bytes kept
 * from an earlier decode. Decoding accepts the tags in any order and gathers unrecognised ones
 * into unknownFields, so re-encoding keeps them. The Parcelable CREATOR reuses the same adapter.
 */
package com.normetra.lib.comm.api.platform.activation

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import app.util3.AppUtils

import okio.ByteString

/**
 * Both fields use OMIT_IDENTITY. A null field is not written, and a missing tag decodes back to
 * null.
 */
class SubmitFeaturesReq(
  @field:WireField(
    tag = 10,
    adapter = "com.normetra.lib.comm.api.platform.activation.FeatureValues#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val featrues: FeatureValues? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.normetra.lib.comm.api.platform.activation.ClientInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "clientInfo",
    schemaIndex = 1,
  )
  val client_info: ClientInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SubmitFeaturesReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * This message has no builder, so newBuilder always throws. Build instances with the constructor
   * instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitFeaturesReq) return false
    // Unknown bytes are compared as well. Two messages with equal fields but different retained
    // unknown data are therefore unequal.
    if (unknownFields != other.unknownFields) return false
    if (featrues != other.featrues) return false
    if (client_info != other.client_info) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field. A hash that works out to zero looks
    // the same as "not cached yet", so it is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (featrues?.hashCode() ?: 0)
      result = result * 37 + (client_info?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with neither field prints only the prefix and
    // postfix.
    if (featrues != null) result += AppUtils.decode("fua=seret") + featrues
    if (client_info != null) result += AppUtils.decode("cton=iei_fln") + client_info
    return result.joinToString(prefix = AppUtils.decode("StuemtqFsiRabuee{r"), separator = AppUtils.decode(", "), postfix = AppUtils.decode("}"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SubmitFeaturesReq> = object : ProtoAdapter<SubmitFeaturesReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitFeaturesReq::class, 
      AppUtils.decode("tge.calrtiuFrqopm.a.aSesea/iovbtylopc.u.c.iiestoeifmoptotgnmpRmaam"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decode("pbpamtprfpruoo//eoifr/otlra.futtaoe")
    ) {
      override fun encodedSize(value: SubmitFeaturesReq): Int {
        var size = value.unknownFields.size
        // A nested message costs a one-byte key (tag 10 with length-delimited type gives 82), a
        // length varint and its body. For example, a 3-byte body adds 5 bytes.
        if (value.featrues != null) size += FeatureValues.ADAPTER.encodedSizeWithTag(10, value.featrues)
        if (value.client_info != null) size += ClientInfo.ADAPTER.encodedSizeWithTag(11, value.client_info)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubmitFeaturesReq) {
        if (value.featrues != null) FeatureValues.ADAPTER.encodeWithTag(writer, 10, value.featrues)
        if (value.client_info != null) ClientInfo.ADAPTER.encodeWithTag(writer, 11, value.client_info)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Fields are therefore written backwards
      // so the bytes come out in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SubmitFeaturesReq) {
        writer.writeBytes(value.unknownFields)
        if (value.client_info != null) ClientInfo.ADAPTER.encodeWithTag(writer, 11, value.client_info)
        if (value.featrues != null) FeatureValues.ADAPTER.encodeWithTag(writer, 10, value.featrues)
      }

      override fun decode(reader: ProtoReader): SubmitFeaturesReq {
        var featrues: FeatureValues? = null
        var client_info: ClientInfo? = null
        // forEachTag returns the bytes of every tag not handled here. If tag 10 or 11 appears
        // twice, the later value replaces the earlier one instead of merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            10 -> featrues = FeatureValues.ADAPTER.decode(reader)
            11 -> client_info = ClientInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitFeaturesReq(
          featrues = featrues,
          client_info = client_info,
          unknownFields = unknownFields
        )
      }

      // Each nested message is redacted by its own adapter, and all unknown bytes are dropped.
      override fun redact(value: SubmitFeaturesReq): SubmitFeaturesReq = SubmitFeaturesReq(
        featrues = value.featrues?.let(FeatureValues.ADAPTER::redact),
        client_info = value.client_info?.let(ClientInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling goes through ADAPTER, so a Parcel carries the message's protobuf encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SubmitFeaturesReq> = AndroidMessage.newCreator(ADAPTER)
  }
}
