/*
 * Holds a proto3 message of three text fields and the Wire ProtoAdapter that converts it to and
 * from bytes. Each field is written only when it is not the empty string, in tag order 1 to 3,
 * followed by any unknown-field bytes captured during decoding, so data this class does not model
 * is passed through unchanged. Decoding reads tags until the message ends, keeps the last value
 * seen for each known tag and collects everything else as unknown bytes. Equality, the cached hash
 * and toString all read the same three fields plus those bytes.
 */
package app.config6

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
import strings.StringDecoder

class LogEvent(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val scope: String = StringDecoder.decode(""),
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val scene: String = StringDecoder.decode(""),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val msg: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogEvent, Nothing>(ADAPTER, unknownFields) {

    /**
     * Throws unconditionally; there is no builder, and modified instances come from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LogEvent) return false
        // Retained unknown bytes count toward equality, so messages decoded from inputs with
        // different extra fields compare unequal even when scope, scene and msg match.
        if (unknownFields != other.unknownFields) return false
        if (scope != other.scope) return false
        if (scene != other.scene) return false
        if (msg != other.msg) return false
        return true
    }

    override fun hashCode(): Int {
        // The value is cached in the inherited hashCode field; 0 marks "not computed", so a real
        // hash of 0 is recomputed each time. Fields are folded in a fixed order with multiplier
        // 37, so reordering the lines changes every hash.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scope.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + msg.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each text field goes through Wire's sanitize before the parts are joined.
        result += StringDecoder.decode("s=cpeo") + sanitize(scope)
        result += StringDecoder.decode("s=cnee") + sanitize(scene)
        result += StringDecoder.decode("msg=") + sanitize(msg)
        return result.joinToString(prefix = StringDecoder.decode("ANyltqo{fmrieaR"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /**
     * Any argument left out keeps this instance's value, including the unknown bytes.
     */
    fun copy(
        scope: String = this.scope,
        scene: String = this.scene,
        msg: String = this.msg,
        unknownFields: ByteString = this.unknownFields,
    ): LogEvent = LogEvent(scope, scene, msg, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LogEvent> = object : ProtoAdapter<LogEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            LogEvent::class, 
            StringDecoder.decode("tge.aptANypgspfemR.p/eliei.rtooaooiayafcrmq.ueapl"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("al.oir/pcttnoiep")
        ) {
            // Must skip the same empty fields as encode. Example: scope "ui", scene empty, msg
            // "ok" give 4 bytes for tag 1 (key, length, two bytes), nothing for tag 2 and 4 for
            // tag 3, so 8 plus the unknown byte count.
            override fun encodedSize(value: LogEvent): Int {
                var size = value.unknownFields.size
                if (value.scope != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.scope)
                if (value.scene != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.scene)
                if (value.msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.msg)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LogEvent) {
                if (value.scope != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.scope)
                if (value.scene != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scene)
                if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msg)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output back to front, so unknown bytes and fields are
            // written last-first (3, 2, 1) to end up in the same order as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: LogEvent) {
                writer.writeBytes(value.unknownFields)
                if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msg)
                if (value.scene != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scene)
                if (value.scope != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.scope)
            }

            // A tag seen twice keeps only its later value; tags other than 1 to 3 are stored
            // through readUnknownField and returned with endMessageAndGetUnknownFields, so calling
            // beginMessage first and ending with that token is required.
            override fun decode(reader: ProtoReader): LogEvent {
                var scope = StringDecoder.decode("")
                var scene = StringDecoder.decode("")
                var msg = StringDecoder.decode("")
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> scope = ProtoAdapter.STRING.decode(reader)
                        2 -> scene = ProtoAdapter.STRING.decode(reader)
                        3 -> msg = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LogEvent(scope = scope, scene = scene, msg = msg, unknownFields = reader.endMessageAndGetUnknownFields(token))
            }

            // Strips only the unknown bytes; all three text fields are kept as they are.
            override fun redact(value: LogEvent): LogEvent = value.copy(unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
