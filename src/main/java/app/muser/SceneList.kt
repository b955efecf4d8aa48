/*
 * Holds a repeated list of UserActionScene values in field tag 1 and serializes it through the
 * companion ADAPTER. Decoding uses tryDecode into the shared scenes list. A number that matches no
 * known UserActionScene constant is not dropped: it is stored as a varint unknown field under tag
 * 1, so re-encoding writes it back. Redaction only clears unknown fields and leaves the scenes
 * list as it is.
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
import java.io.IOException
import okio.ByteString
import util.StringDecoder

class SceneList(
    scenes: List<UserActionScene> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SceneList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
            tag = 1,
            adapter = "com.normetra.lib.api.muser.UserActionScene#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 0,
    )
    /**
     * Keeps a read-only copy of the given scenes, so the caller's list can change without
     * affecting this message.
     */
    val scenes: List<UserActionScene> = immutableCopyOf(StringDecoder.decode("sscnee"), scenes)

    /**
     * Always throws, since the message has no builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Only the unknown bytes can be swapped. The scenes list is reused as is, and redact relies on
     * this.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): SceneList = SceneList(
        scenes = scenes,
        unknownFields = unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SceneList) return false
        if (unknownFields != other.unknownFields) return false
        if (scenes != other.scenes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scenes.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The scenes entry is printed only when at least one scene exists.
        if (scenes.isNotEmpty()) result += StringDecoder.decode("sse=enc") + scenes
        return result.joinToString(prefix = StringDecoder.decode("GeineUtf{AoeoRcqCrsngti"), separator = StringDecoder.decode(", "), postfix =
                StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SceneList> = object : ProtoAdapter<SceneList>(
                FieldEncoding.LENGTH_DELIMITED,
                SceneList::class,
                StringDecoder.decode("tge.auGeine.ao..rngep/esCqgmrcioptooiAyctlepUsRfisom"),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("asri.ppuot/roe")
        ) {
            override fun encodedSize(value: SceneList): Int {
                // The size is the unknown bytes plus the tagged size of the whole scenes list,
                // which is 0 when the list is empty.
                var size = value.unknownFields.size
                size += UserActionScene.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.scenes)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: SceneList) {
                // The list is written before the unknown bytes. Any scene number saved as unknown
                // therefore follows the known scenes in the output.
                UserActionScene.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.scenes)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: SceneList) {
                // The reverse writer gets the unknown bytes first, so they end up after the scenes
                // in the final output.
                writer.writeBytes(value.unknownFields)
                UserActionScene.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.scenes)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): SceneList {
                val scenes = mutableListOf<UserActionScene>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            // tryDecode adds each decoded scene into the scenes list itself, so
                            // the result needs no assignment.
                            UserActionScene.ADAPTER.tryDecode(reader, scenes)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unrecognized scene number is stored under the same tag as a
                            // varint. It goes into the unknown bytes instead of the list, so no
                            // data is lost.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SceneList(
                    scenes = scenes,
                    unknownFields = unknownFields
                )
            }

            // Scenes are not redacted one by one. Only the unknown fields are emptied, and that
            // removes any saved unrecognized scene numbers.
            override fun redact(value: SceneList): SceneList = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serial version keeps Java-serialized forms of this class compatible as long as
         * the value stays 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
