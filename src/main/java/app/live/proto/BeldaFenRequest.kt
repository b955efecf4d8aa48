/*
 * Defines a proto3 request message with a play type, a room call id string and an optional nested
 * param, along with the Wire adapter that sizes, writes, reads and redacts it. Instances are
 * immutable, so a changed value is made with copy. Encoding skips any field still at its proto3
 * default. Tags the decoder does not recognise are kept in unknownFields, so re-encoding writes
 * them back out. encodedSize and both encode overloads must stay in step, covering the same fields
 * under the same conditions.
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

/**
 * Only param is declared inline. playType and roomCallId are plain constructor parameters copied
 * into the annotated properties below. A null param means absent, so it is neither encoded nor
 * printed.
 */
class BeldaFenRequest(
    playType: BeldaFenPlayType = BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE,
    roomCallId: String = Lookups.StringTable.unscramble(""),
    @field:WireField(tag = 3, adapter = "com.normetra.lib.api.hiiu.HandleBeldaFenParmam#ADAPTER", declaredName = "param", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2) val param: BeldaFenParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BeldaFenRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * Tag 1 uses OMIT_IDENTITY, so FUN_GAME_PLAY_TYPE_NONE counts as unset and is never written.
     */
    @field:WireField(tag = 1, adapter = "com.normetra.lib.api.hiiu.BeldaFenPlayType#ADAPTER", jsonName = "playType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val playType: BeldaFenPlayType = playType

    /**
     * Tag 2 is an identity-omitted string, so an empty value is left off the wire and decodes back
     * to the default.
     */
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "roomCallId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val roomCallId: String = roomCallId

    /**
     * This message has no builder, and calling this always throws AssertionError. Use copy to
     * derive a changed instance instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(Lookups.StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BeldaFenRequest) return false
        // Unknown fields take part in equality, so two requests with the same declared fields but
        // different kept unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        return playType == other.playType && roomCallId == other.roomCallId && param == other.param
    }

    override fun hashCode(): Int {
        // Message caches the hash in hashCode, where 0 means not yet computed. A message whose
        // real hash is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, wrapping on Int overflow.
            // With unknown-field hash u and field hashes a, b, c, the result is
            // ((u*37+a)*37+b)*37+c.
            result = result * 37 + playType.hashCode()
            result = result * 37 + roomCallId.hashCode()
            result = result * 37 + (param?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * listOfNotNull drops the param entry when param is null, so only a set sub-message is
     * printed. roomCallId is passed through sanitize.
     */
    override fun toString() = listOfNotNull(
        Lookups.StringTable.unscramble("ptlp_yy=ae") + playType,
        Lookups.StringTable.unscramble("rcim__=lldoao") + sanitize(roomCallId),
        param?.let { Lookups.StringTable.unscramble("p_m=raa") + it }
    ).joinToString(Lookups.StringTable.unscramble(", "), Lookups.StringTable.unscramble("HeasedGu{ueamRnqRFletnl"), Lookups.StringTable.unscramble("}"))

    /**
     * Any argument left out keeps this instance's value, and that includes unknownFields, which
     * carry over unless replaced.
     */
    fun copy(
        playType: BeldaFenPlayType = this.playType,
        roomCallId: String = this.roomCallId,
        param: BeldaFenParam? = this.param,
        unknownFields: ByteString = this.unknownFields
    ) = BeldaFenRequest(playType, roomCallId, param, unknownFields)

    companion object {
        private const val serialVersionUID = 0L

        // This is the shared adapter passed to Message and used by the encoders. It uses
        // LENGTH_DELIMITED because the message is embedded as a length-prefixed run of bytes.
        @JvmField
        val ADAPTER: ProtoAdapter<BeldaFenRequest> = object : ProtoAdapter<BeldaFenRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            BeldaFenRequest::class,
            Lookups.StringTable.unscramble("tge.aiaFmuqopmhnneeosiHGlei.lRpcuayodtae.iR.lsegpu/"),
            Syntax.PROTO_3,
            null,
            Lookups.StringTable.unscramble("aremtp_pitrio/.apovoor")
        ) {
            // This must add exactly what encode writes. Each field is counted only under the same
            // default check, and the raw unknown bytes are added as well.
            override fun encodedSize(value: BeldaFenRequest): Int {
                var size = value.unknownFields.size
                if (value.playType != BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE) size += BeldaFenPlayType.ADAPTER.encodedSizeWithTag(1, value.playType)
                if (value.roomCallId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.roomCallId)
                return if (value.param != null) size + BeldaFenParam.ADAPTER.encodedSizeWithTag(3, value.param) else size
            }

            override fun encode(writer: ProtoWriter, value: BeldaFenRequest) {
                if (value.playType != BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE) BeldaFenPlayType.ADAPTER.encodeWithTag(writer, 1, value.playType)
                if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roomCallId)
                if (value.param != null) BeldaFenParam.ADAPTER.encodeWithTag(writer, 3, value.param)
                // Unknown bytes are written after the declared fields, so data from tags this
                // schema lacks survives a decode and re-encode.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields are written in reverse:
            // unknown bytes first and tag 1 last. The finished bytes come out in the same order as
            // the forward encoder's.
            override fun encode(writer: ReverseProtoWriter, value: BeldaFenRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.param != null) BeldaFenParam.ADAPTER.encodeWithTag(writer, 3, value.param)
                if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roomCallId)
                if (value.playType != BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE) BeldaFenPlayType.ADAPTER.encodeWithTag(writer, 1, value.playType)
            }

            override fun decode(reader: ProtoReader): BeldaFenRequest {
                var playType = BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE
                var roomCallId = Lookups.StringTable.unscramble("")
                var param: BeldaFenParam? = null
                // beginMessage returns a token that endMessageAndGetUnknownFields needs at the
                // end. The loop keeps reading tags until nextTag returns -1 at the end of this
                // message.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Unrecognized enum values are kept as unknown varint fields.
                        1 -> try { playType = BeldaFenPlayType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // If tag 2 appears more than once, each occurrence overwrites the last, so
                        // the final one wins.
                        2 -> roomCallId = ProtoAdapter.STRING.decode(reader)
                        // Each tag 3 replaces param with the newly decoded message rather than
                        // merging it into an earlier one.
                        3 -> param = BeldaFenParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields that never appeared stay at their defaults, which are the same values the
                // encoder omits.
                return BeldaFenRequest(playType, roomCallId, param, reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction runs param through its own adapter's redact and drops the unknown fields.
            // playType and roomCallId are kept unchanged.
            override fun redact(value: BeldaFenRequest) = value.copy(
                param = value.param?.let { BeldaFenParam.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
