/*
 * UserPackageInfo2 is a Wire proto3 message that pairs a UserInfo3 under tag 1 with a
 * UserDecorations under tag 2, both as nested messages. A null field means the field is absent: it
 * is skipped when sizing, encoding and printing, and it stays null when its tag is missing on
 * decode. The companion ADAPTER delegates each nested field to that type's own ADAPTER, including
 * redaction.
 */
package app.live.proto

import app.currency2.UserDecorations
import app.currency2.UserInfo3
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Only null counts as "not set" here. A non-null nested message is written even if all of its own
 * fields are defaults.
 */
class UserPackageInfo2(
    @field:WireField(
        tag = 1,
        adapter ="com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userInfo",
    )
    public val userInfo: UserInfo3? = null,
    @field:WireField(
        tag = 2,
        adapter ="com.normetra.lib.api.mcommon.PackageItem#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "packageItem",
    )
    public val packageItem: UserDecorations? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserPackageInfo2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, and is hidden from Kotlin callers. Build instances with the constructor.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError(Lookups.StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Nested messages are compared through their own equals, after the unknown bytes are checked.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserPackageInfo2) return false
        if (unknownFields != other.unknownFields) return false
        if (userInfo != other.userInfo) return false
        if (packageItem != other.packageItem) return false
        return true
    }

    /**
     * The hash is cached in the inherited field, and 0 means "recompute". A null nested field
     * contributes 0. For example, with unknown hash 5, a null userInfo and a packageItem hash of
     * 3, the result is (5*37+0)*37+3 = 6848.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (userInfo?.hashCode() ?: 0)
            result = result * 37 + (packageItem?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out entirely, so an empty message prints only the prefix and postfix.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (userInfo != null) result += """${Lookups.StringTable.unscramble("uisf_rn=eo")}$userInfo"""
        if (packageItem != null) result += """${Lookups.StringTable.unscramble("pgekta=i_mcea")}$packageItem"""
        return result.joinToString(
            prefix = Lookups.StringTable.unscramble("PtmIrRe{onareosUfvoi"),
            separator = Lookups.StringTable.unscramble(", "),
            postfix = Lookups.StringTable.unscramble("}")
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<UserPackageInfo2> = object :
            ProtoAdapter<UserPackageInfo2>(
            FieldEncoding.LENGTH_DELIMITED,
            UserPackageInfo2::class,
            Lookups.StringTable.unscramble("tge.aireUnelci.tsoos.iofgmuoyphRpovI/maairPieop."),
            Syntax.PROTO_3,
            null,
            Lookups.StringTable.unscramble("aremtp_pitrio/.apovoor")
        ) {

            // Each nested size includes the tag and the length prefix that the nested adapter
            // computes. This keeps the result consistent with encode.
            public override fun encodedSize(`value`: UserPackageInfo2): Int {
                var size = value.unknownFields.size
                if (value.userInfo != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(1,
                    value.userInfo)
                if (value.packageItem != null) size +=
                    UserDecorations.ADAPTER.encodedSizeWithTag(2, value.packageItem)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: UserPackageInfo2): Unit {
                if (value.userInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 1,
                    value.userInfo)
                if (value.packageItem != null) UserDecorations.ADAPTER.encodeWithTag(writer, 2,
                    value.packageItem)
                writer.writeBytes(value.unknownFields)
            }

            // The fields run in reverse tag order, with the unknown bytes written first, so that
            // the reverse writer's output matches the forward layout.
            public override fun encode(writer: ReverseProtoWriter, `value`: UserPackageInfo2): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.packageItem != null) UserDecorations.ADAPTER.encodeWithTag(writer, 2,
                    value.packageItem)
                if (value.userInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 1,
                    value.userInfo)
            }

            // When a tag repeats, the later nested message replaces the earlier one. Unrecognised
            // tags are kept as unknown bytes.
            public override fun decode(reader: ProtoReader): UserPackageInfo2 {
                var userInfo: UserInfo3? = null
                var packageItem: UserDecorations? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> userInfo = UserInfo3.ADAPTER.decode(reader)
                        2 -> packageItem = UserDecorations.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserPackageInfo2(
                    userInfo = userInfo,
                    packageItem = packageItem,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into each present nested message through that type's adapter, and
            // clears the unknown bytes at this level. Null fields stay null.
            public override fun redact(`value`: UserPackageInfo2): UserPackageInfo2 =
                UserPackageInfo2(
                userInfo = value.userInfo?.let(UserInfo3.ADAPTER::redact),
                packageItem = value.packageItem?.let(UserDecorations.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
