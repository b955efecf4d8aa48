/*
 * Holds one spend line as an immutable proto3 message that pairs an ItemType with a coin amount,
 * and UserSpendInfo carries a list of these. The companion ADAPTER reads and writes the two
 * fields, skips ITEM_NONE and 0 coins on output, and carries unknown tags through unknownFields.
 * When decode meets an item number that ItemType lacks, it keeps that number as an unknown field
 * instead of failing.
 */
package app.game.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import app.camera.dispatch.ListJoiner
import app.util3.AppUtils

public class SpendInfo(
    @field:WireField(tag = 1, adapter = "com.normetra.lib.hiiu.api.gamepeacock.Item#ADAPTER", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY)
    public val item: ItemType = ItemType.ITEM_NONE,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY)
    public val coins: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SpendInfo, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * unknownFields takes part in equality, so an unrecognised item number kept there makes two
     * otherwise identical messages differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpendInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (item != other.item) return false
        if (coins != other.coins) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, and a computed value of 0 is recomputed
     * on each call. Fields are mixed with factor 37 in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + item.hashCode()
            result = result * 37 + coins.hashCode()
            hashCode = result
        }
        return result
    }

    override public fun toString(): String {
        val result = ArrayList<String>()
        // item is always listed, even ITEM_NONE, while coins is added through the separator call
        // below.
        result += AppUtils.unscramble("itm=e") + item
        // The last entry is appended while the separator is produced.
        return result.joinToString(prefix = AppUtils.unscramble("SIpfdnn{eo"), separator = ListJoiner.appendSeparated(coins, StringBuilder().append(AppUtils.unscramble("c=onsi")), result, ", "), postfix = AppUtils.unscramble("}"))
    }

    public fun copy(
        item: ItemType = this.item,
        coins: Long = this.coins,
        unknownFields: ByteString = this.unknownFields
    ): SpendInfo = SpendInfo(item, coins, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SpendInfo> = object : ProtoAdapter<SpendInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            SpendInfo::class, 
            AppUtils.unscramble("tge.aaa.dyoi/moeogc.cnepicnlpkpoe.gImfpsaepoS"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aaektgapiprmc/./poeooc")
        ) {
            // ITEM_NONE and 0 coins are proto3 defaults and are omitted. So a message with
            // ITEM_NONE, 0 coins and no unknown bytes has size 0, and setting coins = 5 adds 2
            // bytes.
            override fun encodedSize(`value`: SpendInfo): Int {
                var size = value.unknownFields.size
                if (value.item != ItemType.ITEM_NONE) size += ItemType.ADAPTER.encodedSizeWithTag(1, value.item)
                if (value.coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.coins)
                return size
            }

            // Tags 1 and 2 are written in order, then the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: SpendInfo) {
                if (value.item != ItemType.ITEM_NONE) ItemType.ADAPTER.encodeWithTag(writer, 1, value.item)
                if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.coins)
                writer.writeBytes(value.unknownFields)
            }

            // The order is reversed because ReverseProtoWriter builds its output from the end,
            // which gives the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: SpendInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.coins)
                if (value.item != ItemType.ITEM_NONE) ItemType.ADAPTER.encodeWithTag(writer, 1, value.item)
            }

            // Defaults stand for absent tags. If a tag repeats, its last value wins.
            override fun decode(reader: ProtoReader): SpendInfo {
                var item: ItemType = ItemType.ITEM_NONE
                var coins: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number missing from ItemType throws
                        // EnumConstantNotFoundException. The catch stores the raw number as a
                        // VARINT unknown field, so item keeps its prior value (ITEM_NONE unless an
                        // earlier tag 1 set it), and a later encode still emits the number.
                        1 -> try {
                            item = ItemType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> coins = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SpendInfo(
                    item = item,
                    coins = coins,
                    unknownFields = unknownFields
                )
            }

            // item and coins have no redaction, so they are kept. Only unknownFields is cleared.
            override fun redact(`value`: SpendInfo): SpendInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
