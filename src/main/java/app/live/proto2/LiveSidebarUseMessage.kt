/*
 * Holds an immutable proto3 message that pairs a live id with a LiveSidebarUseType value, and
 * converts it to and from the wire format through the companion ADAPTER. Encoding writes the live
 * id when it is non-empty, the use type when it is not LIVE_SIDEBAR_USE_TYPE_NONE, and then any
 * kept unknown bytes. Decoding rebuilds an instance through the constructor. An enum number that
 * LiveSidebarUseType does not define is stored among the unknown fields instead of failing the
 * decode, so re-encoding writes it back out. encodedSize, both encode overloads and decode must
 * agree on tags and skip rules.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class LiveSidebarUseMessage(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "liveId",
                schemaIndex = 0
        )
        val live_id: String = AppUtils.unscramble(""),
        @field:WireField(
                tag = 2,
                adapter = "com.normetra.lib.api.live.LiveSidebarUseType#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "useType",
                schemaIndex = 1
        )
        val use_type: LiveSidebarUseType = LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveSidebarUseMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; derive changed instances with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveSidebarUseMessage) return false
        // Because equality includes the unknown bytes, a message that carried an unrecognised enum
        // number differs from one without it, even though both report use_type as NONE.
        return unknownFields == other.unknownFields &&
                live_id == other.live_id &&
                use_type == other.use_type
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, where 0 means not yet computed. A real hash of 0
        // is simply recomputed each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + live_id.hashCode()
            result = result * 37 + use_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "${AppUtils.unscramble("liev_=id")}${sanitize(live_id)}"
        // use_type prints through the enum's own toString; only live_id goes through sanitize.
        result += "${AppUtils.unscramble("uye=estp_")}$use_type"
        return result.joinToString(prefix = AppUtils.unscramble("NySaRsierfovUeLbhieireftde{s"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    /**
     * Omitted arguments keep their current values, including the unknown bytes, so an unrecognised
     * enum number kept there survives a copy.
     */
    fun copy(
            live_id: String = this.live_id,
            use_type: LiveSidebarUseType = this.use_type,
            unknownFields: ByteString = this.unknownFields
    ): LiveSidebarUseMessage = LiveSidebarUseMessage(live_id, use_type, unknownFields)

    companion object {
        // Exposed as a static field for Java callers; proto3 syntax is what lets default values be
        // left off the wire.
        @JvmField
        val ADAPTER: ProtoAdapter<LiveSidebarUseMessage> = object : ProtoAdapter<LiveSidebarUseMessage>(
                FieldEncoding.LENGTH_DELIMITED,
                LiveSidebarUseMessage::class,
                AppUtils.unscramble("tge.aioLirehopmltvbRygc.iSssl/.eeesedraveppi.NfieyoifUoa"),
                Syntax.PROTO_3,
                null,
                AppUtils.unscramble("airi.pplot/eov")
        ) {
            override fun encodedSize(value: LiveSidebarUseMessage): Int {
                var size = value.unknownFields.size
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.live_id)
                // NONE is the default for this field and costs nothing. Any other constant costs
                // one key byte plus its number as a varint.
                if (value.use_type != LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE) size +=
                        LiveSidebarUseType.ADAPTER.encodedSizeWithTag(2, value.use_type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LiveSidebarUseMessage) {
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                // Tag 1 is written before tag 2, then the unknown bytes, so a kept unrecognised
                // enum number follows the known fields.
                if (value.use_type != LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE) LiveSidebarUseType.ADAPTER.encodeWithTag(
                        writer, 2, value.use_type)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: LiveSidebarUseMessage) {
                // ReverseProtoWriter builds its output from the end, so the steps run in the
                // opposite order to give the same bytes as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.use_type != LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE) LiveSidebarUseType.ADAPTER.encodeWithTag(
                        writer, 2, value.use_type)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            override fun decode(reader: ProtoReader): LiveSidebarUseMessage {
                var liveId: String = AppUtils.unscramble("")
                // Stays NONE when tag 2 is absent or carries only unrecognised numbers.
                var useType: LiveSidebarUseType = LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> liveId = ProtoAdapter.STRING.decode(reader)
                        // An undefined enum number raises EnumConstantNotFoundException. The
                        // handler records that number as a VARINT unknown field under tag 2 and
                        // leaves useType as it was, so the value is kept instead of lost.
                        2 -> try {
                            useType = LiveSidebarUseType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveSidebarUseMessage(
                        live_id = liveId,
                        use_type = useType,
                        unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared, which also discards any unrecognised enum number
            // held there; live_id and use_type are kept.
            override fun redact(value: LiveSidebarUseMessage): LiveSidebarUseMessage = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
