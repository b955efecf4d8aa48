package com.normetra.lib.comm.api.platform.activation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The features part of SubmitFeaturesReq (tag 10). The code sets none of its fields, so it
 * declares none: whatever arrives on the wire is kept in unknownFields and written back unchanged.
 */
class FeatureValues(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FeatureValues, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FeatureValues> = object : ProtoAdapter<FeatureValues>(
      FieldEncoding.LENGTH_DELIMITED,
      FeatureValues::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: FeatureValues): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: FeatureValues) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FeatureValues) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FeatureValues {
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return FeatureValues(unknownFields)
      }

      override fun redact(`value`: FeatureValues): FeatureValues = FeatureValues(ByteString.EMPTY)
    }
  }

  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other === this || (other is FeatureValues && unknownFields == other.unknownFields)

  override fun hashCode(): Int = unknownFields.hashCode()
}
