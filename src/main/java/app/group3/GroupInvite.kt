/*
 * Carries a proto3 message with a string name under tag 1 and a packed list of int64 invitee_uids
 * under tag 2, plus unknownFields for tags it does not declare. The companion ADAPTER converts it
 * to and from bytes. An empty name is skipped on output and comes back as the default on input,
 * while the uid list is written as one length-delimited packed block. equals, hashCode and
 * toString all cover both fields. copyWithUnknownFields serves redact by rebuilding the message
 * around different unknown bytes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import app.util3.AppUtils

class GroupInvite(
    @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING", label = Label.OMIT_IDENTITY, schemaIndex
    = 0, tag = 1
) val name: String=AppUtils.unscramble(""), invitee_uids: List<Long> = emptyList(), unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupInvite, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "inviteeUids",
        label = Label.PACKED,
        schemaIndex = 1,
        tag = 2
    )
    /**
     * The constructor list passes through immutableCopyOf before it is stored; getInviteeUids
     * returns this stored value, and the adapter methods read the field directly.
     */
    private val invitee_uids: List<Long> = immutableCopyOf(AppUtils.unscramble("iedts_iveinu"), invitee_uids)

    fun getInviteeUids(): List<Long> = invitee_uids
    /**
     * Always throws, so there is no builder path to a GroupInvite.
     */
    override fun newBuilder(): Nothing
    { throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a")) }
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupInvite) return false
        return (unknownFields == other.unknownFields && name == other.name && invitee_uids == other.invitee_uids)
    }
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The hash is cached in super.hashCode once it is non-zero. The mix order is
            // unknownFields, name, invitee_uids, and changing that order changes every hash but
            // not equality.
            run { result = 37 * result + name.hashCode() }
            result = 37 * result + invitee_uids.hashCode()
            super.hashCode = result
        }
        return result
    }
    override fun toString(): String {
        val result = mutableListOf<String>()
        // name is always included after passing through sanitize, while invitee_uids is added only
        // when it is non-empty.
        result += AppUtils.unscramble("nae=m") + sanitize(name)
        if (invitee_uids.isNotEmpty()) result += AppUtils.unscramble("iediit=u_sven") + invitee_uids
        return result.joinToString(
            AppUtils.unscramble(", "),
            AppUtils.unscramble("CeprrqG{utaoeeR"),
            AppUtils.unscramble("}")
        )
    }
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GroupInvite> = object : ProtoAdapter<GroupInvite>(
                    FieldEncoding.LENGTH_DELIMITED, GroupInvite::class,
                AppUtils.unscramble("tge.ahrCeppgsptptR.p/_roei.uroogGoieycucamq.oeaal"), Syntax.PROTO_3,
            null, AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")) {

            override fun encodedSize(value: GroupInvite): Int {
                var size = value.unknownFields.size
                // For example, name "ab" costs 4 bytes: the tag key, a length byte of 2 and two
                // UTF-8 bytes. An empty name costs nothing.
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                // The packed form has one tag key for field 2 and one length prefix, followed by
                // the varints back to back, so [1, 2] costs 4 bytes.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.invitee_uids)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GroupInvite) {
                if (value.name != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.invitee_uids)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front as unknown bytes, then tag 2, then tag 1, so the finished
            // buffer reads tag 1, tag 2 and the unknown bytes, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GroupInvite) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.invitee_uids)
                if (value.name != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            override fun decode(reader: ProtoReader): GroupInvite {
                var name: String = AppUtils.unscramble("")
                // Stays null until tag 2 is seen, so a message without uids allocates no list;
                // orEmpty below turns null into an empty list.
                var invitee_uids: MutableList<Long>? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A repeated tag 1 overwrites name, so the last one read wins.
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> {
                            if (invitee_uids == null) {
                                // The list grows as elements are read.
                                invitee_uids = ArrayList()
                            }
                            // Each INT64 decode appends one uid, so several tag-2 entries in the
                            // input accumulate rather than replace each other.
                            invitee_uids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GroupInvite(
                    name = name,
                    invitee_uids = invitee_uids.orEmpty(),
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only unknownFields is cleared, while name and invitee_uids are carried over
            // unchanged.
            override fun redact(value: GroupInvite): GroupInvite = copyWithUnknownFields(value, ByteString.EMPTY)
        }

        @JvmStatic
        fun copyWithUnknownFields(value: GroupInvite, unknownFields: ByteString): GroupInvite =
            GroupInvite(value.name, value.invitee_uids, unknownFields)

        private const val serialVersionUID = 0L
    }
}
