/*
 * Defines an immutable proto3 request message that carries a group string, a repeated list of
 * payment types, two string-to-string maps and any unknown fields read off the wire. The
 * constructor hands the companion ADAPTER to AndroidMessage, so binary encoding, decoding and
 * Parcelable support all go through ListSubscriptionReqAdapter. There is no builder; a changed
 * message is made with copy, which calls the constructor again. equals, hashCode and toString all
 * cover the same four fields, and equals and hashCode also cover unknownFields.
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
import enums.PaymentType
import okio.ByteString
import app.util3.AppUtils

/**
 * group is stored as given, but the three collection parameters are not kept directly: each
 * property below holds what immutableCopyOf returns for it. The OMIT_IDENTITY label on tag 1
 * matches the adapter, which leaves group off the wire when it is empty.
 */
class ListSubscriptionReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val group: String = AppUtils.unscramble(""),
    payment_types: List<PaymentType> = emptyList(),
    filter_params: Map<String, String> = emptyMap(),
    ext: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ListSubscriptionReq, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 10,
        adapter = "com.normetra.lib.pbspay.PaymentType#ADAPTER",
        jsonName = "paymentTypes",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * Tag 10 is REPEATED over the PaymentType enum, and decoding appends values in wire order, so
     * duplicates and ordering are both kept.
     */
    val payment_types: List<PaymentType> = immutableCopyOf(AppUtils.unscramble("pnpmyest_eyta"), payment_types)

    @field:WireField(
        tag = 20,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "filterParams",
        schemaIndex = 2,
    )
    /**
     * Tag 20 is a map field with STRING keys and values, matching the filterParamsAdapter built in
     * the adapter class.
     */
    val filter_params: Map<String, String> = immutableCopyOf(AppUtils.unscramble("fratresapml_i"), filter_params)

    @field:WireField(
        tag = 99,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    val ext: Map<String, String> = immutableCopyOf(AppUtils.unscramble("etx"), ext)

    /**
     * Always throws AssertionError, so builder-based code can't be used with this message; derive
     * changed instances with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListSubscriptionReq) return false
        // Unknown fields take part in equality, so two requests with identical known fields but
        // different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (group != other.group) return false
        if (payment_types != other.payment_types) return false
        if (filter_params != other.filter_params) return false
        if (ext != other.ext) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cache inherited from the message base class, and 0 means not yet
        // computed. The value is seeded with the unknownFields hash, and then each field is folded
        // in by multiplying by 37 and adding its hash. For example, a seed of 1 and a group hash
        // of 2 give 39. A message whose real hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + group.hashCode()
            result = result * 37 + payment_types.hashCode()
            result = result * 37 + filter_params.hashCode()
            result = result * 37 + ext.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // group is always printed, through sanitize, while the collections appear only when
        // non-empty, so a default request prints just its group.
        result += """group=${sanitize(group)}"""
        if (payment_types.isNotEmpty()) result += """payment_types=$payment_types"""
        if (filter_params.isNotEmpty()) result += """filter_params=$filter_params"""
        if (ext.isNotEmpty()) result += """ext=$ext"""
        return result.joinToString(prefix = AppUtils.unscramble("Luinisi{cRSobqtpetrs"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    /**
     * Every argument defaults to the current value, and the result is a new instance, so its hash
     * cache starts unset.
     */
    fun copy(
        group: String = this.group,
        payment_types: List<PaymentType> = this.payment_types,
        filter_params: Map<String, String> = this.filter_params,
        ext: Map<String, String> = this.ext,
        unknownFields: ByteString = this.unknownFields,
    ): ListSubscriptionReq = ListSubscriptionReq(group, payment_types, filter_params, ext, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // ADAPTER has to be declared before CREATOR, because CREATOR reads it while the companion
        // initializes.
        @JvmField
        val ADAPTER: ProtoAdapter<ListSubscriptionReq> = ListSubscriptionReqAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ListSubscriptionReq::class,
            Syntax.PROTO_3
        )

        // Parcelling goes through ADAPTER, so a parcel holds the proto encoding of the message.
        @JvmField
        val CREATOR: Parcelable.Creator<ListSubscriptionReq> = AndroidMessage.newCreator(ADAPTER)
    }
}
