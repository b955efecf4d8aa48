/*
 * Holds one proto3 message made of an optional nested RewardResource and an afterRecharge flag,
 * together with its Wire adapter. A null reward and a false flag are left off the wire, and decode
 * restores them as null and false. The forward and reverse encoders write the same bytes, with
 * known fields in tag order and then any preserved unknown fields. Redaction goes down into the
 * nested reward through that type's own adapter.
 */
package app.live.proto2

import app.currency2.RewardResource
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

public class RechargeReward(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.mcommon.RewardPkgItem#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val reward: RewardResource?,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "afterRecharge",
    schemaIndex = 1,
  )
  public val afterRecharge: Boolean,
  unknownFields: ByteString,
) : Message<RechargeReward, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RechargeReward) return false
    if (unknownFields != other.unknownFields) return false
    if (reward != other.reward) return false
    if (afterRecharge != other.afterRecharge) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A missing reward adds 0, so a null reward and a reward whose hash is 0 add the same amount
      // at this step.
      result = result * 37 + (reward?.hashCode() ?: 0)
      result = result * 37 + afterRecharge.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike reward, afterRecharge is always listed, even when false.
    if (reward != null) result += AppUtils.unscramble("rdr=wae") + reward
    result += AppUtils.unscramble("a_afeer=hrecgtr") + afterRecharge
    return result.joinToString(prefix = AppUtils.unscramble("NetmRdsyaaURkererTwsa{rPowo"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  public fun copy(
    reward: RewardResource? = this.reward,
    afterRecharge: Boolean = this.afterRecharge,
    unknownFields: ByteString = this.unknownFields,
  ): RechargeReward = RechargeReward(reward, afterRecharge, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RechargeReward> = object : ProtoAdapter<RechargeReward>(
      FieldEncoding.LENGTH_DELIMITED, 
      RechargeReward::class, 
      AppUtils.unscramble("tge.aieryTeyoi/vUrmweameeoR.s.sorliPsopaacwdlaokNpg.Rpt"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("airi.pplot/eov")
    ) {
      public override fun encodedSize(`value`: RechargeReward): Int {
        var size = value.unknownFields.size
        // The nested adapter's sized-with-tag call counts the tag, the length prefix and the body
        // of the reward, which matches what encodeWithTag writes.
        if (value.reward != null) size += RewardResource.ADAPTER.encodedSizeWithTag(1, value.reward)
        if (value.afterRecharge) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.afterRecharge)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RechargeReward) {
        if (value.reward != null) RewardResource.ADAPTER.encodeWithTag(writer, 1, value.reward)
        if (value.afterRecharge) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.afterRecharge)
        writer.writeBytes(value.unknownFields)
      }

      // Written in reverse, as a reverse writer requires: unknown bytes, then tag 2, then tag 1.
      // This yields tag 1, tag 2, unknown fields in the final output.
      public override fun encode(writer: ReverseProtoWriter, `value`: RechargeReward) {
        writer.writeBytes(value.unknownFields)
        if (value.afterRecharge) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.afterRecharge)
        if (value.reward != null) RewardResource.ADAPTER.encodeWithTag(writer, 1, value.reward)
      }

      public override fun decode(reader: ProtoReader): RechargeReward {
        var reward: RewardResource? = null
        var afterRecharge: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the reward decoded earlier; the two are not merged.
            1 -> reward = RewardResource.ADAPTER.decode(reader)
            2 -> afterRecharge = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RechargeReward(
          reward = reward,
          afterRecharge = afterRecharge,
          unknownFields = unknownFields
        )
      }

      // A null reward stays null, a present reward is replaced by its adapter's redacted form, and
      // unknown bytes are dropped; afterRecharge is kept.
      public override fun redact(`value`: RechargeReward): RechargeReward = value.copy(
        reward = value.reward?.let(RewardResource.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 so serialized forms stay compatible across builds of this class.
    private const val serialVersionUID: Long = 0L
  }
}
