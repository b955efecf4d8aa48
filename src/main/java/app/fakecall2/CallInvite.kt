/*
 * Carries a call invitation as an immutable proto3 message: an optional nested UserInfo2 plus two
 * strings. The Wire companion ADAPTER writes ownerInfo only when it is non-null and each string
 * only when it is not "". Sizing, encoding, decoding and redaction of the nested part are all
 * delegated to UserInfo2.ADAPTER. Tags that decode does not recognise are kept in unknownFields
 * and written back on encode, and equals, hashCode and copy all include them.
 */
package app.fakecall2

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
import app.user2.UserInfo2
import app.util3.AppUtils

class CallInvite(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.common.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ownerInfo",
        schemaIndex = 0
    )
    val ownerInfo: UserInfo2?,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callText",
        schemaIndex = 1
    )
    val callText: String,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "channelId",
        schemaIndex = 2
    )
    val channelId: String,
    unknownFields: ByteString
) : Message<CallInvite, Nothing>(ADAPTER, unknownFields) {
    /**
     * ownerInfo defaults to null, meaning absent, rather than to an empty UserInfo2.
     */
    constructor() : this(null, AppUtils.unscramble(""), AppUtils.unscramble(""), ByteString.EMPTY)

override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallInvite) return false
    if (unknownFields != other.unknownFields) return false
    if (ownerInfo != other.ownerInfo) return false
    if (callText != other.callText) return false
    if (channelId != other.channelId) return false
    return true
}

override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
        result = unknownFields.hashCode()
        // A null ownerInfo contributes 0, so the absent case still hashes. As in AudienceStats, a
        // cached result of 0 is recomputed on each call.
        result = result * 37 + (ownerInfo?.hashCode() ?: 0)
        result = result * 37 + callText.hashCode()
        result = result * 37 + channelId.hashCode()
        hashCode = result
    }
    return result
}

override fun toString(): String {
    val result = mutableListOf<String>()
    // ownerInfo is left out entirely when null, while both strings are always printed after
    // passing through sanitize.
    if (ownerInfo != null) result += """${AppUtils.unscramble("o_=inofwrne")}$ownerInfo"""
    result += """${AppUtils.unscramble("ctax_le=lt")}${sanitize(callText)}"""
    result += """${AppUtils.unscramble("ce=ladihn_n")}${sanitize(channelId)}"""
    return result.joinToString(prefix = AppUtils.unscramble("FasIala{DnCylolpfeik"), separator = ", ", postfix = AppUtils.unscramble("}"))
}

/**
 * copy(channelId = x) reuses the same ownerInfo reference; the nested message is not duplicated.
 */
fun copy(
    ownerInfo: UserInfo2? = this.ownerInfo,
    callText: String = this.callText,
    channelId: String = this.channelId,
    unknownFields: ByteString = this.unknownFields
): CallInvite = CallInvite(ownerInfo, callText, channelId, unknownFields)

// No builder exists for this message.
override fun newBuilder(): Nothing {
    // Always throws, because the builder type is Nothing.
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
}

companion object {
/**
 * Same adapter shape as AudienceStats: length-delimited and proto3, with no identity value, and
 * with the type URL and source path from AppUtils.unscramble.
 */
@JvmField
val ADAPTER: ProtoAdapter<CallInvite> = object : ProtoAdapter<CallInvite>(
    FieldEncoding.LENGTH_DELIMITED,
    CallInvite::class,
    AppUtils.unscramble("tge.aalkllf.ao.aeiIep/easogmcayop.poiCyclllpFsnaikDf"),
    Syntax.PROTO_3,
    null,
    AppUtils.unscramble("aalo/atkpfrcipe.ol")
) {
    override fun encodedSize(value: CallInvite): Int {
        var size = value.unknownFields.size
        // The nested message is sized by UserInfo2.ADAPTER as key, length prefix and body. For
        // example, a 20-byte body under tag 1 costs 1 + 1 + 20 = 22 bytes.
        if (value.ownerInfo != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(1, value.ownerInfo)
        if (value.callText != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.callText)
        if (value.channelId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.channelId)
        return size
    }

    override fun encode(writer: ProtoWriter, value: CallInvite) {
        if (value.ownerInfo != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.ownerInfo)
        if (value.callText != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.callText)
        if (value.channelId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.channelId)
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer runs in the order unknown bytes, then tag 3, tag 2, tag 1. The finished
    // buffer therefore reads 1, 2, 3, unknown, just like the forward encode.
    override fun encode(writer: ReverseProtoWriter, value: CallInvite) {
        writer.writeBytes(value.unknownFields)
        if (value.channelId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.channelId)
        if (value.callText != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.callText)
        if (value.ownerInfo != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.ownerInfo)
    }

    override fun decode(reader: ProtoReader): CallInvite {
        // ownerInfo stays null unless tag 1 appears. A repeated tag 1 replaces the earlier value
        // rather than merging the two.
        var ownerInfo: UserInfo2? = null
        var callText: String = AppUtils.unscramble("")
        var channelId: String = AppUtils.unscramble("")
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> ownerInfo = UserInfo2.ADAPTER.decode(reader)
                2 -> callText = ProtoAdapter.STRING.decode(reader)
                3 -> channelId = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return CallInvite(ownerInfo, callText, channelId, unknownFields)
    }

    // Unlike the strings, the nested ownerInfo goes through UserInfo2.ADAPTER.redact so its own
    // redaction applies too, and a null ownerInfo stays null.
    override fun redact(value: CallInvite): CallInvite = value.copy(
        ownerInfo = value.ownerInfo?.let { UserInfo2.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
    )
}

/**
 * Version number for Java serialization of the message.
 */
private const val serialVersionUID: Long = 0
}
}
