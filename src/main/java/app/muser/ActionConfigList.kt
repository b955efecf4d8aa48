/*
 * Holds a repeated list of UserActionEvent messages under field tag 1 and converts it to and from
 * protobuf bytes through the companion ADAPTER. Decoding turns each tag-1 record into one element
 * and keeps every other tag as raw unknown-field bytes. Encoding writes the elements and then
 * those bytes, so unrecognized data survives a decode and re-encode. Instances are immutable:
 * equality and hashing cover both the list and the unknown bytes.
 */
package app.muser

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import java.io.IOException
import okio.ByteString
import util.StringDecoder

class ActionConfigList(
    configs: List<UserActionEvent> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ActionConfigList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
            tag = 1,
            adapter = "com.normetra.lib.api.muser.UserActionConfig#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 0,
    )
    /**
     * Stores a read-only copy of the passed list, so later changes to the caller's list do not
     * show up here.
     */
    val configs: List<UserActionEvent> = immutableCopyOf(StringDecoder.decode("cgisnfo"), configs)

    /**
     * Builders are not supported, so a changed message has to be built through the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActionConfigList) return false
        if (unknownFields != other.unknownFields) return false
        if (configs != other.configs) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base-class field, where 0 means not yet computed. A message
        // whose hash really comes to 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + configs.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list adds no entry, so an empty message prints as only the prefix and the
        // closing brace.
        if (configs.isNotEmpty()) result += StringDecoder.decode("cgfni=os") + configs
        return result.joinToString(prefix = StringDecoder.decode("GeinsUtf{AoeoRcpCrsngti"), separator = StringDecoder.decode(", "), postfix
                = StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ActionConfigList> = object : ProtoAdapter<ActionConfigList>(
                FieldEncoding.LENGTH_DELIMITED,
                ActionConfigList::class,
                StringDecoder.decode("tge.auGeins.ao..rngep/esCpgmrcioptooiAyctlepUsRfisom"),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("asri.ppuot/roe")
        ) {
            // This must count exactly the bytes encode writes. Two elements of 5 bytes each take 1
            // key byte, 1 length byte and 5 body bytes apiece, which is 14 bytes plus the unknown
            // bytes.
            override fun encodedSize(value: ActionConfigList): Int {
                var size = value.unknownFields.size
                size += UserActionEvent.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.configs)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ActionConfigList) {
                UserActionEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.configs)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ActionConfigList) {
                // The reverse writer fills its output from the end, so writing the unknown bytes
                // first leaves them last, as in the forward encode.
                writer.writeBytes(value.unknownFields)
                UserActionEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.configs)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ActionConfigList {
                val configs = mutableListOf<UserActionEvent>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record appends one element, so elements keep their wire
                        // order. A message with no such record decodes to an empty list.
                        1 -> configs.add(UserActionEvent.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ActionConfigList(
                    configs = configs,
                    unknownFields = unknownFields
                )
            }

            // Each element is redacted through its own adapter. Unknown fields are dropped because
            // their contents cannot be checked.
            override fun redact(value: ActionConfigList): ActionConfigList = ActionConfigList(
                configs = value.configs.redactElements(UserActionEvent.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
