/*
 * Holds a show flag and a deeplink string as an immutable proto3 Wire message that also keeps
 * unrecognised bytes. The companion ADAPTER writes each field only when it differs from its
 * default (false or empty) and reads tags 1 and 2 back in decode. redact drops only the retained
 * unknown bytes and leaves the deeplink visible. Equality, the cached hash and copy cover both
 * fields and unknownFields.
 */
package app.game

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class UserOnlineStatusInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isShow",
        schemaIndex = 0
    )
    val isShow: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val deeplink: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserOnlineStatusInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every call throws AssertionError, so instances must be built through the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserOnlineStatusInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (isShow != other.isShow) return false
        if (deeplink != other.deeplink) return false
        return true
    }

    /**
     * Computed once and stored in the base class. A result of 0 cannot be told apart from "not
     * computed", so it is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + isShow.hashCode()
            result = result * 37 + deeplink.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The deeplink is passed through sanitize while isShow is printed as is. Both appear even at
     * their defaults.
     */
    override fun toString(): String {
        val result: MutableList<String> = ArrayList()
        result += AppUtils.decodeString("ios_h=sw") + isShow
        result += AppUtils.decodeString("die=kelnp") + sanitize(deeplink)
        return result.joinToString(prefix = AppUtils.decodeString("GuuaipSckRekuaLdpnmGr{seRey"), separator = ", ", postfix = "}")
    }

    fun copy(
        isShow: Boolean = this.isShow,
        deeplink: String = this.deeplink,
        unknownFields: ByteString = this.unknownFields
    ): UserOnlineStatusInfo = UserOnlineStatusInfo(isShow, deeplink, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserOnlineStatusInfo> = object :
                ProtoAdapter<UserOnlineStatusInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserOnlineStatusInfo::class, 
            AppUtils.decodeString("tge.aaapcndyoi/meLaeeameuyi.s.SRslieGoprRcmpgkouGpg.kpu"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.decodeString("aari.ppgot/eom")
        ) {
            // A true flag costs 2 bytes: one key byte for tag 1 and one varint byte. A deeplink of
            // 20 ASCII characters costs 1 + 1 + 20 = 22, for a total of 24 plus any unknown bytes.
            override fun encodedSize(value: UserOnlineStatusInfo): Int {
                var size = value.unknownFields.size
                if (value.isShow) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isShow)
                if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deeplink)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserOnlineStatusInfo) {
                if (value.isShow) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isShow)
                if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes are written first and tag 1 last because the reverse writer prepends.
            // The result reads in forward order as tag 1, tag 2, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: UserOnlineStatusInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
                if (value.isShow) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isShow)
            }

            override fun decode(reader: ProtoReader): UserOnlineStatusInfo {
                var isShow = false
                var deeplink = ""
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A repeated tag replaces the earlier value, so the last occurrence wins.
                        // A missing tag leaves the default set above.
                        1 -> isShow = ProtoAdapter.BOOL.decode(reader)
                        2 -> deeplink = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserOnlineStatusInfo(
                    isShow = isShow,
                    deeplink = deeplink,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only unknownFields is cleared. isShow and deeplink are copied unchanged.
            override fun redact(value: UserOnlineStatusInfo): UserOnlineStatusInfo =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
