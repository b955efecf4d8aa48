/*
 * Holds a protobuf message with a name, an icon and a string-to-string map of per-locale icons,
 * encoded by LocalizedIconAdapter through the companion ADAPTER. The constructor takes the map as
 * a plain parameter and stores an immutable copy of it. equals, hashCode and toString all cover
 * the three fields, and all but toString also cover the unknown bytes. Instances never change;
 * withUnknownFields builds altered copies.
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
 * Localized icon information.
 */
class LocalizedIcon(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    ) val name: String = "",
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2
    ) val icon: String = "",
    icon_i18n: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LocalizedIcon, Nothing>(ADAPTER, unknownFields) {
    /**
     * The field is declared in the body so the stored value can be the copy below rather than the
     * caller's map. Both key and value adapters are STRING, matching the adapter's
     * string-to-string map under tag 4.
     */
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "iconI18n",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        tag = 4
    )
    val icon_i18n: Map<String, String> = immutableCopyOf(AppUtils.unscramble("iion8c_1n"), icon_i18n)
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LocalizedIcon> = LocalizedIconAdapter(FieldEncoding.LENGTH_DELIMITED, LocalizedIcon::class, Syntax.PROTO_3)
    }

    /**
     * LocalizedIconAdapter.redact uses this to drop unknown bytes while keeping the three fields.
     */
    fun withUnknownFields(unknownFields: ByteString): LocalizedIcon {
        return LocalizedIcon(name, icon, icon_i18n, unknownFields)
    }

    /**
     * Unknown bytes are compared first, so messages with equal fields but different unrecognised
     * data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is LocalizedIcon) {
            return false
        }
        if (unknownFields != other.unknownFields) {
            return false
        }

        if (name != other.name) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        if (icon_i18n != other.icon_i18n) {
            return false
        }
        return true
    }

    /**
     * The hash is cached in the inherited field. A computed value of 0 is recalculated each time,
     * and the cache stays valid because no field can change.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + icon_i18n.hashCode()
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * Both strings go through sanitize. The map is listed only when it has entries, while name and
     * icon always appear.
     */
    override fun toString(): String {
        val res = ArrayList<String>()
        res.add(AppUtils.unscramble("nae=m")+sanitize(name))
        res.add(AppUtils.unscramble("icn=o")+sanitize(icon))
        if (icon_i18n.isNotEmpty()) res.add(AppUtils.unscramble("iic8_n1=on")+icon_i18n)

        return res.joinToString(AppUtils.unscramble(", "),AppUtils.unscramble("GatfT{ig"),AppUtils.unscramble("}"))

    }

}
