/*
 * Wraps a repeated list of UserActionEvent messages, named actions, in field tag 1, with the same
 * encode, decode and redact path as ActionConfigList. The companion ADAPTER reads elements one by
 * one and stores unrecognized tags as raw bytes. It writes them back after the list, or before it
 * when the writer works backwards. No builder exists, so values are set only through the
 * constructor.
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

class ActionList(
    actions: List<UserActionEvent> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ActionList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
            tag = 1,
            adapter = "com.normetra.lib.api.muser.UserActionConfig#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 0,
    )
    /**
     * Copies the argument into a read-only list, so the message cannot be changed through a list
     * the caller still holds.
     */
    val actions: List<UserActionEvent> = immutableCopyOf(StringDecoder.decode("anostic"), actions)

    /**
     * Calling this always fails, so code must construct a new ActionList instead of modifying one.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActionList) return false
        if (unknownFields != other.unknownFields) return false
        if (actions != other.actions) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once as unknownFields.hashCode() * 37 + actions.hashCode(), then
        // kept in the shared base-class field for later calls.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + actions.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The actions entry appears only when the list has elements, and an empty list prints
        // nothing between the braces.
        if (actions.isNotEmpty()) result += StringDecoder.decode("anito=cs") + actions
        return result.joinToString(prefix = StringDecoder.decode("RtAnesi{eRroUqtceorp"), separator = StringDecoder.decode(", "), postfix =
                StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ActionList> = object : ProtoAdapter<ActionList>(
                FieldEncoding.LENGTH_DELIMITED,
                ActionList::class,
                StringDecoder.decode("tge.auRtAnpgspeorR.p/rUiei.ptoo.coisymocemqreeasl"),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("asri.ppuot/roe")
        ) {
            override fun encodedSize(value: ActionList): Int {
                // The size starts from the raw unknown bytes and adds the length-delimited size of
                // every element with its tag, which is 0 for an empty list.
                var size = value.unknownFields.size
                size += UserActionEvent.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.actions)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ActionList) {
                // In the forward writer, fields come first in tag order and the preserved unknown
                // bytes follow.
                UserActionEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.actions)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ActionList) {
                // Bytes are written back to front here, so this order is the reverse of the
                // forward encode and yields the same output.
                writer.writeBytes(value.unknownFields)
                UserActionEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.actions)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ActionList {
                val actions = mutableListOf<UserActionEvent>()
                // The value that forEachTag returns holds every field passed to readUnknownField,
                // which becomes the message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> actions.add(UserActionEvent.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ActionList(
                    actions = actions,
                    unknownFields = unknownFields
                )
            }

            // Element redaction is delegated to UserActionEvent's adapter, and any unknown bytes
            // are removed from the result.
            override fun redact(value: ActionList): ActionList = ActionList(
                actions = value.actions.redactElements(UserActionEvent.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
