/*
 * Defines a proto3 Wire message holding an optional nested gift message, an optional user message,
 * an optional specie message and a claimed-gift count, with a companion adapter that sizes,
 * encodes, decodes and redacts it. Null messages and a zero count are never written. Tags the
 * adapter does not know are kept as unknown fields, so they survive a decode and re-encode.
 * equals, hashCode and toString read the same four fields.
 */
package app.lorvidex

import app.currency2.UserInfo3
import app.gift2.GiftSpecie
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
import java.io.IOException

/**
 * Every property is a val, so a change means building a new instance, for example through copy.
 * The null and 0 defaults are what decode yields for a missing tag, so after a round trip an
 * absent field cannot be told from one set to its default.
 */
class LorviDexClaim(
    @field:WireField(
        tag = 1, adapter = "com.normetra.lib.api.lorvidex.LorviDexInfo#ADAPTER", label =
        WireField.Label.OMIT_IDENTITY, jsonName = "lorviDex", schemaIndex = 0
    )
    val coin_rain: LorviDexGift? = null,
    @field:WireField(
        tag = 2, adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER", label =
        WireField.Label.OMIT_IDENTITY, schemaIndex = 1
    )
    val claimant: UserInfo3? = null,
    @field:WireField(
        tag = 3, adapter = "com.normetra.lib.hiiu.api.gift.GiftSpecieInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY, jsonName = "specieInfo", schemaIndex = 2
    )
    val specie_info: GiftSpecie? = null,
    @field:WireField(
        tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY, jsonName = "claimedGiftCount", schemaIndex = 3
    )
    val claimed_gift_count: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LorviDexClaim, Nothing>(ADAPTER, unknownFields) {

    companion object {

        private const val serialVersionUID: Long = 0L

        /**
         * This single adapter is passed to every instance through the Message constructor.
         * LENGTH_DELIMITED means that, when nested, the message is written as a length prefix
         * followed by its bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LorviDexClaim> =
            object : ProtoAdapter<LorviDexClaim>(
                FieldEncoding.LENGTH_DELIMITED,
                LorviDexClaim::class,
                AppUtils.unscramble("tge.aoitoiipgspnNCneoiiafadlmryl.onnyc.Caia/ipRcoe.imo"),
                Syntax.PROTO_3, null, AppUtils.unscramble("aoari_p/iorp.nintco")
            ) {
                // This must agree byte for byte with both encode overloads, because the length
                // prefix of an enclosing message is taken from it. Each present field adds its key
                // plus its payload, and the unknown-field bytes are counted as they stand.
                override fun encodedSize(value: LorviDexClaim): Int {
                    var size = value.unknownFields.size
                    if (value.coin_rain != null) {
                        size += LorviDexGift.ADAPTER.encodedSizeWithTag(1, value.coin_rain)
                    }
                    if (value.claimant != null) {
                        size += UserInfo3.ADAPTER.encodedSizeWithTag(2, value.claimant)
                    }
                    if (value.specie_info != null) {
                        size += GiftSpecie.ADAPTER.encodedSizeWithTag(3, value.specie_info)
                    }
                    // A count of 5 costs two bytes: one key byte for tag 4 as a varint and one
                    // payload byte. A negative INT32 is sign-extended to a ten-byte varint, so -1
                    // costs eleven.
                    if (value.claimed_gift_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.claimed_gift_count)
                    return size
                }

                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: LorviDexClaim) {
                    if (value.coin_rain != null) {
                        LorviDexGift.ADAPTER.encodeWithTag(writer, 1, value.coin_rain)
                    }
                    if (value.claimant != null) {
                        UserInfo3.ADAPTER.encodeWithTag(writer, 2, value.claimant)
                    }
                    if (value.specie_info != null) {
                        GiftSpecie.ADAPTER.encodeWithTag(writer, 3, value.specie_info)
                    }
                    if (value.claimed_gift_count != 0) {
                        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.claimed_gift_count)
                    }
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the back, so these steps run opposite
                // to the forward encode. The bytes come out the same: fields in ascending tag
                // order, then the unknown bytes.
                @Throws(IOException::class)
                override fun encode(writer: ReverseProtoWriter, value: LorviDexClaim) {
                    writer.writeBytes(value.unknownFields)
                    if (value.claimed_gift_count != 0) {
                        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.claimed_gift_count)
                    }
                    if (value.specie_info != null) {
                        GiftSpecie.ADAPTER.encodeWithTag(writer, 3, value.specie_info)
                    }
                    if (value.claimant != null) {
                        UserInfo3.ADAPTER.encodeWithTag(writer, 2, value.claimant)
                    }
                    if (value.coin_rain != null) {
                        LorviDexGift.ADAPTER.encodeWithTag(writer, 1, value.coin_rain)
                    }
                }

                // A tag that appears twice simply overwrites the earlier value, nested messages
                // included, since each case assigns rather than merges.
                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): LorviDexClaim {
                    var coin_rain: LorviDexGift? = null
                    var claimant: UserInfo3? = null
                    var specie_info: GiftSpecie? = null
                    var claimed_gift_count = 0
                    val token = reader.beginMessage()
                    var nextTag = -1
                    // nextTag returns -1 once this message's bytes are used up. Any unlisted tag
                    // is stored as an unknown field and is not rejected.
                    while ((reader.nextTag().also { nextTag = it }) != -1) {
                        when (nextTag) {
                            1 -> coin_rain = LorviDexGift.ADAPTER.decode(reader)
                            2 -> claimant = UserInfo3.ADAPTER.decode(reader)
                            3 -> specie_info = GiftSpecie.ADAPTER.decode(reader)
                            4 -> claimed_gift_count = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(nextTag)
                        }
                    }
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return LorviDexClaim(
                        coin_rain = coin_rain,
                        claimant = claimant,
                        specie_info = specie_info,
                        claimed_gift_count = claimed_gift_count,
                        unknownFields = unknownFields
                    )
                }

                // The unknown fields are not passed on, so the redacted copy carries the
                // constructor's empty default there.
                override fun redact(value: LorviDexClaim): LorviDexClaim {
                    return LorviDexClaim(
                        coin_rain = value.coin_rain?.let {
                            LorviDexGift.ADAPTER.redact(it)
                        }, claimant = value.claimant?.let {
                            UserInfo3.ADAPTER.redact(it)
                        }, specie_info = value.specie_info?.let {
                            GiftSpecie.ADAPTER.redact(it)
                        }, claimed_gift_count = value.claimed_gift_count
                    )
                }
            }

        // Copies the claim with the given nested messages, keeping its claimed gift count.
        @JvmStatic
        fun copy(
            claim: LorviDexClaim,
            coin_rain: LorviDexGift?,
            claimant: UserInfo3?,
            specie_info: GiftSpecie?,
            unknownFields: ByteString
        ): LorviDexClaim {
            // The unknownFields argument replaces the source's own; pass claim.unknownFields to
            // keep them.
            val claimed_gift_count = claim.claimed_gift_count
            return LorviDexClaim(coin_rain, claimant, specie_info, claimed_gift_count, unknownFields)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LorviDexClaim) return false
        return unknownFields == other.unknownFields &&
                coin_rain == other.coin_rain &&
                claimant == other.claimant &&
                specie_info == other.specie_info &&
                claimed_gift_count == other.claimed_gift_count
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning "not computed", so a
     * claim whose hash is really 0 recomputes on every call. A null message contributes 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (coin_rain?.hashCode() ?: 0)
            result = result * 37 + (claimant?.hashCode() ?: 0)
            result = result * 37 + (specie_info?.hashCode() ?: 0)
            result = result * 37 + claimed_gift_count.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * This message has no builder, so calling this throws. New values come from the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * Null messages are left out, but the count is listed even when it is 0.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (coin_rain != null) result += AppUtils.unscramble("croi_na=in") + coin_rain
        if (claimant != null) result += AppUtils.unscramble("caa=tlmni") + claimant
        if (specie_info != null) result += AppUtils.unscramble("seoi=ice_fpn") + specie_info
        result += AppUtils.unscramble("cefuagoit=ilc_d_tmn") + claimed_gift_count
        return result.joinToString(
            prefix = AppUtils.unscramble("NyRldfaitnmCCiaio{onei"), separator = ", ",
            postfix = AppUtils.unscramble("}")
        )
    }
}
