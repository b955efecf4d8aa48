/*
 * Carries a proto3 response made of an optional Page under tag 1, a repeated list of
 * IntimacyDetail under tag 2 and an int64 levelLimit under tag 3, and ADAPTER converts it to and
 * from bytes. Both encoders skip a null page and a levelLimit of 0. Decode starts from those same
 * defaults, so an omitted field reads back as its default. Tags the decoder does not recognize are
 * kept as unknown bytes and written out again after the known fields. New values come from the
 * constructor or copy, because newBuilder always throws.
 */
package app.relation

import app.util3.AppUtils
import com.normetra.lib.scommon.Page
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
import okio.ByteString

class IntimacyResponse(
    @field:WireField(tag = 1, adapter = "com.normetra.lib.scommon.Page#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val page: Page? = null,
    list: List<IntimacyDetail> = emptyList(),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, jsonName = "levelLimit")
    val levelLimit: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IntimacyResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(tag = 2, adapter = "com.normetra.lib.hiiu.api.relation.IntimacyDetail#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
    val list: List<IntimacyDetail> = immutableCopyOf(AppUtils.unscramble("list"), list)

    /**
     * There is no builder type here, so this always throws an AssertionError. Use copy to derive
     * changed instances.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Equality checks the unknown bytes first, then each declared field. Two responses that differ
     * only in unrecognized data are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntimacyResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (list != other.list) return false
        if (levelLimit != other.levelLimit) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field, with 0 meaning not yet computed. It folds u,
        // then page (0 when null), then list, then levelLimit, multiplying by 37 before each
        // addition. A hash that really equals 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + list.hashCode()
            result = result * 37 + levelLimit.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        page?.let { result += AppUtils.unscramble("pae=g") + it }
        if (list.isNotEmpty()) result += AppUtils.unscramble("lit=s") + list
        // levelLimit is always printed, even when it is 0. page appears only when set, and list
        // only when non-empty.
        result += AppUtils.unscramble("l_tl=ievliem") + levelLimit
        return result.joinToString(prefix = AppUtils.unscramble("Lnc{tRtyIpamssii"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    /**
     * The parameters are declared in a different order from the constructor (levelLimit before
     * list), so pass them by name. The body maps them back to the constructor's positional order
     * of page, list, levelLimit.
     */
    fun copy(
        page: Page? = this.page,
        levelLimit: Long = this.levelLimit,
        list: List<IntimacyDetail> = this.list,
        unknownFields: ByteString = this.unknownFields
    ): IntimacyResponse = IntimacyResponse(page, list, levelLimit, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<IntimacyResponse> = object : ProtoAdapter<IntimacyResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            IntimacyResponse::class,
            AppUtils.unscramble("tge.aeosiRelcitimpos.nnsgmaIyprtpo.y/taLicilaop."),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("aeoo/itlprrtipa.on")
        ) {
            // This adds the same fields under the same conditions as encode, so the length prefix
            // matches the bytes written. For example, a levelLimit of 5 costs one tag byte plus
            // one varint byte, while 0 costs nothing.
            override fun encodedSize(`value`: IntimacyResponse): Int {
                var size = value.unknownFields.size
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                size += IntimacyDetail.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)
                if (value.levelLimit != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.levelLimit)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: IntimacyResponse) {
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                IntimacyDetail.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                if (value.levelLimit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.levelLimit)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so fields go in descending tag order with unknown bytes
            // first. The resulting bytes match the forward encode: tags 1, 2, 3, then unknown
            // data.
            override fun encode(writer: ReverseProtoWriter, `value`: IntimacyResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.levelLimit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.levelLimit)
                IntimacyDetail.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            override fun decode(reader: ProtoReader): IntimacyResponse {
                var page: Page? = null
                var levelLimit: Long = 0L
                val list = mutableListOf<IntimacyDetail>()
                val token = reader.beginMessage()
                while (true) {
                    // -1 signals the end of this message. A repeated tag 1 or tag 3 replaces the
                    // value read earlier, so the last occurrence wins, while each tag 2 appends
                    // one element.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> page = Page.ADAPTER.decode(reader)
                        2 -> list.add(IntimacyDetail.ADAPTER.decode(reader))
                        3 -> levelLimit = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IntimacyResponse(
                    page = page,
                    levelLimit = levelLimit,
                    list = list,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Using copy keeps levelLimit unchanged. page and each list element go through their
            // own adapters' redact, and the unknown bytes are dropped.
            override fun redact(`value`: IntimacyResponse): IntimacyResponse = value.copy(
                page = value.page?.let { Page.ADAPTER.redact(it) },
                list = value.list.redactElements(IntimacyDetail.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
