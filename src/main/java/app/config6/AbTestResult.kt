/*
 * Holds a proto3 message with two string-keyed maps, one with AbTestGroup values and one with
 * string values, plus any unread field bytes kept as unknownFields. Both maps are copied into
 * immutable maps at construction, so later changes to the caller's maps do not reach the message.
 * Serialization goes through ADAPTER, an AbTestResultAdapter, while equals, hashCode and copy all
 * cover the two maps together with unknownFields.
 */
package app.config6

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class AbTestResult(
    result: Map<String, AbTestGroup> = emptyMap(),
    group_names: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AbTestResult, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.appfeature.AbTestGroup#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    /**
     * The leading string argument only names the field in the error that immutableCopyOf raises
     * when a null key or value arrives from a Java caller.
     */
    val result: Map<String, AbTestGroup> = immutableCopyOf(AppUtils.decodeString("rteuls"), result)

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "groupNames",
        schemaIndex = 1,
    )
    val group_names: Map<String, String> = immutableCopyOf(AppUtils.decodeString("g_snoemrpau"), group_names)

    /**
     * Messages of this type have no builder, so newBuilder always throws AssertionError; use copy
     * to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"),
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AbTestResult) return false
        // unknownFields count toward equality, so two messages with the same maps but different
        // unread bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (group_names != other.group_names) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that really comes out as 0 is recomputed on every call.
        var result32 = super.hashCode
        if (result32 == 0) {
            result32 = unknownFields.hashCode()
            result32 = result32 * 37 + result.hashCode()
            result32 = result32 * 37 + group_names.hashCode()
            super.hashCode = result32
        }
        return result32
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty maps are left out, so a message with both maps empty prints only the prefix and
        // postfix.
        if (this.result.isNotEmpty()) result += AppUtils.decodeString("rtl=sue") + this.result
        if (group_names.isNotEmpty()) result += AppUtils.decodeString("g_sp=auonerm") + group_names
        return result.joinToString(
            prefix = AppUtils.decodeString("AtbsseR{Tp"),
            separator = AppUtils.decodeString(", "),
            postfix = AppUtils.decodeString("}"),
        )
    }

    fun copy(
        result: Map<String, AbTestGroup> = this.result,
        group_names: Map<String, String> = this.group_names,
        unknownFields: ByteString = this.unknownFields,
    ): AbTestResult = AbTestResult(result, group_names, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AbTestResult> = AbTestResultAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            AbTestResult::class,
            Syntax.PROTO_3,
        )

        private const val serialVersionUID: Long = 0L
    }
}
