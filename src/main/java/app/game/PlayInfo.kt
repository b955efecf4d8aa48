/*
 * Holds an immutable proto3 message with two optional nested messages, a UserProfile under tag 1
 * and a GameResult under tag 2, plus any unrecognized wire bytes. The companion ADAPTER decodes
 * bytes into an instance and encodes it back, and encodedSize must report exactly the bytes encode
 * writes. equals, hashCode and toString read the same three values, and hashCode caches its result
 * in the base Message. There is neither a working builder nor a copy method, so a changed instance
 * comes only from the constructor.
 */
package app.game

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Both fields default to null, which proto3 treats as absent. An instance with both fields null
 * encodes to only its unknownFields bytes.
 */
class PlayInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.game.PlayUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "playUserInfo",
        schemaIndex = 0
    )
    val play_user_info: UserProfile? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.game.PlayProfitInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "playProfitInfo",
        schemaIndex = 1
    )
    val play_profit_info: GameResult? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PlayInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError. The Nothing return type means callers must use the constructor
     * instead.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * After the reference check, compares unknownFields, then each nested message by its own
     * equals. Instances that differ only in unknown bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PlayInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (play_user_info != other.play_user_info) return false
        if (play_profit_info != other.play_profit_info) return false
        return true
    }

    /**
     * Caches the result in the base class and treats 0 as not computed, so a true hash of 0 is
     * recomputed on each call. With both fields null each adds 0, giving (h * 37 + 0) * 37 + 0 = h
     * * 1369, where h is unknownFields' hash; Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + play_user_info.hashCode()
            result = result * 37 + play_profit_info.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed. The labels, separator, prefix and postfix all come from
     * AppUtils.unscramble.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (play_user_info != null) result += AppUtils.unscramble("puileos=__yrfan") + play_user_info
        if (play_profit_info != null) result += AppUtils.unscramble("ppto__lf=iyfnaoir") + play_profit_info
        return result.joinToString(separator = AppUtils.unscramble(", "), prefix = AppUtils.unscramble("GanmlaIP{oeefn"), postfix = AppUtils.unscramble("}"))
    }


    companion object {
        /**
         * The shared codec: length-delimited, proto3, with a null identity value. Its type-URL and
         * source-path strings come from AppUtils.unscramble.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PlayInfo> = object : ProtoAdapter<PlayInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            PlayInfo::class,
            AppUtils.unscramble("tge.aaanf.ao.Geygcgenomelo/mpsPlme.ioIpiap"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("aari.ppgot/eom")
        ) {
            // Must match encode byte for byte, because enclosing messages use this size as a
            // length prefix. It adds each non-null field with its tag to the unknownFields size.
            override fun encodedSize(value: PlayInfo): Int {
                var size = value.unknownFields.size
                if (value.play_user_info != null) size += UserProfile.ADAPTER.encodedSizeWithTag(1, value.play_user_info)
                if (value.play_profit_info != null) size += GameResult.ADAPTER.encodedSizeWithTag(2, value.play_profit_info)
                return size
            }

            // Writes tag 1, then tag 2, then appends the unknown bytes unchanged so they survive a
            // round trip.
            override fun encode(writer: ProtoWriter, value: PlayInfo) {
                if (value.play_user_info != null) UserProfile.ADAPTER.encodeWithTag(writer, 1, value.play_user_info)
                if (value.play_profit_info != null) GameResult.ADAPTER.encodeWithTag(writer, 2, value.play_profit_info)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode in reverse, because this writer fills its buffer from the
            // end; the finished bytes come out in the same order.
            override fun encode(writer: ReverseProtoWriter, value: PlayInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.play_profit_info != null) GameResult.ADAPTER.encodeWithTag(writer, 2, value.play_profit_info)
                if (value.play_user_info != null) UserProfile.ADAPTER.encodeWithTag(writer, 1, value.play_user_info)
            }

            // Each of tags 1 and 2 keeps the last value read if it appears more than once. Any
            // other tag is kept in the ByteString that forEachTag returns.
            override fun decode(reader: ProtoReader): PlayInfo {
                var play_user_info: UserProfile? = null
                var play_profit_info: GameResult? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> play_user_info = UserProfile.ADAPTER.decode(reader)
                        2 -> play_profit_info = GameResult.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PlayInfo(
                    play_user_info = play_user_info,
                    play_profit_info = play_profit_info,
                    unknownFields = unknownFields
                )
            }

            // Redacts each non-null nested message with its own adapter and replaces the unknown
            // bytes with an empty ByteString.
            override fun redact(value: PlayInfo): PlayInfo = PlayInfo(
                play_user_info = value.play_user_info?.let(UserProfile.ADAPTER::redact),
                play_profit_info = value.play_profit_info?.let(GameResult.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Java serialization version marker for this Message subclass.
         */
        private const val serialVersionUID = 0L
    }

}
