/*
 * Defines a proto3 message with three INT64 fields, eight string fields and a nested GameInfo2,
 * plus the Wire ProtoAdapter that decodes it, encodes it forward and in reverse, sizes it and
 * redacts it. Tag numbers in the adapter and in @WireField, and the parameter order of the
 * constructor and copy, must stay aligned. decode builds the message by position, and encode,
 * encodedSize and the reverse encoder each test the same skip conditions. Unknown tags survive a
 * decode and are written back after the known fields. equals and hashCode cover the same fields,
 * and the hash is cached in Message's hashCode field.
 */
package app.reward

import app.game.GameInfo2
import adv.LongHasher
import app.live.dispatch.DiagnosticsInitializer
import app.logging.AppLogger
import app.util3.AppUtils
import app.live.dispatch.CallUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.util.ArrayList

/**
 * The defaults use the same expressions as decode's starting values, so RewardItem() equals the
 * result of decoding input that has no known tags.
 */
class RewardItem(
    uid: Long = 0L,
    amount: Long = 0L,
    icon: String = AppUtils.unscramble(""),
    theme_image: String = AppUtils.unscramble(""),
    rule_url: String = AppUtils.unscramble(""),
    title: String = AppUtils.unscramble(""),
    balance: Long = 0L,
    button_text: String = AppUtils.unscramble(""),
    text: String = AppUtils.unscramble(""),
    bg_image: String = AppUtils.unscramble(""),
    button_image: String = AppUtils.unscramble(""),
    game_info: GameInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RewardItem, Nothing>(ADAPTER, unknownFields) {

    companion object {

        private const val serialVersionUID: Long = 0L

        /**
         * Length-delimited proto3 adapter with no identity value. The type URL and source path are
         * passed scrambled and unscrambled when the adapter is created.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RewardItem> = object : ProtoAdapter<RewardItem>(
            FieldEncoding.LENGTH_DELIMITED,
            RewardItem::class,
            AppUtils.unscramble("tge.aogNyDndeopmsatuoeploceBmG.s..euecafGopodgiiyli/aimliaima"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("aaao.omeatesrgcpmo_/pligi/")
        ) {
            // Each field starts at its default and is overwritten only when its tag appears, so
            // absent fields stay at identity values.
            override fun decode(reader: ProtoReader): RewardItem {
                var uid: Long = 0L
                var amount: Long = 0L
                var icon = AppUtils.unscramble("")
                var theme_image = AppUtils.unscramble("")
                var rule_url = AppUtils.unscramble("")
                var title = AppUtils.unscramble("")
                var balance: Long = 0L
                var button_text = AppUtils.unscramble("")
                var text = AppUtils.unscramble("")
                var bg_image = AppUtils.unscramble("")
                var button_image = AppUtils.unscramble("")
                var game_info: GameInfo2? = null
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields to
                // collect the skipped fields.
                val unknownFields = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 at the end of the message.
                    if (tag == -1) break
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> amount = ProtoAdapter.INT64.decode(reader)
                        3 -> icon = ProtoAdapter.STRING.decode(reader)
                        4 -> theme_image = ProtoAdapter.STRING.decode(reader)
                        5 -> rule_url = ProtoAdapter.STRING.decode(reader)
                        6 -> title = ProtoAdapter.STRING.decode(reader)
                        7 -> balance = ProtoAdapter.INT64.decode(reader)
                        8 -> button_text = ProtoAdapter.STRING.decode(reader)
                        9 -> text = ProtoAdapter.STRING.decode(reader)
                        10 -> bg_image = ProtoAdapter.STRING.decode(reader)
                        11 -> button_image = ProtoAdapter.STRING.decode(reader)
                        // A second tag 12 replaces the earlier GameInfo2 instead of merging with
                        // it, and repeated scalar tags also keep the last value.
                        12 -> game_info = GameInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The arguments are positional and must follow the constructor's parameter order
                // exactly.
                return RewardItem(
                    uid, amount, icon, theme_image, rule_url, title,
                    balance, button_text, text, bg_image, button_image, game_info,
                    reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Follows proto3 omit-identity rules: zero longs, default strings and a null game_info
            // are not written, so decoding restores them as defaults.
            override fun encode(writer: ProtoWriter, value: RewardItem) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
                if (value.theme_image != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.theme_image)
                if (value.rule_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.rule_url)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.title)
                if (value.balance != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.balance)
                if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.button_text)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.text)
                if (value.bg_image != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.bg_image)
                if (value.button_image != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.button_image)
                if (value.game_info != null) GameInfo2.ADAPTER.encodeWithTag(writer, 12, value.game_info)
                // Unknown fields go after all known tags, in the order they were read.
                writer.writeBytes(value.unknownFields)
            }

            // Must apply the same skip conditions as both encode methods, or the declared length
            // and the written bytes will disagree.
            override fun encodedSize(value: RewardItem): Int {
                // Example: with no unknown fields and uid = 5 as the only written field, the size
                // is 1 key byte plus 1 varint byte = 2.
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.amount)
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon)
                if (value.theme_image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.theme_image)
                if (value.rule_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.rule_url)
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.title)
                if (value.balance != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.balance)
                if (value.button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.button_text)
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.text)
                if (value.bg_image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.bg_image)
                if (value.button_image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.button_image)
                if (value.game_info != null) size += GameInfo2.ADAPTER.encodedSizeWithTag(12, value.game_info)
                return size
            }

            // Keeps every scalar and string field, redacts the nested GameInfo2 recursively and
            // drops the unknown fields.
            override fun redact(value: RewardItem) = value.copy(
                game_info = value.game_info?.let { GameInfo2.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )

            // The reverse writer fills its buffer from the end, so fields are emitted from tag 12
            // down to 1. The bytes then come out in the same ascending order as the forward
            // encoder.
            override fun encode(writer: ReverseProtoWriter, value: RewardItem) {
                // Written first here so that, after reversal, the unknown fields end up last, as
                // in the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.game_info != null) GameInfo2.ADAPTER.encodeWithTag(writer, 12, value.game_info)
                if (value.button_image != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.button_image)
                if (value.bg_image != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.bg_image)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.text)
                if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.button_text)
                if (value.balance != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.balance)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.title)
                if (value.rule_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.rule_url)
                if (value.theme_image != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.theme_image)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }
        }
    }

    /**
     * Each annotation's tag must match the number used in the adapter, and OMIT_IDENTITY marks the
     * field as skipped on output when it holds its default.
     */
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val uid: Long = uid

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val amount: Long = amount

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    val icon: String = icon

    /**
     * jsonName gives the camelCase JSON key, and the JvmName keeps a camelCase Java getter despite
     * the snake_case property.
     */
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "themeImage", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
    @get:JvmName("getThemeImage")
    val theme_image: String = theme_image

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "ruleUrl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
    val rule_url: String = rule_url

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
    val title: String = title

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6, tag = 7)
    val balance: Long = balance

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "buttonText", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7, tag = 8)
    @get:JvmName("getButtonText")
    val button_text: String = button_text

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8, tag = 9)
    val text: String = text

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "bgImage", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9, tag = 10)
    @get:JvmName("getBgImage")
    val bg_image: String = bg_image

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "buttonImage", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10, tag = 11)
    @get:JvmName("getButtonImage")
    val button_image: String = button_image

    /**
     * Nullable: null means the nested message is absent and is not encoded.
     */
    @field:WireField(adapter = "com.normetra.lib.hiiu.api.game.GameInfo#ADAPTER", jsonName = "gameInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11, tag = 12)
    val game_info: GameInfo2? = game_info

    /**
     * Only game_info and unknownFields can be changed here; every other field is carried over
     * unchanged.
     */
    fun copy(game_info: GameInfo2?, unknownFields: ByteString): RewardItem =
        RewardItem(
            uid, amount, icon, theme_image, rule_url, title,
            balance, button_text, text, bg_image, button_image, game_info, unknownFields
        )

    /**
     * The builder type is Nothing, so callers must use the constructor or copy instead of a
     * builder.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RewardItem) return false
        // Unknown fields take part in equality, so two messages with identical known fields but
        // different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (amount != other.amount) return false
        if (icon != other.icon) return false
        if (theme_image != other.theme_image) return false
        if (rule_url != other.rule_url) return false
        if (title != other.title) return false
        if (balance != other.balance) return false
        if (button_text != other.button_text) return false
        if (text != other.text) return false
        if (bg_image != other.bg_image) return false
        if (button_image != other.button_image) return false
        if (game_info != other.game_info) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the message's hashCode field; 0 means not computed yet
        var result = super.hashCode
        if (result == 0) {
            // The seed is the unknown-field hash times 37, and each known field is then folded in
            // with factor 37 in declaration order. Equal objects therefore get equal hashes,
            // because equals compares the same fields.
            result = unknownFields.hashCode() * 37
            result = LongHasher.hash(uid, result, 37)
            result = LongHasher.hash(amount, result, 37)
            result = CallUtils.hashAndScale(icon, result, 37)
            result = CallUtils.hashAndScale(theme_image, result, 37)
            result = CallUtils.hashAndScale(rule_url, result, 37)
            result = CallUtils.hashAndScale(title, result, 37)
            result = LongHasher.hash(balance, result, 37)
            result = CallUtils.hashAndScale(button_text, result, 37)
            result = CallUtils.hashAndScale(text, result, 37)
            result = CallUtils.hashAndScale(bg_image, result, 37)
            result = CallUtils.hashAndScale(button_image, result, 37)
            // The nested hash is added without a further 37 step, and a null game_info contributes
            // 0.
            result = result + (game_info?.hashCode() ?: 0)
            // Stores the hash for later calls; if the result happens to be 0, it is recomputed on
            // each call.
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Entries are collected in list and joined below
        val list = ArrayList<String>()
        // The helper calls are nested so that uid is processed before amount, and both receive the
        // same list.
        val builder = AppLogger.flushSanitized(
            amount.toString(),
            AppLogger.flushSanitized(
                uid.toString(), StringBuilder().append(AppUtils.unscramble("uid=")), list
            ).append(AppUtils.unscramble("atn=oum")), list
        ).append(AppUtils.unscramble("icn=o"))
        val builder1 = AppLogger.flushSanitized(icon, builder, list).append(AppUtils.unscramble("t_ee=mmeigha"))
        val builder2 = AppLogger.flushSanitized(theme_image, builder1, list).append(AppUtils.unscramble("rul=lu_re"))
        val builder3 = AppLogger.flushSanitized(rule_url, builder2, list).append(AppUtils.unscramble("t=ilet"))
        val builder4 = AppLogger.flushSanitized(
            balance.toString(),
            AppLogger.flushSanitized(title, builder3, list).append(AppUtils.unscramble("bcaln=ae")), list
        ).append(AppUtils.unscramble("bnto=ttt_xue"))
        val builder5 = AppLogger.flushSanitized(button_text, builder4, list).append(AppUtils.unscramble("tet=x"))
        val builder6 = AppLogger.flushSanitized(text, builder5, list).append(AppUtils.unscramble("ba_=egmgi"))
        val builder7 = AppLogger.flushSanitized(bg_image, builder6, list).append(AppUtils.unscramble("bngtao=miet_u"))
        // Only button_image goes through a different helper, which receives the same list.
        DiagnosticsInitializer.appendSanitized(button_image, builder7, list)
        // The game_info entry is added only when the nested message is present.
        if (game_info != null) {
            list.add(AppUtils.unscramble("giaf_en=mo") + game_info)
        }
        // The returned text comes only from the entries in list, joined with a separator and
        // wrapped in a prefix and suffix. The StringBuilder chain is not returned.
        return list.joinToString(
            separator = AppUtils.unscramble(", "),
            prefix = AppUtils.unscramble("NyDndefiGaiaioeeBdtuu{mloGm"),
            postfix = AppUtils.unscramble("}")
        )
    }
}
