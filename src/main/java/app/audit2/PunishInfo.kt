/*
 * Holds three proto3 string fields as an immutable message on the Wire runtime. ADAPTER.decode
 * sets each string from its tag and collects other tags as unknown bytes. Encoding writes only the
 * strings that differ from the empty literal, then the unknown bytes. copy derives changed
 * instances and is what redact uses, so redaction keeps the strings and removes only the unknown
 * fields.
 */
package app.audit2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import app.util3.AppUtils

class PunishInfo(

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING",schemaIndex = 0, tag = 1, label = WireField.Label.OMIT_IDENTITY)
    val reason: String = AppUtils.unscramble(""),
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING",schemaIndex = 1, tag = 2, jsonName = "showReason", label = WireField.Label.OMIT_IDENTITY)
    val show_reason: String = AppUtils.unscramble(""),
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING",schemaIndex = 2, tag = 3, jsonName = "punishType", label = WireField.Label.OMIT_IDENTITY)
    val punish_type: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY,

    ) : Message<PunishInfo, Nothing>(ADAPTER, unknownFields) {


    public override fun newBuilder(): Nothing {
        // Always throws, because the builder type is Nothing; use copy instead.
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PunishInfo) return false
        // Equality also requires identical unknown bytes, so a decoded message with extra tags
        // differs from one built with the same three strings.
        if (unknownFields != other.unknownFields) return false
        if (reason != other.reason) return false
        if (show_reason != other.show_reason) return false
        if (punish_type != other.punish_type) return false
        return true
    }

    public override fun hashCode(): Int {
        // Cached as in the other messages: 0 means not yet computed, and the three string hashes
        // are folded after the unknown-field hash with multiplier 37.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + reason.hashCode()
            result = result * 37 + show_reason.hashCode()
            result = result * 37 + punish_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String?>()
        // Values pass through Wire's sanitize before joining, and every field prints whether empty
        // or not.
        result += (AppUtils.unscramble("rno=ase") + sanitize(reason))
        result += (AppUtils.unscramble("srn_=awoeohs") + sanitize(show_reason))
        result += (AppUtils.unscramble("phes=tin_puy") + sanitize(punish_type))
        return result.joinToString(prefix = AppUtils.unscramble("ARnt{aideous"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    fun copy(
        reason: String = this.reason,
        show_reason: String = this.show_reason,
        punish_type: String = this.punish_type,
        unknownFields: ByteString = this.unknownFields,
    ): PunishInfo = PunishInfo(reason, show_reason, punish_type, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<PunishInfo> = object : ProtoAdapter<PunishInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                PunishInfo::class,
                 AppUtils.unscramble("tge.adARnopmauaea/itpiidysmsln.po.geioo.c"),
                PROTO_3,
                null,
                AppUtils.unscramble("adppitmo.a/noir")
            ) {
            override fun encodedSize(value: PunishInfo): Int {
                var size = value.unknownFields.size
                // Each string is counted under the same condition both encode methods use to write
                // it; for example, reason = "ok" adds one tag byte, one length byte and two UTF-8
                // bytes, 4 in total.
                if (value.reason != "")
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reason)
                if (value.show_reason != "")
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.show_reason)
                if (value.punish_type != "")
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.punish_type)
                return size
            }

            // Fields are written in tag order, with unknown bytes last.
            override fun encode(writer: ProtoWriter, value: PunishInfo) {
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reason)
                if (value.show_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.show_reason)
                if (value.punish_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.punish_type)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PunishInfo) {
                // The reverse writer prepends, so unknown bytes and then fields 3, 2, 1 are
                // written here to give output ordered 1, 2, 3, unknown, like the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.punish_type != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.punish_type)
                if (value.show_reason != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.show_reason)
                if (value.reason != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reason)
            }

            override fun decode(reader: ProtoReader): PunishInfo {
                // Strings missing from the input keep these initial values.
                var reason: String = AppUtils.unscramble("")
                var showReason: String = AppUtils.unscramble("")
                var punishType: String = AppUtils.unscramble("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Assignment replaces any earlier value, so if a tag repeats, the last
                        // string read is kept.
                        1 -> reason = ProtoAdapter.STRING.decode(reader)
                        2 -> showReason = ProtoAdapter.STRING.decode(reader)
                        3 -> punishType = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PunishInfo(
                    reason = reason,
                    show_reason = showReason,
                    punish_type = punishType,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked as redacted, so only the unknown bytes are removed.
            override fun redact(value: PunishInfo): PunishInfo = value.copy(

                unknownFields = ByteString.EMPTY
            )
        }
    }
}
