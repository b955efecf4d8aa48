/*
 * Holds a list of PrivateRoomThemeInfo2 entries as a proto3 Wire message and supplies the adapter
 * that turns it into and out of bytes. decode gathers tag-1 entries into a mutable list, and the
 * constructor passes that list through immutableCopyOf before exposing it. encodedSize and both
 * encode methods walk the same list through the element adapter's repeated form. Tags other than 1
 * are carried along as unknownFields, which also count in equality and hashing.
 */
package app.chat

import app.live.proto.PrivateRoomThemeInfo2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import app.util3.AppUtils
import okio.ByteString

class PrivateRoomThemeList(
    themeInfoList: List<PrivateRoomThemeInfo2>,
    unknownFields: ByteString
) : Message<PrivateRoomThemeList, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(tag = 1, adapter = "com.normetra.lib.api.hiiu.PrivateRoomThemeInfo#ADAPTER", label = WireField.Label.REPEATED, jsonName = "themeInfoList", schemaIndex = 0)
    val themeInfoList: List<PrivateRoomThemeInfo2> = immutableCopyOf(AppUtils.unscramble("t__hnsitoemfiel"), themeInfoList)

    constructor() : this(emptyList(), ByteString.EMPTY)

    /**
     * There is no builder type, since the second type argument of Message is Nothing, so every
     * call to newBuilder throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomThemeList) return false
        if (unknownFields != other.unknownFields) return false
        if (themeInfoList != other.themeInfoList) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose computed value is 0 is recomputed on each call. If unknownFields hashes to 2
     * and the list to 5, the result is 2 * 37 + 5 = 79.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + themeInfoList.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out entirely, so an empty message prints only the prefix and
        // postfix.
        if (themeInfoList.isNotEmpty()) result += AppUtils.unscramble("t__=iimletofsenh") + themeInfoList
        return result.joinToString(separator = AppUtils.unscramble(", "), prefix = AppUtils.unscramble("PtmurRs{oraoeeeRcvoi"), postfix = AppUtils.unscramble("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomThemeList> = object : ProtoAdapter<PrivateRoomThemeList>(
            FieldEncoding.LENGTH_DELIMITED,
            PrivateRoomThemeList::class,
            AppUtils.unscramble("tge.aeciRec.ao.rvouep/ormegmutoop.RoiaycelepPsrsisor"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("aeco/rtsprruipo.oe")
        ) {
            override fun encodedSize(value: PrivateRoomThemeList): Int {
                var size = value.unknownFields.size
                // Each element adds its own tag-1 key, length prefix and body. An empty list adds
                // 0, so a message with no entries and no unknown fields sizes to 0.
                size += PrivateRoomThemeInfo2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.themeInfoList)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PrivateRoomThemeList) {
                PrivateRoomThemeInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.themeInfoList)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first
            // places them after the list in the output, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PrivateRoomThemeList) {
                writer.writeBytes(value.unknownFields)
                PrivateRoomThemeInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.themeInfoList)
            }

            override fun decode(reader: ProtoReader): PrivateRoomThemeList {
                val themeInfoList = mutableListOf<PrivateRoomThemeInfo2>()
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    // Each tag-1 occurrence decodes one element and appends it, so entries keep
                    // wire order even when other tags sit between them.
                    1 -> themeInfoList.add(PrivateRoomThemeInfo2.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                } }
                return PrivateRoomThemeList(
                    themeInfoList = themeInfoList,
                    unknownFields = unknownFields
                )
            }

            // Each entry is redacted with its own adapter, and unknown fields are dropped.
            override fun redact(value: PrivateRoomThemeList): PrivateRoomThemeList = PrivateRoomThemeList(
                themeInfoList = value.themeInfoList.redactElements(PrivateRoomThemeInfo2.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
