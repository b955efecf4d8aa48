/*
 * Defines an immutable proto3 page message: a has_more flag at tag 1 and a repeated list of
 * UserInfo2 messages at tag 2. Each list element is sized, encoded and decoded through
 * UserInfo2.ADAPTER. Decode collects elements into a mutable list in the order they arrive, and
 * the constructor then copies that list into the list property. The flag is skipped when false,
 * and an empty list adds no bytes. Redaction also redacts every element through UserInfo2's own
 * adapter.
 */
package app.live.proto2

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * list is a plain constructor parameter, not a property, so that the stored property can be built
 * from a copy of it.
 */
class LiveRoomPage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "hasMore",
        schemaIndex = 0,
    )
    val has_more: Boolean = false,
    list: List<UserInfo2> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveRoomPage, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.live.LiveRoom#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * The list passed in is copied here, so later changes to the caller's list do not reach this
     * message.
     */
    val list: List<UserInfo2> = immutableCopyOf(AppUtils.unscramble("list"), list)

    override fun newBuilder(): Nothing = throw AssertionError(
            AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"),
        )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveRoomPage) return false
        if (unknownFields != other.unknownFields) return false
        if (has_more != other.has_more) return false
        // Lists compare element by element in order, so the same users in a different order make
        // the pages unequal.
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + has_more.hashCode()
            result = result * 37 + list.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("hos=eamr_") + has_more
        // An empty list is left out of the text entirely, while has_more is always shown.
        if (list.isNotEmpty()) result += AppUtils.unscramble("lit=s") + list
        return result.joinToString(
            prefix = AppUtils.unscramble("GigseaqvgLRPmaen{i"),
            separator = AppUtils.unscramble(", "),
            postfix = AppUtils.unscramble("}"),
        )
    }

    fun copy(
        has_more: Boolean = this.has_more,
        list: List<UserInfo2> = this.list,
        unknownFields: ByteString = this.unknownFields,
    ): LiveRoomPage = LiveRoomPage(has_more, list, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveRoomPage> = object : ProtoAdapter<LiveRoomPage>(
            FieldEncoding.LENGTH_DELIMITED,
            LiveRoomPage::class,
            AppUtils.unscramble("tge.aiaviqopmlmPR.ip.esgoeapsvgoiilGy.eL/cegan"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("airi.pplot/eov"),
        ) {
            override fun encodedSize(`value`: LiveRoomPage): Int {
                var size = value.unknownFields.size
                // A true flag costs 2 bytes, one key byte and one value byte; false costs nothing.
                if (value.has_more != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_more)
                // asRepeated writes each element as its own tag-2 record, and an empty list adds
                // 0. For example, two users whose encodings are 3 and 4 bytes long give (1+1+3) +
                // (1+1+4) = 11 bytes.
                size += UserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: LiveRoomPage) {
                if (value.has_more != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_more)
                UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: LiveRoomPage) {
                writer.writeBytes(value.unknownFields)
                // Because ReverseProtoWriter prepends, the list is written before the flag so that
                // the final bytes show the flag first, as the forward encode does.
                UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                if (value.has_more != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_more)
            }

            override fun decode(reader: ProtoReader): LiveRoomPage {
                var has_more: Boolean = false
                val list = mutableListOf<UserInfo2>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> has_more = ProtoAdapter.BOOL.decode(reader)
                        // Each tag-2 record adds one element, so elements keep their wire order
                        // and repeated records add to the list instead of overwriting it.
                        2 -> list.add(UserInfo2.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveRoomPage(
                    has_more = has_more,
                    list = list,
                    unknownFields = unknownFields,
                )
            }

            // Each UserInfo2 is redacted by its own adapter, and this page's unknown bytes are
            // dropped; has_more is kept.
            override fun redact(`value`: LiveRoomPage): LiveRoomPage = value.copy(
                list = value.list.redactElements(UserInfo2.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
