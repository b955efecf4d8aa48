/*
 * Holds a single 64-bit period value as a proto3 message, along with its Wire adapter. Decoding
 * fills period from tag 1 and keeps other tags as unknown bytes. Encoding skips period when it is
 * 0, so 0 and an absent field look the same on the wire. Instances are immutable: changes go
 * through copy, and the hash is cached in the base class after first use.
 */
package app.config6

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class PeriodConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val period: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PeriodConfig, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PeriodConfig) return false
    // Unknown bytes take part in equality, so two instances with the same period but different
    // retained fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (period != other.period) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty, so a hash that computes to 0 is recomputed on every call.
    // Example: with unknown-bytes hash u and period 5, Long.hashCode gives 5 and the result is u *
    // 37 + 5.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + period.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("pdo=rie") + period
    return result.joinToString(separator = ", ", prefix =
        AppUtils.unscramble("VCiee{hRllanaowicieetDdMat"), postfix = AppUtils.unscramble("}"))
  }

  public fun copy(
    period: Long = this.period,
    unknownFields: ByteString = this.unknownFields,
  ): PeriodConfig = PeriodConfig(period, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PeriodConfig> = object : ProtoAdapter<PeriodConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      PeriodConfig::class, 
      AppUtils.unscramble("tge.aptVCieeyoi/preMwa.ppeitallmaoeia..RpcuceihtansaoDdelgfo"),
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("al.oir/pcttnoiep")
    ) {
      public override fun encodedSize(value: PeriodConfig): Int {
        var size = value.unknownFields.size
        // This must agree with encode. Both skip period when it is 0, so a default instance has a
        // size equal to its unknown bytes alone.
        if (value.period != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.period)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: PeriodConfig) {
        if (value.period != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.period)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: PeriodConfig) {
        writer.writeBytes(value.unknownFields)
        // ReverseProtoWriter fills from the end, so fields are written in the opposite order to
        // the forward overload to give the same byte layout.
        if (value.period != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.period)
      }

      public override fun decode(reader: ProtoReader): PeriodConfig {
        var period: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
            1 -> period = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PeriodConfig(
          period = period,
          unknownFields = unknownFields
        )
      }

      // period survives redaction; only the unknown bytes are cleared.
      public override fun redact(value: PeriodConfig): PeriodConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
