/*
 * Holds one immutable proto3 protobuf message of twelve fields, with a companion Wire ProtoAdapter
 * that sizes, writes, reads and redacts it. Encoding skips every field equal to its default (empty
 * string, zero, or DOUBLE_WIN_SCENE_NONE), so a receiver cannot tell an unset field from one set
 * to its default. Tags the decoder does not recognise are gathered into unknownFields, kept by
 * copy, and written back out after the known fields, so unknown data survives a decode and
 * re-encode round trip. equals, hashCode and toString cover all twelve fields plus unknownFields,
 * and hashCode caches its result in the base Message's hashCode slot.
 */
package app.guide2

import app.util3.AppUtils

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * Every property defaults to its proto3 identity value, so DoubleWinMessage() is the same message
 * the decoder returns for an empty buffer. The tags are not contiguous (1 to 3, 7 to 12, 20 to
 * 22), and the adapter below must use exactly these numbers.
 */
public class DoubleWinMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        jsonName = "uniqId",
    )
    public val uniq_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val deadline: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        jsonName = "countdownSec",
    )
    public val countdown_sec: Int = 0,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        jsonName = "toUid",
    )
    public val to_uid: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
        jsonName = "targetUid",
    )
    public val target_uid: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
        jsonName = "doubleText",
    )
    public val double_text: String = "",
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
        jsonName = "ruleText",
    )
    public val rule_text: String = "",
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
        jsonName = "batchDoubleText",
    )
    public val batch_double_text: String = "",
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
        jsonName = "originRewardCoins",
    )
    public val origin_reward_coins: Int = 0,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
        jsonName = "gameId",
    )
    public val game_id: String = "",
    @field:WireField(
        tag = 21,
        adapter = "com.normetra.lib.hiiu.api.superluckygift.DoubleWinScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    public val scene: DoubleWinScene = DoubleWinScene.DOUBLE_WIN_SCENE_NONE,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
        jsonName = "batchId",
    )
    public val batch_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DoubleWinMessage, Nothing>(ADAPTER, unknownFields) {
    // No builder is offered, so this always throws AssertionError; use the constructor or copy to
    // make changed instances.
    public override fun newBuilder(): Nothing = throw
            AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Compares unknownFields first, then each field in declaration order, so two messages that
    // differ only in unknown data are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DoubleWinMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (uniq_id != other.uniq_id) return false
        if (deadline != other.deadline) return false
        if (countdown_sec != other.countdown_sec) return false
        if (to_uid != other.to_uid) return false
        if (target_uid != other.target_uid) return false
        if (double_text != other.double_text) return false
        if (rule_text != other.rule_text) return false
        if (batch_double_text != other.batch_double_text) return false
        if (origin_reward_coins != other.origin_reward_coins) return false
        if (game_id != other.game_id) return false
        if (scene != other.scene) return false
        if (batch_id != other.batch_id) return false
        return true
    }

    // Combines the same fields that equals compares, which keeps equal messages on equal hash
    // codes.
    override fun hashCode(): Int {
        // The base Message keeps a mutable cache, where 0 means it has not been computed yet.
        var result = super.hashCode
        // If the combined value happens to be 0, it is stored as 0 and so recomputed on every
        // call; the result is still correct.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, so
            // field order matters; for example, 5 followed by a field hashing to 2 gives 5 * 37 +
            // 2 = 187.
            result = result * 37 + uniq_id.hashCode()
            result = result * 37 + deadline.hashCode()
            result = result * 37 + countdown_sec.hashCode()
            result = result * 37 + to_uid.hashCode()
            result = result * 37 + target_uid.hashCode()
            result = result * 37 + double_text.hashCode()
            result = result * 37 + rule_text.hashCode()
            result = result * 37 + batch_double_text.hashCode()
            result = result * 37 + origin_reward_coins.hashCode()
            result = result * 37 + game_id.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + batch_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Emits every field, defaults included, as label=value; string fields pass through sanitize
    // while numbers and the scene enum are appended as they are.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("uiqi_=nd") + sanitize(uniq_id)
        result += AppUtils.unscramble("dia=eelnd") + deadline
        result += AppUtils.unscramble("cdsuno_t=cnweo") + countdown_sec
        result += AppUtils.unscramble("tdi=_uo") + sanitize(to_uid)
        result += AppUtils.unscramble("tt=_rdiaeug") + sanitize(target_uid)
        result += AppUtils.unscramble("detl=tbu_xoe") + sanitize(double_text)
        result += AppUtils.unscramble("rtux_ee=lt") + sanitize(rule_text)
        result += AppUtils.unscramble("b_lxcbtdtheutao_=e") + sanitize(batch_double_text)
        result += AppUtils.unscramble("onaorr_=eiic_sdrngwi") + origin_reward_coins
        result += AppUtils.unscramble("giem_=ad") + sanitize(game_id)
        result += AppUtils.unscramble("s=cnee") + scene
        result += AppUtils.unscramble("b_t=dahic") + sanitize(batch_id)
        // Joins the parts with ", " between the prefix and postfix returned by
        // AppUtils.unscramble, so the exact text depends on that helper.
        return result.joinToString(prefix = AppUtils.unscramble("SLGoIuctepyb{inulkouDfrfe"), separator = ", ",
                postfix = AppUtils.unscramble("}"))
    }

    // Any argument left out keeps the current value, including unknownFields, so a copy carries
    // unknown data along unless it is passed explicitly.
    public fun copy(
        uniq_id: String = this.uniq_id,
        deadline: Long = this.deadline,
        countdown_sec: Int = this.countdown_sec,
        to_uid: String = this.to_uid,
        target_uid: String = this.target_uid,
        double_text: String = this.double_text,
        rule_text: String = this.rule_text,
        batch_double_text: String = this.batch_double_text,
        origin_reward_coins: Int = this.origin_reward_coins,
        game_id: String = this.game_id,
        scene: DoubleWinScene = this.scene,
        batch_id: String = this.batch_id,
        unknownFields: ByteString = this.unknownFields,
    ): DoubleWinMessage = DoubleWinMessage(
        uniq_id = uniq_id,
        deadline = deadline,
        countdown_sec = countdown_sec,
        to_uid = to_uid,
        target_uid = target_uid,
        double_text = double_text,
        rule_text = rule_text,
        batch_double_text = batch_double_text,
        origin_reward_coins = origin_reward_coins,
        game_id = game_id,
        scene = scene,
        batch_id = batch_id,
        unknownFields = unknownFields,
    )

    // The ADAPTER defined here is the one passed to the Message superclass in the class header.
    public companion object {
        // @JvmField exposes ADAPTER to Java as a plain static field rather than through a getter.
        @JvmField
        public val ADAPTER: ProtoAdapter<DoubleWinMessage> = object : ProtoAdapter<DoubleWinMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            DoubleWinMessage::class, 
            AppUtils.unscramble("tge.auuiuuiunelcirgpkDI.p/efrfeossyLoyip.GooccfmtbaSpllkgtyo.ep"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aul_.opcfteyrsgpuok/pti_ir")
        ) {
            // Must add up exactly the bytes that encode writes, fields skipped under the same
            // default checks, or a length-delimited parent will frame the message wrongly. For
            // example, uniq_id "ab" costs 1 key byte + 1 length byte + 2 = 4, while game_id "ab"
            // costs 5, because tag 20 gives key (20 << 3) | 2 = 162, which needs a two-byte
            // varint.
            override fun encodedSize(`value`: DoubleWinMessage): Int {
                var size = value.unknownFields.size
                if (value.uniq_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uniq_id)
                if (value.deadline != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.deadline)
                // INT32 sign-extends negative values, so a negative countdown_sec or
                // origin_reward_coins takes a ten-byte varint here and in both encoders.
                if (value.countdown_sec != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
                        value.countdown_sec)
                if (value.to_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.to_uid)
                if (value.target_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
                        value.target_uid)
                if (value.double_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
                        value.double_text)
                if (value.rule_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
                        value.rule_text)
                if (value.batch_double_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11,
                        value.batch_double_text)
                if (value.origin_reward_coins != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(12,
                        value.origin_reward_coins)
                if (value.game_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(20,
                        value.game_id)
                if (value.scene != DoubleWinScene.DOUBLE_WIN_SCENE_NONE) size +=
                        DoubleWinScene.ADAPTER.encodedSizeWithTag(21, value.scene)
                if (value.batch_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(22,
                        value.batch_id)
                return size
            }

            // Writes the known fields in ascending tag order, each only if it differs from its
            // default, then appends unknownFields at the end.
            override fun encode(writer: ProtoWriter, `value`: DoubleWinMessage) {
                if (value.uniq_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uniq_id)
                if (value.deadline != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.deadline)
                if (value.countdown_sec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                        value.countdown_sec)
                if (value.to_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.to_uid)
                if (value.target_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.target_uid)
                if (value.double_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                        value.double_text)
                if (value.rule_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
                        value.rule_text)
                if (value.batch_double_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
                        value.batch_double_text)
                if (value.origin_reward_coins != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12,
                        value.origin_reward_coins)
                if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 20, value.game_id)
                if (value.scene != DoubleWinScene.DOUBLE_WIN_SCENE_NONE) DoubleWinScene.ADAPTER.encodeWithTag(writer,
                        21, value.scene)
                if (value.batch_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.batch_id)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its output from back to front, so these steps run in the
            // exact reverse of the forward encode: unknownFields first, then tag 22 down to tag 1.
            // That makes the final bytes match the forward encoder's; any field added here must
            // also be added to the forward encode in mirrored order.
            override fun encode(writer: ReverseProtoWriter, `value`: DoubleWinMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.batch_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.batch_id)
                if (value.scene != DoubleWinScene.DOUBLE_WIN_SCENE_NONE) DoubleWinScene.ADAPTER.encodeWithTag(writer,
                        21, value.scene)
                if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 20, value.game_id)
                if (value.origin_reward_coins != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12,
                        value.origin_reward_coins)
                if (value.batch_double_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
                        value.batch_double_text)
                if (value.rule_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
                        value.rule_text)
                if (value.double_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                        value.double_text)
                if (value.target_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.target_uid)
                if (value.to_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.to_uid)
                if (value.countdown_sec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                        value.countdown_sec)
                if (value.deadline != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.deadline)
                if (value.uniq_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uniq_id)
            }

            // Each local starts at its default, so a field missing from the input decodes to that
            // default, matching what the encoders leave out.
            override fun decode(reader: ProtoReader): DoubleWinMessage {
                var uniqId: String = ""
                var deadline: Long = 0L
                var countdownSec: Int = 0
                var toUid: String = ""
                var targetUid: String = ""
                var doubleText: String = ""
                var ruleText: String = ""
                var batchDoubleText: String = ""
                var originRewardCoins: Int = 0
                var gameId: String = ""
                var scene: DoubleWinScene = DoubleWinScene.DOUBLE_WIN_SCENE_NONE
                var batchId: String = ""
                // forEachTag calls the block once per field key in input order and returns the
                // bytes collected as unknown fields. If a tag appears more than once, the later
                // value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uniqId = ProtoAdapter.STRING.decode(reader)
                        2 -> deadline = ProtoAdapter.INT64.decode(reader)
                        3 -> countdownSec = ProtoAdapter.INT32.decode(reader)
                        7 -> toUid = ProtoAdapter.STRING.decode(reader)
                        8 -> targetUid = ProtoAdapter.STRING.decode(reader)
                        9 -> doubleText = ProtoAdapter.STRING.decode(reader)
                        10 -> ruleText = ProtoAdapter.STRING.decode(reader)
                        11 -> batchDoubleText = ProtoAdapter.STRING.decode(reader)
                        12 -> originRewardCoins = ProtoAdapter.INT32.decode(reader)
                        20 -> gameId = ProtoAdapter.STRING.decode(reader)
                        // A scene number that DoubleWinScene.ADAPTER does not know throws
                        // EnumConstantNotFoundException; scene then keeps DOUBLE_WIN_SCENE_NONE.
                        // The raw number is stored as a varint unknown field under tag 21, so it
                        // is written back out when the message is re-encoded.
                        21 -> try {
                            scene = DoubleWinScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        22 -> batchId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the instance only after the whole input has been read, since decoded
                // values can arrive in any tag order.
                return DoubleWinMessage(
                    uniq_id = uniqId,
                    deadline = deadline,
                    countdown_sec = countdownSec,
                    to_uid = toUid,
                    target_uid = targetUid,
                    double_text = doubleText,
                    rule_text = ruleText,
                    batch_double_text = batchDoubleText,
                    origin_reward_coins = originRewardCoins,
                    game_id = gameId,
                    scene = scene,
                    batch_id = batchId,
                    unknownFields = unknownFields,
                )
            }

            // Clears only unknownFields; none of the twelve fields is marked as redacted, so all
            // of them are kept.
            override fun redact(`value`: DoubleWinMessage): DoubleWinMessage = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }

        // Fixes the Java serialization version at 0 for this class.
        private const val serialVersionUID: Long = 0L
    }
}
