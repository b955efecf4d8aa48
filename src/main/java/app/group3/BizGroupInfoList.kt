/*
 * Holds a proto3 message whose only declared field is a repeated list of GroupUserInfo under tag
 * 1, and keeps any bytes it does not recognise as unknownFields. The companion ADAPTER does all
 * the wire work. Its decode reads tags until the end marker, appends one GroupUserInfo for each
 * tag-1 entry and stores every other tag as unknown. Both encode paths write the list and those
 * unknown bytes, so a decode followed by an encode keeps fields this class does not name.
 * encodedSize must count exactly the bytes encode writes, and equals and hashCode both include
 * unknownFields.
 */
package app.group3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import app.util3.AppUtils

class BizGroupInfoList(infos: List<GroupUserInfo> = emptyList(), unknownFields: ByteString = ByteString.EMPTY) : Message<BizGroupInfoList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        adapter = "com.normetra.lib.hiiu.api.chat_group.BizGroupInfo#ADAPTER",
        label = Label.REPEATED,
        schemaIndex = 0,
        tag = 1
    )
    /**
     * The stored value is the result of immutableCopyOf applied to the constructor argument, and
     * getInfos returns this stored value. Entries are encoded and decoded in list order.
     */
    private val infos: List<GroupUserInfo> = immutableCopyOf(AppUtils.unscramble("inosf"), infos)

    fun getInfos(): List<GroupUserInfo> { return infos }

    /**
     * Always throws, so instances come only from the constructor or from the adapter's decode.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BizGroupInfoList) return false
        return (unknownFields == other.unknownFields && infos == other.infos)
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means it has not been computed yet; a mix that
        // happens to come out as 0 is recomputed on each call, which stays correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = 37 * result + infos.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The infos entry is left out when the list is empty, so an empty message prints only the
        // prefix and the suffix.
        if (infos.isNotEmpty()) result += AppUtils.unscramble("i=nosf") + infos
        return result.joinToString(
            AppUtils.unscramble(", "),
            AppUtils.unscramble("BGzpRtBushroeIaocfGin{tp"),
            AppUtils.unscramble("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BizGroupInfoList> =
            object : ProtoAdapter<BizGroupInfoList>(FieldEncoding.LENGTH_DELIMITED, BizGroupInfoList::class,
                AppUtils.unscramble("tge.ahrBGzpRelci_.erfpamaptupg/gcoyictIopanpoGsh.uoit.Bsoo"),
                Syntax.PROTO_3, null, AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")) {
                override fun encodedSize(value: BizGroupInfoList): Int {
                    var size = value.unknownFields.size
                    // For each element, the repeated adapter adds the tag key, the length prefix
                    // and the element's own size, so an empty list adds 0.
                    size += GroupUserInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.infos)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: BizGroupInfoList) {
                    GroupUserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.infos)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end backwards, so the unknown bytes
                // are written first in order to land after the infos, which gives the same byte
                // order as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: BizGroupInfoList) {
                    writer.writeBytes(value.unknownFields)
                    GroupUserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.infos)
                }

                override fun decode(reader: ProtoReader): BizGroupInfoList {
                    val infos = mutableListOf<GroupUserInfo>()
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            // Each tag-1 occurrence is one length-delimited GroupUserInfo, so
                            // entries spread across the input are appended in the order they
                            // arrive.
                            1 -> infos.add(GroupUserInfo.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return BizGroupInfoList(
                        infos = infos,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                                                                                     )
                }

                // Each element is redacted through GroupUserInfo.ADAPTER, and the unknown bytes
                // are dropped.
                override fun redact(value: BizGroupInfoList): BizGroupInfoList = BizGroupInfoList(
                    infos = value.infos.redactElements(GroupUserInfo.ADAPTER),
                    unknownFields = ByteString.EMPTY
                                                                                                                  )
            }
        private const val serialVersionUID = 0L
    }
}
