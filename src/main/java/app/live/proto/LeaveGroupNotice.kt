/*
 * An immutable proto3 message with five scalar fields and one repeated string list, serialized and
 * parsed by the companion ADAPTER. Instances come only from the constructor or copy, because
 * newBuilder always throws. The adapter's encodedSize, both encode methods and decode must agree
 * on tags 1 to 6. Scalars equal to their zero value are left off the wire, and each list element
 * is written under tag 4. Any tag the adapter does not know is kept in unknownFields and written
 * back out after the known fields. equals and hashCode also cover unknownFields, and hashCode
 * caches its result in the base-class field.
 */
package app.live.proto

import app.util3.StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

class LeaveGroupNotice(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "groupId",
        schemaIndex = 0
    )
    val group_id: String = StringDecoder2.unscramble(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val version: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "leaveAnchorUid",
        schemaIndex = 2
    )
    val leave_anchor_uid: String = StringDecoder2.unscramble(""),
    remove_channel_ids: List<String> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 4
    )
    val live_id: String = StringDecoder2.unscramble(""),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "leaveNickname",
        schemaIndex = 5
    )
    val leave_nickname: String = StringDecoder2.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LeaveGroupNotice, Nothing>(
    ADAPTER, unknownFields
) {
    /**
     * REPEATED means each channel id is a separate tag-4 entry on the wire, so an empty list
     * produces no bytes at all.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "removeChannelIds",
        schemaIndex = 3
    )
    /**
     * The constructor parameter of the same name is not a val, so this property can hold it
     * through immutableCopyOf instead of as passed in.
     */
    val remove_channel_ids: List<String> =
        immutableCopyOf(StringDecoder2.unscramble("renioad_lv_hmecesn"), remove_channel_ids)

    /**
     * Always throws, because this message has no builder type (the second type argument is
     * Nothing); new values must come from the constructor or copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * unknownFields is compared first, so two notices with identical known fields but different
     * unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LeaveGroupNotice) return false
        if (unknownFields != other.unknownFields) return false
        if (group_id != other.group_id) return false
        if (version != other.version) return false
        if (leave_anchor_uid != other.leave_anchor_uid) return false
        if (remove_channel_ids != other.remove_channel_ids) return false
        if (live_id != other.live_id) return false
        if (leave_nickname != other.leave_nickname) return false
        return true
    }

    /**
     * The cached value lives in the base-class hashCode field, where 0 means not yet computed, so
     * a message whose combined hash is 0 is recomputed on every call. Each step multiplies by 37
     * and adds the next field's hash, in the same field order as equals.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + group_id.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + leave_anchor_uid.hashCode()
            result = result * 37 + remove_channel_ids.hashCode()
            result = result * 37 + live_id.hashCode()
            result = result * 37 + leave_nickname.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * String fields pass through sanitize, and the list appears only when non-empty. version is
     * appended as is, so a zero version still shows.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        result += StringDecoder2.unscramble("g_o=drpiu") + sanitize(group_id)
        result += StringDecoder2.unscramble("vosri=en") + version
        result += StringDecoder2.unscramble("l_oderec=hviuan_a") + sanitize(leave_anchor_uid)
        if (remove_channel_ids.isNotEmpty()) result += StringDecoder2.unscramble("renimh_on=aelc_esvd") + sanitize(remove_channel_ids)
        result += StringDecoder2.unscramble("liev_=id") + sanitize(live_id)
        result += StringDecoder2.unscramble("l_neien=kevcmaa") + sanitize(leave_nickname)
        return result.joinToString(
            separator = ", ",
            prefix = StringDecoder2.unscramble("JeusfnSN{vsocieyeaLctio"),
            postfix = StringDecoder2.unscramble("}")
        )
    }

    /**
     * Each argument defaults to the current value, and the new instance stores remove_channel_ids
     * through immutableCopyOf again in its property initializer.
     */
    fun copy(
        group_id: String = this.group_id,
        version: Long = this.version,
        leave_anchor_uid: String = this.leave_anchor_uid,
        remove_channel_ids: List<String> = this.remove_channel_ids,
        live_id: String = this.live_id,
        leave_nickname: String = this.leave_nickname,
        unknownFields: ByteString = this.unknownFields
    ): LeaveGroupNotice = LeaveGroupNotice(group_id, version, leave_anchor_uid, remove_channel_ids, live_id, leave_nickname, unknownFields)

    companion object {
        // @JvmField exposes ADAPTER as a static field; the superclass constructor call above
        // receives this same adapter. PROTO_3 syntax is why default-valued scalars are skipped,
        // and no identity value is passed.
        @JvmField
        val ADAPTER: ProtoAdapter<LeaveGroupNotice> = object : ProtoAdapter<LeaveGroupNotice>(
            FieldEncoding.LENGTH_DELIMITED,
            LeaveGroupNotice::class,
            StringDecoder2.unscramble("tge.aioacNyopmhiesfosiJSoei.Lepcuuyontae.ii.lscgpv/"),
            Syntax.PROTO_3,
            null,
            StringDecoder2.unscramble("ao.otr/pntyfoiip")
        ) {
            // Must match encode byte for byte, since the result serves as the length prefix when
            // this message is nested. Example: group_id "ab" costs 1 tag byte + 1 length byte + 2
            // = 4, and version 5 costs 1 tag byte + 1 varint byte = 2. A negative version takes a
            // 10-byte varint, and an empty list adds nothing.
            override fun encodedSize(value: LeaveGroupNotice): Int {
                var size = value.unknownFields.size
                if (value.group_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
                if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.version)
                if (value.leave_anchor_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.leave_anchor_uid)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.remove_channel_ids)
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.live_id)
                if (value.leave_nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.leave_nickname)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: LeaveGroupNotice) {
                // Fields go out in ascending tag order, skipping strings equal to "" and a zero
                // version, and the unknown bytes are appended last.
                if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
                if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
                if (value.leave_anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.leave_anchor_uid)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.remove_channel_ids)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.live_id)
                if (value.leave_nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.leave_nickname)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so this writes unknownFields first
            // and the fields in descending tag order. The resulting bytes come out in the same
            // order as the forward encoder's.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: LeaveGroupNotice) {
                writer.writeBytes(value.unknownFields)
                if (value.leave_nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.leave_nickname)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.live_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.remove_channel_ids)
                if (value.leave_anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.leave_anchor_uid)
                if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
                if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): LeaveGroupNotice {
                // Each field starts at its default and is overwritten as tags arrive. A repeated
                // scalar tag keeps the last value read, while every tag-4 entry appends one
                // element in wire order.
                var group_id: String = StringDecoder2.unscramble("")
                var leave_anchor_uid: String = StringDecoder2.unscramble("")
                val remove_channel_ids = mutableListOf<String>()
                var live_id: String = StringDecoder2.unscramble("")
                var leave_nickname: String = StringDecoder2.unscramble("")
                // beginMessage must come before the loop, and its token is later passed to
                // endMessageAndGetUnknownFields to collect the bytes that readUnknownField kept.
                val token = reader.beginMessage()
                var version: Long = 0L
                while (true) {
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> group_id = ProtoAdapter.STRING.decode(reader)
                        2 -> version = ProtoAdapter.INT64.decode(reader)
                        3 -> leave_anchor_uid = ProtoAdapter.STRING.decode(reader)
                        4 -> remove_channel_ids.add(ProtoAdapter.STRING.decode(reader))
                        5 -> live_id = ProtoAdapter.STRING.decode(reader)
                        6 -> leave_nickname = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list is handed to the constructor, which stores it through
                // immutableCopyOf.
                return LeaveGroupNotice(
                    group_id = group_id,
                    version = version,
                    leave_anchor_uid = leave_anchor_uid,
                    remove_channel_ids = remove_channel_ids,
                    live_id = live_id,
                    leave_nickname = leave_nickname,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field here is marked for redaction, so only unknownFields is cleared.
            override fun redact(value: LeaveGroupNotice): LeaveGroupNotice = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        // A fixed id for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
