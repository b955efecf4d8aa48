/*
 * Defines an immutable proto3 response message that holds a repeated list of Subscription
 * messages, a string-keyed map of FreeTrialInfo, a mid string, a string-to-string ext map and any
 * unknown fields. Its companion ADAPTER, a ListSubscriptionRspAdapter, is passed to AndroidMessage
 * at construction and also backs the Parcelable CREATOR. Instances are changed only through copy,
 * which calls the constructor again, so the collections pass through immutableCopyOf once more.
 * Equality, hashing and printing follow schema order: subscriptions, trial_map, mid, then ext.
 */
package com.normetra.lib.pbsubscription

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import app.util3.AppUtils

/**
 * The constructor takes mid first even though it has tag 98 and schemaIndex 2, so positional
 * callers must follow this parameter order rather than tag order.
 */
class ListSubscriptionRsp(
    @field:WireField(
        tag = 98,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val mid: String = AppUtils.unscramble(""),
    subscriptions: List<Subscription> = emptyList(),
    trial_map: Map<String, FreeTrialInfo> = emptyMap(),
    ext: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ListSubscriptionRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.pbsubscription.Subscription#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Tag 1 holds REPEATED Subscription messages, and each element is a whole nested message in
     * its own record.
     */
    val subscriptions: List<Subscription> = immutableCopyOf(AppUtils.unscramble("srosicstpnbiu"), subscriptions)

    @field:WireField(
        tag = 5,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.normetra.lib.pbsubscription.FreeTrialInfo#ADAPTER",
        jsonName = "trialMap",
        schemaIndex = 1,
    )
    /**
     * Tag 5 maps string keys to nested FreeTrialInfo messages, which are decoded and encoded by
     * that type's own adapter.
     */
    val trial_map: Map<String, FreeTrialInfo> = immutableCopyOf(AppUtils.unscramble("t_iparlma"), trial_map)

    @field:WireField(
        tag = 99,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    val ext: Map<String, String> = immutableCopyOf(AppUtils.unscramble("etx"), ext)

    /**
     * Always throws AssertionError, so builder-based code can't be used with this message; use
     * copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListSubscriptionRsp) return false
        // Unknown fields are compared first, so two responses with identical known fields but
        // different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (subscriptions != other.subscriptions) return false
        if (trial_map != other.trial_map) return false
        if (mid != other.mid) return false
        if (ext != other.ext) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the inherited cached hash, where 0 triggers the computation. The hash is seeded
        // with the unknownFields hash, and each field is folded in schema order by multiplying by
        // 37 and adding its hash.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + subscriptions.hashCode()
            result = result * 37 + trial_map.hashCode()
            result = result * 37 + mid.hashCode()
            result = result * 37 + ext.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only mid is always printed, through sanitize; the collections appear only when
        // non-empty.
        if (subscriptions.isNotEmpty()) result += """subscriptions=$subscriptions"""
        if (trial_map.isNotEmpty()) result += """trial_map=$trial_map"""
        result += """mid=${sanitize(mid)}"""
        if (ext.isNotEmpty()) result += """ext=$ext"""
        return result.joinToString(prefix = AppUtils.unscramble("Luinisi{cRSobptpstrs"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    /**
     * These parameters follow schema order, while the constructor call below puts mid first.
     * Because the arguments are passed positionally, reordering either list means updating the
     * other to match.
     */
    fun copy(
        subscriptions: List<Subscription> = this.subscriptions,
        trial_map: Map<String, FreeTrialInfo> = this.trial_map,
        mid: String = this.mid,
        ext: Map<String, String> = this.ext,
        unknownFields: ByteString = this.unknownFields,
    ): ListSubscriptionRsp = ListSubscriptionRsp(mid, subscriptions, trial_map, ext, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // Declared before CREATOR, because CREATOR reads ADAPTER while the companion initializes.
        @JvmField
        val ADAPTER: ProtoAdapter<ListSubscriptionRsp> = ListSubscriptionRspAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ListSubscriptionRsp::class,
            Syntax.PROTO_3
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ListSubscriptionRsp> = AndroidMessage.newCreator(ADAPTER)
    }
}
