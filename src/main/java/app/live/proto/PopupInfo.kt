/*
 * Holds a proto3 message carrying a 64-bit uid, a PopupType enum and an optional nested
 * PopupMessage, plus the raw bytes of unrecognised tags. The companion ADAPTER sizes, encodes,
 * decodes and redacts it, and the class adds value equality, a cached hash and toString. A field
 * equal to its default (uid 0, POPUP_TYPE_NONE or null data) is left out of the output, and decode
 * restores those defaults for missing tags. An enum number that PopupType does not define is kept
 * among the unknown fields instead of failing the decode.
 */
package app.live.proto

import app.protocol.PopupMessage
import app.protocol.PopupType
import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.util.ArrayList

class PopupInfo(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val uid: Long = 0, // int64

    @field:WireField(adapter = "com.normetra.lib.api.popup.PopupType#ADAPTER", jsonName = "popupType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val popupType: PopupType = PopupType.POPUP_TYPE_NONE, // enum

    @field:WireField(adapter = "com.normetra.lib.api.popup.PopupData#ADAPTER", jsonName = "popupData", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    val popupData: PopupMessage? = null, // obj

    unknownFields: ByteString = ByteString.EMPTY

) : Message<PopupInfo, Nothing>(ADAPTER, unknownFields)
{

    /**
     * Builders are not supported, and this always throws AssertionError, so create instances with
     * the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean
    {
        if (other === this) return true
        if (other !is PopupInfo) return false
        // Unknown fields are compared too, so messages that differ only in unread tags are
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (popupType != other.popupType) return false
        if (popupData != other.popupData) return false
        return true
    }

    override fun hashCode(): Int
    {
        // The hash is computed once and cached in the message
        var result = super.hashCode
        // A cached 0 means not yet computed, so a real hash of 0 is rebuilt on every call.
        if (result == 0)
        {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            // popupType is never null, so it is folded in directly, while popupData falls back to
            // 0 when absent.
            result = result * 37 + popupType.hashCode()
            result = result * 37 + (popupData?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String
    {
        val result = ArrayList<String>()
        result += AppUtils.unscramble("uid=") + uid
        // uid and popupType always appear, even at their defaults, while popupData is listed only
        // when set.
        result += AppUtils.unscramble("p_=tpepopyu") + popupType
        if (popupData != null) result += AppUtils.unscramble("p_=dpatopau") + popupData
        return result.joinToString(prefix = AppUtils.unscramble("Nyp{PuiPfhupstoo"), postfix = AppUtils.unscramble("}"), separator = AppUtils.unscramble(", "))
    }

    /**
     * Only popupData and the unknown fields can change, and uid and popupType carry over
     * unchanged.
     */
    fun copy(
        popupData: PopupMessage? = this.popupData,
        unknownFields: ByteString = this.unknownFields
    ): PopupInfo = PopupInfo(uid, popupType, popupData, unknownFields)


    companion object
    {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<PopupInfo> = object : ProtoAdapter<PopupInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            PopupInfo::class,
            AppUtils.unscramble("tge.aioPPpgspufpeamiysoo.p.cNuphh/oiu.loiiyt"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("ao.otr/pntyfoiip")
        )
        {
            override fun encodedSize(value: PopupInfo): Int
            {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                // POPUP_TYPE_NONE is the proto3 default and takes no bytes, while any other value
                // costs its tag byte plus its varint number.
                if (value.popupType != PopupType.POPUP_TYPE_NONE) size += PopupType.ADAPTER.encodedSizeWithTag(2, value.popupType)
                if (value.popupData != null) size += PopupMessage.ADAPTER.encodedSizeWithTag(3, value.popupData)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PopupInfo)
            {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.popupType != PopupType.POPUP_TYPE_NONE) PopupType.ADAPTER.encodeWithTag(writer, 2, value.popupType)
                if (value.popupData != null) PopupMessage.ADAPTER.encodeWithTag(writer, 3, value.popupData)
                writer.writeBytes(value.unknownFields)
            }

            // Writes run last field first because the reverse writer prepends, which yields the
            // same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PopupInfo)
            {
                writer.writeBytes(value.unknownFields)
                if (value.popupData != null) PopupMessage.ADAPTER.encodeWithTag(writer, 3, value.popupData)
                if (value.popupType != PopupType.POPUP_TYPE_NONE) PopupType.ADAPTER.encodeWithTag(writer, 2, value.popupType)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): PopupInfo
            {
                var uid: Long = 0
                var popupType: PopupType = PopupType.POPUP_TYPE_NONE
                var popupData: PopupMessage? = null
                // forEachTag collects the bytes of every tag passed to readUnknownField or
                // addUnknownField, and a repeated tag leaves the last value read.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag)
                    {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        // An unrecognised enum value is kept as an unknown field
                        2 -> try { popupType = PopupType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        3 -> popupData = PopupMessage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }

                return PopupInfo(uid, popupType, popupData, unknownFields)
            }

            // Redaction empties the unknown fields, including any kept enum number, and redacts
            // popupData through its adapter, while uid and popupType stay.
            override fun redact(value: PopupInfo): PopupInfo = value.copy(
                popupData = value.popupData?.let { PopupMessage.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

    }

}
