/*
 * Defines an immutable proto3 message for the Wire runtime with three fields: a string id, an enum
 * switch type and a boolean flag. The companion ADAPTER does all the serialization work, and the
 * Message base class calls it. encodedSize and both encode overloads skip any field that still
 * holds its identity value. decode rebuilds an instance and keeps any tags it does not recognise
 * in unknownFields, so re-encoding passes them through. Values are never mutated; a changed
 * instance comes from copy.
 */
package app.live.proto2

import app.util3.StringDecoder2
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

class LiveToolboxSwitch3(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "liveId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val live_id: String = StringDecoder2.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.live.LiveToolboxSwitchType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val type: LiveToolboxSwitchType = LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val enable: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveToolboxSwitch3, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported, so this always throws AssertionError; use copy to derive a
     * changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Two messages are equal only if every field matches and their retained unknown bytes match
     * too, so a decoded message carrying extra tags differs from one built locally.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveToolboxSwitch3) return false
        if (unknownFields != other.unknownFields) return false
        if (live_id != other.live_id) return false
        if (type != other.type) return false
        if (enable != other.enable) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode slot, and 0 means "not yet computed". A
     * message whose combined hash really is 0 is therefore recomputed on every call. Fields are
     * folded with a multiplier of 37 in declaration order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + live_id.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + enable.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The string value goes through Wire's sanitize before it is joined into the braces-wrapped,
     * comma-separated output.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "${StringDecoder2.decode("liev_=id")}${sanitize(live_id)}"
        result += "${StringDecoder2.decode("tye=p")}$type"
        result += "${StringDecoder2.decode("eel=abn")}$enable"
        return result.joinToString(
            prefix = StringDecoder2.decode("ShToinetexlyioitwobqvecV{siRrLbEl"),
            separator = ", ",
            postfix = StringDecoder2.decode("}")
        )
    }

    /**
     * Every argument defaults to the current value, so copy(enable = true) keeps live_id, type and
     * the unknown bytes unchanged.
     */
    fun copy(
        live_id: String = this.live_id,
        type: LiveToolboxSwitchType = this.type,
        enable: Boolean = this.enable,
        unknownFields: ByteString = this.unknownFields
    ): LiveToolboxSwitch3 = LiveToolboxSwitch3(live_id, type, enable, unknownFields)

    companion object {
        // LENGTH_DELIMITED is how this message is framed when it is nested in another message. The
        // decoded strings supply the type URL and the source path, and the identity argument is
        // null.
        @JvmField
        val ADAPTER: ProtoAdapter<LiveToolboxSwitch3> = object : ProtoAdapter<LiveToolboxSwitch3>(
            FieldEncoding.LENGTH_DELIMITED, 
            LiveToolboxSwitch3::class, 
            StringDecoder2.decode("tge.aiwLoxbtqopmlivbirplovcosy.s.hoEec.TeopilgeVySn/iieleRita"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("airi.pplot/eov")
        ) {
            // Must add up exactly the bytes encode writes. For example, enable = true costs 2
            // bytes (one key byte for tag 3 and one varint byte). A live_id of "abc" costs 5 bytes
            // (key, length and three characters).
            override fun encodedSize(value: LiveToolboxSwitch3): Int {
                var size = value.unknownFields.size
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
                if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) size += LiveToolboxSwitchType.ADAPTER.encodedSizeWithTag(2, value.type)
                if (value.enable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enable)
                return size
            }

            // Writes fields in ascending tag order and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: LiveToolboxSwitch3) {
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer, 2, value.type)
                if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end. Unknown bytes are written first
            // and tags go from 3 down to 1, so the final output has the same order as the forward
            // encoder.
            override fun encode(writer: ReverseProtoWriter, value: LiveToolboxSwitch3) {
                writer.writeBytes(value.unknownFields)
                if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable)
                if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer, 2, value.type)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            // Fields a stream does not carry keep these starting values. If a tag repeats, the
            // last occurrence wins because each read simply reassigns.
            override fun decode(reader: ProtoReader): LiveToolboxSwitch3 {
                var live_id = StringDecoder2.decode("")
                var type = LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE
                var enable = false
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        1 -> live_id = ProtoAdapter.STRING.decode(reader)
                        // An enum number unknown to LiveToolboxSwitchType leaves type at NONE. The
                        // raw number is stored as an unknown varint field, so re-encoding still
                        // emits it.
                        2 -> try {
                            type = LiveToolboxSwitchType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> enable = ProtoAdapter.BOOL.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields returns the bytes collected by readUnknownField
                // for tags other than 1 to 3.
                return LiveToolboxSwitch3(live_id, type, enable, reader.endMessageAndGetUnknownFields(token))
            }

            // No field is marked redacted, so redaction only drops the unknown bytes and keeps all
            // three values.
            override fun redact(value: LiveToolboxSwitch3): LiveToolboxSwitch3 = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Message instances are Java-serializable, and this pins the stream version.
        private const val serialVersionUID: Long = 0L
    }
}
