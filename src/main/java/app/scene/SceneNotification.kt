/*
 * Carries a notification made of a flag, a repeated list of PassthroughScene, an int type and a
 * string payload, together with the Wire adapter for its proto3 wire form. Scalars equal to their
 * defaults (false, 0, "") are never written and decode back to the same defaults, so a default
 * value and an absent field cannot be told apart. The list comes in as sceneItems and is stored
 * through immutableCopyOf. decode collects it in a mutable list before handing it to the
 * constructor. The sizing, forward and reverse encode, and decode methods must stay aligned on
 * tags 1 to 4.
 */
package app.scene

import app.util3.AppUtils

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

public class SceneNotification(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "allScenes",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val all_scenes: Boolean = false,
    `sceneItems`: List<PassthroughScene> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val type: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        declaredName = "data",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val data_: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SceneNotification, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.notify2web.PassthroughScene#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * Declared in the class body rather than in the constructor because it stores the result of
     * immutableCopyOf applied to the sceneItems argument instead of keeping the parameter as
     * given.
     */
    public val scenes: List<PassthroughScene> = immutableCopyOf(AppUtils.decode("sscnee"), `sceneItems`)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and always throws, so changed values are made through the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Compares unknownFields too, and the scene lists must hold equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SceneNotification) return false
        if (unknownFields != other.unknownFields) return false
        if (all_scenes != other.all_scenes) return false
        if (scenes != other.scenes) return false
        if (type != other.type) return false
        if (data_ != other.data_) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hash uses 0 as "not computed", so a real result of 0 is recomputed on each
        // call. The fields are folded in with a multiplier of 37, so their order affects the
        // result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + all_scenes.hashCode()
            result = result * 37 + scenes.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + data_.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The flag, type and payload are printed even at their defaults, but the list only when it
        // is non-empty. The payload goes through sanitize.
        result += AppUtils.decode("ac=elselsn_") + all_scenes
        if (scenes.isNotEmpty()) result += AppUtils.decode("sse=enc") + scenes
        result += AppUtils.decode("tye=p") + type
        result += AppUtils.decode("d=aa_t") + sanitize(data_)
        return result.joinToString(prefix = AppUtils.decode("Nytg{PrefoosbhiWhtsua"), separator = ", ", postfix = "}")
    }

    /**
     * Keeps every known field and replaces only the unknown bytes. redact relies on this.
     */
    public fun copy(unknownFields: ByteString): SceneNotification =
        SceneNotification(all_scenes, scenes, type, data_, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SceneNotification> = object :
            ProtoAdapter<SceneNotification>(
            FieldEncoding.LENGTH_DELIMITED, 
            SceneNotification::class, 
            AppUtils.decode("tge.ao2Nytgyoi/teisheami.au.s.bselioroptWcwbnhooypgfPpf"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.decode("ao2ppibofrn.ttewo/yi")
        ) {
            // Worked sizes: all_scenes true adds 2 bytes (key and value), type 150 adds 3 (key
            // plus a two-byte varint), data_ "ab" adds 4 (key, length, two bytes), and an empty
            // list adds 0.
            override fun encodedSize(`value`: SceneNotification): Int {
                var size = value.unknownFields.size
                if (value.all_scenes != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
                        value.all_scenes)
                // Each scene is sized as its own tag-2 record, so no emptiness check is needed
                // here or in encode.
                size += PassthroughScene.ADAPTER.asRepeated().encodedSizeWithTag(2, value.scenes)
                if (value.type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.type)
                if (value.data_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.data_)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SceneNotification) {
                if (value.all_scenes != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        value.all_scenes)
                PassthroughScene.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.scenes)
                if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.type)
                if (value.data_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.data_)
                // Unknown bytes go last, after all known fields, which keeps them in place when a
                // decoded message is written again.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: SceneNotification) {
                // Reverse writing starts from the end, so tags run 4 down to 1 after the unknown
                // bytes to give the same output as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.data_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.data_)
                if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.type)
                PassthroughScene.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.scenes)
                if (value.all_scenes != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        value.all_scenes)
            }

            override fun decode(reader: ProtoReader): SceneNotification {
                var allScenes: Boolean = false
                val sceneItems = mutableListOf<PassthroughScene>()
                var type: Int = 0
                var `data`: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> allScenes = ProtoAdapter.BOOL.decode(reader)
                        // Scenes are appended in arrival order, so repeated tag-2 records add to
                        // the list instead of replacing it.
                        2 -> try {
                            PassthroughScene.ADAPTER.tryDecode(reader, sceneItems)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // If decoding a scene throws this exception, the value is kept as a
                            // varint unknown field under tag 2 and the rest of the message still
                            // decodes.
                            reader.addUnknownField(tag, FieldEncoding.VARINT,
                                    e.value.toLong())
                        }
                        // For the scalar tags 1, 3 and 4, a repeated tag keeps only its last
                        // value.
                        3 -> type = ProtoAdapter.INT32.decode(reader)
                        4 -> `data` = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SceneNotification(
                    all_scenes = allScenes,
                    sceneItems = sceneItems,
                    type = type,
                    data_ = data,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared. The flag, type, payload and each scene pass through
            // unchanged and are not sent to PassthroughScene's adapter.
            override fun redact(`value`: SceneNotification): SceneNotification = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
