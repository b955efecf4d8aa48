/*
 * Protobuf message pairing an optional nested game info at tag 1 with a rule link string at tag 2,
 * encoded and decoded by the Wire adapter in its companion object. Instances are immutable and
 * changed through copy. The adapter writes a field only when it is set, the nested message when
 * non-null and the string when not equal to "", and keeps unrecognised tags in unknownFields so
 * they are written back after the known fields.
 */
package app.protocol

import app.game.GameInfo2 as GameInfo
import app.text.Strings
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException

/**
 * gameInfo is nullable, so an absent nested message stays distinct from an empty one and is
 * skipped on encode.
 */
class GameRule(
    @field:WireField(tag = 1, adapter = "com.normetra.lib.hiiu.api.game.GameInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "gameInfo", schemaIndex = 0)
    val gameInfo: GameInfo? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "ruleDeeplink", schemaIndex = 1)
    val ruleDeeplink: String = Strings.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameRule, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError; use copy to derive changed instances.
     */
    override fun newBuilder(): Nothing = throw AssertionError(Strings.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * The conditions are checked in order, and unknown bytes count, so matching known fields with
     * different preserved bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is GameRule -> false
        unknownFields != other.unknownFields -> false
        gameInfo != other.gameInfo -> false
        ruleDeeplink != other.ruleDeeplink -> false
        else -> true
    }

    override fun hashCode(): Int {
        var cached = super.hashCode
        if (cached == 0) {
            // In Kotlin, hashCode on a null value returns 0, so a missing gameInfo adds nothing
            // before the final multiply by 37 and the link's hash.
            cached = unknownFields.hashCode().times(37).plus(gameInfo.hashCode()).times(37).plus(ruleDeeplink.hashCode())
            super.hashCode = cached
        }
        return cached
    }

    override fun toString(): String {
        val parts = mutableListOf<String>()
        // A null gameInfo is left out of the text, while ruleDeeplink always appears.
        gameInfo?.let { parts += Strings.decode("giaf_en=mo") + it }
        parts += Strings.decode("rdilpul_=keene") + ruleDeeplink
        return parts.joinToString(prefix = Strings.decode("OeuumoxlRBaprsnopdrnteialutEDrUeP{d"), separator = ", ", postfix = Strings.decode("}"))
    }

    fun copy(gameInfo: GameInfo? = this.gameInfo, ruleDeeplink: String = this.ruleDeeplink, unknownFields: ByteString = this.unknownFields): GameRule =
        GameRule(gameInfo, ruleDeeplink, unknownFields)

    companion object {
        @JvmField val ADAPTER: ProtoAdapter<GameRule> = object : ProtoAdapter<GameRule>(
            FieldEncoding.LENGTH_DELIMITED,
            GameRule::class,
            Strings.decode("tge.aoOeuumoxpgspuUtenpylopdripaa/.eaEomlBP.iroe.ntclosrRiudppDp"),
            Syntax.PROTO_3,
            null,
            Strings.decode("aopputpo.p/poir")
        ) {
            override fun encodedSize(value: GameRule): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag includes the tag key and the nested message's length prefix,
                // and the null check must match both encode methods.
                if (value.gameInfo != null) size += GameInfo.ADAPTER.encodedSizeWithTag(1, value.gameInfo)
                // A link equal to "" adds nothing here, the same rule both encode methods apply.
                if (value.ruleDeeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ruleDeeplink)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: GameRule) {
                if (value.gameInfo != null) GameInfo.ADAPTER.encodeWithTag(writer, 1, value.gameInfo)
                if (value.ruleDeeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ruleDeeplink)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: GameRule) {
                // This writer prepends, so unknown bytes go first and tags go in descending order
                // to give the same byte layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.ruleDeeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ruleDeeplink)
                if (value.gameInfo != null) GameInfo.ADAPTER.encodeWithTag(writer, 1, value.gameInfo)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GameRule {
                // gameInfo stays null unless tag 1 appears in the input.
                var gameInfo: GameInfo? = null
                var ruleDeeplink = Strings.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 occurs more than once, the last nested value replaces the
                        // earlier ones.
                        1 -> gameInfo = GameInfo.ADAPTER.decode(reader)
                        2 -> ruleDeeplink = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameRule(gameInfo, ruleDeeplink, unknownFields)
            }

            // Redaction recurses into the nested game info through its own adapter, keeps the link
            // string and clears the unknown bytes.
            override fun redact(value: GameRule): GameRule =
                value.copy(gameInfo = value.gameInfo?.let { GameInfo.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
