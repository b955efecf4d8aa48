/*
 * Pairs a single string name with a string-to-string map and relies on NamedStringMapAdapter to
 * convert it to and from protobuf bytes. The constructor takes the map as rawNames and exposes it
 * as names after passing it through immutableCopyOf. Equality, hashing and copy all cover both
 * fields and the retained unknown bytes.
 */
package app.gift4

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * rawNames is only a constructor input, and readers of the message see names.
 */
class NamedStringMap(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val name: String = AppUtils.unscramble(""),
    rawNames: Map<String, String> = emptyMap(),
    unknownFields: ByteString =
        ByteString.EMPTY,
) : Message<NamedStringMap, Nothing>(ADAPTER, unknownFields) {
    /**
     * The map field has no OMIT_IDENTITY label, and its entries are handled by the adapter's map
     * adapter.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    /**
     * Wire's immutableCopyOf produces a read-only copy, so later changes to the caller's map don't
     * reach the message.
     */
    val names: Map<String, String> = immutableCopyOf(AppUtils.unscramble("naesm"), rawNames)

    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NamedStringMap) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (names != other.names) return false
        return true
    }

    /**
     * The hash is cached with 0 meaning not computed yet, and the map's own hash is combined after
     * the name.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + names.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * sanitize is applied to the name before it is printed, and names appears only when the map is
     * non-empty.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("nae=m") + sanitize(name)
        if (names.isNotEmpty()) result += AppUtils.unscramble("n=aesm") + names
        return result.joinToString(AppUtils.unscramble(", "), AppUtils.unscramble("Gaf{eiNmt"), AppUtils.unscramble("}"))
    }

    /**
     * The map given here goes back in as rawNames, so it is copied again into a read-only map.
     */
    fun copy(
        name: String = this.name,
        names: Map<String, String> = this.names,
        unknownFields: ByteString = this.unknownFields,
    ): NamedStringMap =
        NamedStringMap(
            name,
            names,
            unknownFields,
            )

    companion object {
        // The adapter lives in its own class, which is handed the encoding, class and syntax.
        @JvmField
        val ADAPTER: ProtoAdapter<NamedStringMap> = NamedStringMapAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            NamedStringMap::class,
            Syntax.PROTO_3,
        )
        private const val serialVersionUID: Long = 0L
    }
}
