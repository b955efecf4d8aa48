/*
 * Holds an immutable proto3 message that pairs an optional user-info submessage with an optional
 * package-item submessage, with the ProtoAdapter that handles its wire format. The adapter hands
 * each tag's bytes to the nested type's own ADAPTER, so decoding, encoding, sizing and redaction
 * all pass through those types. A null submessage means the field was absent: it is skipped on
 * write, printed as nothing and hashed as 0. Unlike the other messages here, this one has no copy
 * method, so changes are made by building a new instance.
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

class UserPackageInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userInfo",
        schemaIndex = 0
    )
    val userInfo: UserInfo3? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.mcommon.PackageItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "packageItem",
        schemaIndex = 1
    )
    val packageItem: UserDecorations? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserPackageInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported for this message: every call throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(Lookups.StringTable.resolve("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is UserPackageInfo) {
            return false
        }
        // Nested messages are compared with their own equals, and the raw unknown bytes must also
        // match.
        if (unknownFields != other.unknownFields) {
            return false
        }
        if (userInfo != other.userInfo) {
            return false
        }
        if (packageItem != other.packageItem) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            var hash = unknownFields.hashCode()
            // A null submessage adds 0. With unknownFields hashing to 5, userInfo null and
            // packageItem hashing to 4, the result is (5*37+0)*37+4 = 6849.
            hash = hash * 37 + (userInfo?.hashCode() ?: 0)
            hash = hash * 37 + (packageItem?.hashCode() ?: 0)
            result = hash
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out of the printed list entirely, so a message with neither field
        // set prints only the prefix and postfix.
        if (userInfo != null) result += Lookups.StringTable.resolve("uisf_rn=eo") + userInfo
        if (packageItem != null) result += Lookups.StringTable.resolve("pgekta=i_mcea") + packageItem
        return result.joinToString(prefix = Lookups.StringTable.resolve("Mgra{Usseees"), separator = Lookups.StringTable.resolve(", "), postfix = Lookups.StringTable.resolve("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<UserPackageInfo> = object : ProtoAdapter<UserPackageInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserPackageInfo::class, 
            Lookups.StringTable.resolve("tge.aieeyoi/iseosiMsgouUlpa..rcgmes.ppha"), 
            Syntax.PROTO_3, 
            null, 
            Lookups.StringTable.resolve("aoso/mtoprr_ipm.og")
        ) {
            override fun decode(reader: ProtoReader): UserPackageInfo {
                var userInfo: UserInfo3? = null
                var packageItem: UserDecorations? = null
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                  // A repeated tag 1 replaces the earlier userInfo rather than merging with it,
                  // since the branch is a plain assignment.
                  1 -> userInfo = UserInfo3.ADAPTER.decode(reader)
                  2 -> packageItem = UserDecorations.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag) } }
                return UserPackageInfo(userInfo, packageItem, unknownFields)
            }

            override fun encode(writer: ProtoWriter, value: UserPackageInfo) {
                // Presence is decided only by null, so a non-null but empty submessage is still
                // written under its tag.
                if (value.userInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
                if (value.packageItem != null) UserDecorations.ADAPTER.encodeWithTag(writer, 2, value.packageItem)
                writer.writeBytes(value.unknownFields)
            }

            // Each nested size includes its tag and length prefix, which keeps this total equal to
            // what encode writes.
            override fun encodedSize(value: UserPackageInfo): Int {
                var size = value.unknownFields.size
                if (value.userInfo != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(1, value.userInfo)
                if (value.packageItem != null) size += UserDecorations.ADAPTER.encodedSizeWithTag(2, value.packageItem)
                return size
            }

            // The reverse writer builds from the end, so unknown bytes go first and tag 1 last,
            // giving the same layout as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: UserPackageInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.packageItem != null) UserDecorations.ADAPTER.encodeWithTag(writer, 2, value.packageItem)
                if (value.userInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
            }

            // Redaction goes into both submessages through their own adapters' redact, keeps nulls
            // as null, and drops this message's unknown bytes.
            override fun redact(value: UserPackageInfo): UserPackageInfo = UserPackageInfo(
                userInfo = value.userInfo?.let(UserInfo3.ADAPTER::redact), packageItem = value.packageItem?.let(UserDecorations.ADAPTER::redact), unknownFields = ByteString.EMPTY)
        }
    }
}
