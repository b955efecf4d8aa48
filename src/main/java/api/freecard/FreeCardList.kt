/*
 * Wraps a repeated list of FreeCardDetail entries as a proto3 message under tag 1, with ADAPTER
 * doing the wire conversion. Each entry is written as its own length-delimited field, so decoding
 * appends one FreeCardDetail per tag 1 occurrence, in arrival order. Unknown tags are kept and
 * written back after the list. Equality covers the list and the unknown bytes, and the hash is
 * cached after first use.
 */
package api.freecard

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class FreeCardList(
    list: List<FreeCardDetail> = listOf(),
    unknown: ByteString = ByteString.EMPTY
) :
    com.squareup.wire.Message<FreeCardList, Nothing>(ADAPTER, unknown) {
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.freecard.FreeCardDetail#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Kept as an unmodifiable copy of the list given, so the list that decode fills cannot change
     * the message later.
     */
    val list: List<FreeCardDetail> = immutableCopyOf(AppUtils.unscramble("list"), list)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FreeCardList> = object : ProtoAdapter<FreeCardList>(
            FieldEncoding.LENGTH_DELIMITED,
            FreeCardList::class,
            AppUtils.unscramble("tge.aieeoIs.ao.GVaoep/ukrpgm.dfopFdoiiyceltpasRniiCh"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("arari_p/rocp.eedtfo")
        ) {
            override fun encodedSize(value: FreeCardList): Int {
                var size = value.unknownFields.size
                // Each entry costs a key byte, a length prefix and its body. One entry with every
                // field at its default and no unknown fields adds 2 bytes (key 10, length 0), and
                // an empty list adds none.
                size += FreeCardDetail.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FreeCardList) {
                FreeCardDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes are written first because the reverse writer prepends, which leaves
            // them after the list in the final output.
            override fun encode(writer: ReverseProtoWriter, value: FreeCardList) {
                writer.writeBytes(value.unknownFields)
                FreeCardDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
            }

            override fun decode(reader: ProtoReader): FreeCardList {
                val list = mutableListOf<FreeCardDetail>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // FreeCardDetail.ADAPTER.decode reads only the length-delimited body of
                        // this occurrence, so the nested fields don't reach this loop.
                        1 -> list.add(FreeCardDetail.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }

                return FreeCardList(list = list, unknown = reader.endMessageAndGetUnknownFields(token))
            }

            // Redacts each entry through FreeCardDetail.ADAPTER and drops this message's unknown
            // fields.
            override fun redact(value: FreeCardList): FreeCardList =
                FreeCardList(
                    list = value.list.redactElements(FreeCardDetail.ADAPTER),
                    unknown = ByteString.EMPTY
                )
        }
        private const val serialVersionUID: Long = 0L
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FreeCardList) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        return true
    }

    /**
     * Same caching as the other messages: 0 in the inherited field means not yet computed, and the
     * hash chains the unknown bytes and then the list with a multiplier of 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list.hashCode()
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out of the text entirely.
        if (list.isNotEmpty()) result += AppUtils.unscramble("lit=s") + list
        return result.joinToString(
            prefix = AppUtils.unscramble("GkedRtirsaCoeIeaFfodn{Vp"),
            separator = AppUtils.unscramble(", "),
            postfix = AppUtils.unscramble("}")
        )
    }


}
