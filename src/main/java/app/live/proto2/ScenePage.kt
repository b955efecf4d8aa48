/*
 * Holds a proto3 message with an int32 page at tag 1 and a GameLiveScene enum at tag 2, plus any
 * bytes it did not recognise, and converts it to and from the wire form through the companion
 * ADAPTER. decode builds an instance from a reader, and encodedSize and the two encode methods
 * measure or write one. equals, hashCode and copy all count unknownFields alongside the two
 * fields. A page of 0 or a scene of GAME_LIVE_SCENE_NONE is never written, so after a round trip
 * it cannot be told apart from an absent field.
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
import okio.ByteString
import util.StringDecoder

/**
 * Every property is a val, so changed values are made with copy; the Nothing builder type leaves
 * the constructor, copy and decode as the only ways to create an instance.
 */
class ScenePage(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val page: Int = 0,
    @WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.live.GameLiveScene#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val scene: GameLiveScene = GameLiveScene.GAME_LIVE_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ScenePage, Nothing>(ADAPTER, unknownFields) {
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScenePage) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (scene != other.scene) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base message's hashCode field, where 0 means not yet computed,
        // so a result that happens to be 0 is recomputed on each call; page is added directly as
        // result * 37 + page.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + page
            result = result * 37 + scene.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Always throws, so callers must use copy instead of a builder.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    public override fun toString(): String = buildList {
        add(StringDecoder.unscramble("pae=g") + page)
        add(StringDecoder.unscramble("s=cnee") + scene)
    }.joinToString(StringDecoder.unscramble(", "), StringDecoder.unscramble("GigeeaqvgLRPmaen{i"),
        StringDecoder.unscramble("}")
    )

    public fun copy(
        page: Int = this.page,
        scene: GameLiveScene = this.scene,
        unknownFields: ByteString = this.unknownFields
    ): ScenePage = ScenePage(page, scene, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ScenePage> = object : ProtoAdapter<ScenePage>(
            FieldEncoding.LENGTH_DELIMITED, ScenePage::class,
            StringDecoder.unscramble("tge.aiaviqopmlmPR.ip.eegoeapsvgoiilGy.eL/cegan"), Syntax.PROTO_3, null,
            StringDecoder.unscramble("airi.pplot/eov")) {
            // Adds the retained unknown bytes to the tagged size of each non-default field; page 5
            // costs one key byte plus one varint byte, 2 in all, while a negative page takes 10
            // value bytes because int32 is sign-extended to a 64-bit varint.
            public override fun encodedSize(value: ScenePage): Int {
                var size = value.unknownFields.size
                if (value.page != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.page)
                if (value.scene != GameLiveScene.GAME_LIVE_SCENE_NONE) size +=
                    GameLiveScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: ScenePage) {
                if (value.page != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page)
                if (value.scene != GameLiveScene.GAME_LIVE_SCENE_NONE) GameLiveScene.ADAPTER.encodeWithTag(writer,
                    2, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first and
            // then tags 2 and 1 gives the same byte order as the forward encode: tag 1, tag 2,
            // then the unknown bytes.
            public override fun encode(writer: ReverseProtoWriter, value: ScenePage) {
                writer.writeBytes(value.unknownFields)
                if (value.scene != GameLiveScene.GAME_LIVE_SCENE_NONE) GameLiveScene.ADAPTER.encodeWithTag(writer,
                    2, value.scene)
                if (value.page != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page)
            }

            public override fun decode(reader: ProtoReader): ScenePage {
                var page: Int = 0
                var scene: GameLiveScene = GameLiveScene.GAME_LIVE_SCENE_NONE
                // forEachTag returns the bytes gathered by readUnknownField and addUnknownField; a
                // repeated tag overwrites the earlier value, so the last one wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> page = ProtoAdapter.INT32.decode(reader)
                        2 -> try {
                            scene = GameLiveScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScenePage(page, scene, unknownFields)
            }

            // Keeps page and scene and drops only the unknown bytes.
            public override fun redact(value: ScenePage): ScenePage = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
