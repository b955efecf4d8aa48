/*
 * Defines a proto3 message holding an enum switch type and a boolean flag, plus the Wire
 * ProtoAdapter that reads and writes it. Bytes flow through ADAPTER.decode into the immutable
 * class, and go back out through encodedSize and either encode overload. Fields equal to their
 * defaults are never written, so encodedSize and both encoders must share the same skip
 * conditions. Unrecognised tags are kept as raw bytes in unknownFields and written back after the
 * known fields.
 */
package app.live.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString
import strings.StringDecoder

class LiveToolboxSwitch(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.live.LiveToolboxSwitchType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val type: LiveToolboxSwitchType = LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val enabled: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveToolboxSwitch, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported: the return type is Nothing and the call always throws
     * AssertionError, so changed instances must come from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveToolboxSwitch) return false
        // Unknown field bytes take part in equality, so two messages with equal known fields but
        // different preserved tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (enabled != other.enabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The cache in super.hashCode treats 0 as not yet computed, so a hash that really works
        // out to 0 is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: with enabled false the result is (unknownFields hash * 37 + type hash) * 37
            // + 1237, the Boolean hash of false; Int overflow simply wraps.
            result = result * 37 + type.hashCode()
            result = result * 37 + enabled.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("tye=p") + type
        result += StringDecoder.decode("eebal=nd") + enabled
        return result.joinToString(prefix = StringDecoder.decode("LoxceohoiTtbvilw{S"), separator = ", ", postfix = "}")
    }

    fun copy(
        type: LiveToolboxSwitchType = this.type,
        enabled: Boolean = this.enabled,
        unknownFields: ByteString = this.unknownFields,
    ): LiveToolboxSwitch = LiveToolboxSwitch(type, enabled, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<LiveToolboxSwitch> = object : ProtoAdapter<LiveToolboxSwitch>(
            FieldEncoding.LENGTH_DELIMITED, 
            LiveToolboxSwitch::class, 
            StringDecoder.decode("tge.aiioShopmlvbt.ip.lcgoeopsvxoiolLy.eT/ceiaw"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("airi.pplot/eov")
        ) {
            override fun encodedSize(value: LiveToolboxSwitch): Int {
                var size = value.unknownFields.size
                // Each term must mirror the condition used by encode, or a length prefix written
                // from this size would not match the bytes actually written.
                if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) size += LiveToolboxSwitchType.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: LiveToolboxSwitch) {
                if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: LiveToolboxSwitch) {
                // The reverse writer fills its buffer from the end, so writing unknown bytes, then
                // tag 2, then tag 1 gives the same final order as the forward encoder: tag 1, tag
                // 2, unknown bytes.
                writer.writeBytes(value.unknownFields)
                if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
                if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): LiveToolboxSwitch {
                var type: LiveToolboxSwitchType = LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE
                var enabled: Boolean = false
                // forEachTag visits every tag and returns the bytes gathered by readUnknownField
                // and addUnknownField; a repeated tag overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            type = LiveToolboxSwitchType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number missing from LiveToolboxSwitchType is kept as a
                            // varint unknown field under tag 1, so it survives a re-encode while
                            // type stays at NONE.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> enabled = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveToolboxSwitch(
                    type = type,
                    enabled = enabled,
                    unknownFields = unknownFields
                )
            }

            // Only the preserved unknown bytes are dropped; type and enabled carry no redaction
            // marks and are kept.
            override fun redact(value: LiveToolboxSwitch): LiveToolboxSwitch = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
