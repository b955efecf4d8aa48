/*
 * Holds one invite record as an immutable proto3 message and converts it to and from the protobuf
 * wire format through the companion ADAPTER. Decoding collects each tag into a local variable and
 * builds the message once at the end. Encoding writes a field only when it differs from its
 * default, so defaulted fields take no bytes. Unrecognised tags, and enum numbers that
 * BeldaFenPlayType or BeldaFenPlayStatus cannot map, are kept in unknownFields and written back
 * out, so a decode followed by an encode keeps them.
 */
package app.live.proto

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
import text.StringDecoder

/**
 * Every field has a default, so a message built with no arguments is the all-default value that
 * encodes to zero bytes when unknownFields is empty.
 */
class BeldaFenInvite(
    @field:WireField(tag = 1, adapter = "com.normetra.lib.api.hiiu.BeldaFenPlayType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "playType", schemaIndex = 0)
    val play_type: BeldaFenPlayType = BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "roomCallId", schemaIndex = 1)
    val room_call_id: String = StringDecoder.decode(""),
    @field:WireField(tag = 3, adapter = "com.normetra.lib.api.hiiu.BeldaFenPlayStatus#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val status: BeldaFenPlayStatus = BeldaFenPlayStatus.FUN_GAME_PLAY_STATUS_NONE,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val inviter: Long = 0L,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val invitee: Long = 0L,
    @field:WireField(tag = 6, adapter = "com.normetra.lib.api.hiiu.BeldaFenResult#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val result: MatchResult? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BeldaFenInvite, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws, so there is no builder; derive changed instances with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BeldaFenInvite) return false
        // Retained unknown bytes take part in equality, so two invites with identical known fields
        // but different unknown tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (play_type != other.play_type) return false
        if (room_call_id != other.room_call_id) return false
        if (status != other.status) return false
        if (inviter != other.inviter) return false
        if (invitee != other.invitee) return false
        if (result != other.result) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode slot, with 0 meaning not yet computed. A
     * message whose real hash happens to be 0 is therefore recomputed on every call. Caching is
     * only sound because every field is a val.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + play_type.hashCode()
            result = result * 37 + room_call_id.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + inviter.hashCode()
            result = result * 37 + invitee.hashCode()
            // The local named result shadows the property, so this.result is needed here. A null
            // nested message contributes 0.
            result = result * 37 + (this.result?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ptlp_yy=ae") + play_type
        // Only room_call_id goes through sanitize. The nested result is appended only when it is
        // non-null.
        result += StringDecoder.decode("rcim__=lldoao") + sanitize(room_call_id)
        result += StringDecoder.decode("ssu=att") + status
        result += StringDecoder.decode("ieivt=nr") + inviter
        result += StringDecoder.decode("ieivt=ne") + invitee
        if (this.result != null) result += StringDecoder.decode("rtl=sue") + this.result
        return result.joinToString(prefix = StringDecoder.decode("NyaaltntofeFFtoSismGu{uw"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    /**
     * By default unknownFields is carried over, so a copy re-encodes the same unknown tags as the
     * original.
     */
    fun copy(
        play_type: BeldaFenPlayType = this.play_type,
        room_call_id: String = this.room_call_id,
        status: BeldaFenPlayStatus = this.status,
        inviter: Long = this.inviter,
        invitee: Long = this.invitee,
        result: MatchResult? = this.result,
        unknownFields: ByteString = this.unknownFields,
    ) = BeldaFenInvite(play_type, room_call_id, status, inviter, invitee, result, unknownFields)

    companion object {
        // The adapter is registered as LENGTH_DELIMITED and PROTO_3, so it is used both for
        // top-level messages and for embedding this type inside other messages.
        @JvmField
        val ADAPTER: ProtoAdapter<BeldaFenInvite> = object : ProtoAdapter<BeldaFenInvite>(
            FieldEncoding.LENGTH_DELIMITED, 
            BeldaFenInvite::class, 
            StringDecoder.decode("tge.aioFmto.ao.NuSFep/uytwgm.Gsopiaoinycaltpfsluiieh"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("ao.otr/pntyfoiip")
        ) {
            // The conditions here must mirror encode exactly, because a forward writer uses this
            // size for the length prefix when the message is embedded. For example, inviter = 5
            // adds 2 bytes: 1 byte for the tag-4 varint key and 1 byte for the value. A negative
            // int64 always takes 10 value bytes.
            override fun encodedSize(value: BeldaFenInvite): Int {
                var size = value.unknownFields.size
                if (value.play_type != BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE) size += BeldaFenPlayType.ADAPTER.encodedSizeWithTag(1, value.play_type)
                if (value.room_call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.room_call_id)
                if (value.status != BeldaFenPlayStatus.FUN_GAME_PLAY_STATUS_NONE) size += BeldaFenPlayStatus.ADAPTER.encodedSizeWithTag(3, value.status)
                if (value.inviter != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.inviter)
                if (value.invitee != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.invitee)
                if (value.result != null) size += MatchResult.ADAPTER.encodedSizeWithTag(6, value.result)
                return size
            }

            // The forward writer emits known fields in ascending tag order, then the unknown
            // bytes.
            override fun encode(writer: ProtoWriter, value: BeldaFenInvite) {
                if (value.play_type != BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE) BeldaFenPlayType.ADAPTER.encodeWithTag(writer, 1, value.play_type)
                if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_call_id)
                if (value.status != BeldaFenPlayStatus.FUN_GAME_PLAY_STATUS_NONE) BeldaFenPlayStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
                if (value.inviter != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.inviter)
                if (value.invitee != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.invitee)
                if (value.result != null) MatchResult.ADAPTER.encodeWithTag(writer, 6, value.result)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run backwards,
            // unknown bytes first and tag 1 last. This yields the same byte order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: BeldaFenInvite) {
                writer.writeBytes(value.unknownFields)
                if (value.result != null) MatchResult.ADAPTER.encodeWithTag(writer, 6, value.result)
                if (value.invitee != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.invitee)
                if (value.inviter != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.inviter)
                if (value.status != BeldaFenPlayStatus.FUN_GAME_PLAY_STATUS_NONE) BeldaFenPlayStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
                if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_call_id)
                if (value.play_type != BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE) BeldaFenPlayType.ADAPTER.encodeWithTag(writer, 1, value.play_type)
            }

            // These starting values match the constructor defaults, so any tag absent from the
            // input decodes to its default. If a tag appears more than once, the last occurrence
            // wins.
            override fun decode(reader: ProtoReader): BeldaFenInvite {
                var play_type: BeldaFenPlayType = BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE
                var room_call_id: String = StringDecoder.decode("")
                var status: BeldaFenPlayStatus = BeldaFenPlayStatus.FUN_GAME_PLAY_STATUS_NONE
                var inviter: Long = 0L
                var invitee: Long = 0L
                var result: MatchResult? = null
                // forEachTag returns the bytes of every tag routed to readUnknownField or
                // addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no matching constant leaves play_type at its current
                        // value. The raw number is kept as an unknown varint under tag 1, so
                        // re-encoding reproduces it.
                        1 -> try { play_type = BeldaFenPlayType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        2 -> room_call_id = ProtoAdapter.STRING.decode(reader)
                        3 -> try { status = BeldaFenPlayStatus.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        4 -> inviter = ProtoAdapter.INT64.decode(reader)
                        5 -> invitee = ProtoAdapter.INT64.decode(reader)
                        6 -> result = MatchResult.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BeldaFenInvite(
                    play_type = play_type,
                    room_call_id = room_call_id,
                    status = status,
                    inviter = inviter,
                    invitee = invitee,
                    result = result,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops all unknown bytes and redacts the nested result through its own
            // adapter. The scalar and enum fields are returned unchanged.
            override fun redact(value: BeldaFenInvite): BeldaFenInvite = value.copy(
                result = value.result?.let(MatchResult.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
