/*
 * Holds one proto3 record (an optional nested user, several int64 scores and levels, a bonus enum
 * and amount, three strings and an optional nested decoration item) as an immutable Wire message,
 * and converts it to and from the protobuf wire format. The companion ADAPTER is the codec.
 * encodedSize, both encode overloads and decode all use tags 1 to 10 and skip any field equal to
 * its proto3 default, so all four must change together. Bytes with unrecognised tags, and bonus
 * numbers IntimacyBonus cannot map, are kept in unknownFields and written back after the known
 * fields. redact builds its result through the companion copy function.
 */
package app.relation

import app.currency2.SceneUserInfo
import app.currency2.UserDecorations
import app.util3.AppUtils.Companion.unscramble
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

/**
 * 亲密度详情
 */
class IntimacyDetail(
    /** 用户信息 */
    @field:WireField(tag = 1, adapter = "com.normetra.lib.api.mcommon.UserListDetail#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    private val user: SceneUserInfo? = null,

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "currencyScore", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val currencyScore: Long = 0,

    @get:JvmName("nextScore")
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "nextScore", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val nextScore: Long = 0,

    @get:JvmName("bonusType")
    @field:WireField(tag = 4, adapter = "com.normetra.lib.hiiu.api.relation.IntimacyBonus#ADAPTER", jsonName = "bonusType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val bonusType: IntimacyBonus = IntimacyBonus.INTIMACY_BONUS_NONE,

    @get:JvmName("bonusValue")
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "bonusValue", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val bonusValue: Long = 0,

    @get:JvmName("levelValue")
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "intimacyLevel", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val intimacyLevel: Long = 0,

    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "levelIcon", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val levelIcon: String = unscramble(""),

    @field:WireField(tag = 8, adapter = "com.normetra.lib.api.mcommon.PackageItem#ADAPTER", jsonName = "packageItem", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    private val packageItem: UserDecorations? = null,

    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "levelWhiteIcon", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val levelWhiteIcon: String = unscramble(""),

    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "imDetailIcon", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
    val imDetailIcon: String = unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IntimacyDetail, Nothing>(ADAPTER, unknownFields) {
    // Accessor for the private user property; the adapter and redact read the nested user only
    // through this call.
    fun user(): SceneUserInfo? = user

    // Accessor for the private packageItem property, used the same way by the adapter and redact.
    fun packageItem(): UserDecorations? = packageItem

    // There is no builder for this message, so the builder type is Nothing and every call throws
    // AssertionError; create instances with the constructor or with copy instead.
    override fun newBuilder(): Nothing {
        throw AssertionError(unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    // Value equality over all ten fields plus unknownFields: identity returns true at once and any
    // other type returns false. Two messages with identical known fields but different retained
    // unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntimacyDetail) return false
        if (unknownFields != other.unknownFields) return false
        if (user != other.user) return false
        if (currencyScore != other.currencyScore) return false
        if (nextScore != other.nextScore) return false
        if (bonusType != other.bonusType) return false
        if (bonusValue != other.bonusValue) return false
        if (intimacyLevel != other.intimacyLevel) return false
        if (levelIcon != other.levelIcon) return false
        if (packageItem != other.packageItem) return false
        if (levelWhiteIcon != other.levelWhiteIcon) return false
        if (imDetailIcon != other.imDetailIcon) return false
        return true
    }

    // Folds unknownFields and the ten fields in declaration order with multiplier 37, and a null
    // nested message counts as 0. For example, if unknownFields hashes to 5 and user is null, the
    // running value after the user step is 5*37+0 = 185. A full result that is itself 0 is stored
    // as 0, so it is recomputed on every call.
    override fun hashCode(): Int {
        // Cached in the message's own hash field; 0 means not yet computed
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (user?.hashCode() ?: 0)
            result = result * 37 + currencyScore.hashCode()
            result = result * 37 + nextScore.hashCode()
            result = result * 37 + bonusType.hashCode()
            result = result * 37 + bonusValue.hashCode()
            result = result * 37 + intimacyLevel.hashCode()
            result = result * 37 + levelIcon.hashCode()
            result = result * 37 + (packageItem?.hashCode() ?: 0)
            result = result * 37 + levelWhiteIcon.hashCode()
            result = result * 37 + imDetailIcon.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Builds label=value pieces in field order and joins them with ", " between the prefix and
    // postfix strings. Null nested messages are left out entirely, while scalar fields appear even
    // at their defaults. The three strings pass through sanitize rather than being inserted raw.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (user != null) result += unscramble("usr=e") + user
        result += unscramble("cncuyec=ser_rro") + currencyScore
        result += unscramble("ns=cxere_ot") + nextScore
        result += unscramble("b_=tneposyu") + bonusType
        result += unscramble("b_es=aunvuol") + bonusValue
        result += unscramble("iaenylc=lmi_etv") + intimacyLevel
        result += unscramble("l_=ivnoelce") + sanitize(levelIcon)
        if (packageItem != null) result += unscramble("pgekta=i_mcea") + packageItem
        result += unscramble("l_enl_ei=teocvhiw") + sanitize(levelWhiteIcon)
        result += unscramble("itimina=_edlo_c") + sanitize(imDetailIcon)
        return result.joinToString(prefix = unscramble("Iatnylc{emiDita"), separator = ", ", postfix = unscramble("}"))
    }

    companion object {
        /**
         * Fixed serialization id for the Serializable Message base class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Returns a new instance that takes every scalar, enum and string field from detail but
         * uses the given user, packageItem and unknownFields. redact calls it with redacted nested
         * messages and empty unknown fields.
         */
        @JvmStatic
        fun copy(
            detail: IntimacyDetail,
            user: SceneUserInfo?,
            packageItem: UserDecorations?,
            unknownFields: ByteString
        ): IntimacyDetail {
            return IntimacyDetail(
                user,
                detail.currencyScore,
                detail.nextScore,
                detail.bonusType,
                detail.bonusValue,
                detail.intimacyLevel,
                detail.levelIcon,
                packageItem,
                detail.levelWhiteIcon,
                detail.imDetailIcon,
                unknownFields,
            )
        }

        /**
         * The codec shared by every instance. It is declared length-delimited, the wire type any
         * protobuf message uses when written as a field, with proto3 syntax and a null identity
         * value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<IntimacyDetail> =
            object : ProtoAdapter<IntimacyDetail>(
                FieldEncoding.LENGTH_DELIMITED,
                IntimacyDetail::class,
                unscramble("tge.aeotyi.ao.iieplmlIDeii.to/napacsnotgarpmycl"),
                Syntax.PROTO_3,
                null,
                unscramble("aeoo/itlprrtipa.on")
            ) {
                // Must test exactly the same conditions as encode, because writers use this figure
                // as the length prefix when the message is nested. Each present field adds its key
                // plus its payload. Example: currencyScore = 300 costs one key byte (tag 2,
                // varint) plus two varint bytes, 3 in total, while a negative int64 such as
                // bonusValue = -1 costs 1 + 10 = 11 bytes.
                override fun encodedSize(value: IntimacyDetail): Int {
                    var size = value.unknownFields.size
                    if (value.user() != null) {
                        size += SceneUserInfo.ADAPTER.encodedSizeWithTag(1, value.user())
                    }
                    // Proto3 implicit presence: a zero long is not written, so a reader gets 0
                    // whether the sender held 0 or omitted the field.
                    if (value.currencyScore != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.currencyScore)
                    }
                    if (value.nextScore != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.nextScore)
                    }
                    // INTIMACY_BONUS_NONE is this field's default and decode's starting value, so
                    // it is omitted just like the zero longs.
                    if (value.bonusType != IntimacyBonus.INTIMACY_BONUS_NONE) {
                        size += IntimacyBonus.ADAPTER.encodedSizeWithTag(4, value.bonusType)
                    }
                    if (value.bonusValue != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.bonusValue)
                    }
                    if (value.intimacyLevel != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.intimacyLevel)
                    }
                    if (value.levelIcon != "") {
                        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.levelIcon)
                    }
                    if (value.packageItem() != null) {
                        size += UserDecorations.ADAPTER.encodedSizeWithTag(8, value.packageItem())
                    }
                    if (value.levelWhiteIcon != "") {
                        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.levelWhiteIcon)
                    }
                    if (value.imDetailIcon != "") {
                        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.imDetailIcon)
                    }
                    return size
                }

                // Forward writer: fields go out in ascending tag order, each only when it differs
                // from its default, and the retained unknown bytes are appended last.
                override fun encode(writer: ProtoWriter, value: IntimacyDetail) {
                    if (value.user() != null) {
                        SceneUserInfo.ADAPTER.encodeWithTag(writer, 1, value.user())
                    }
                    if (value.currencyScore != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.currencyScore)
                    }
                    if (value.nextScore != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.nextScore)
                    }
                    if (value.bonusType != IntimacyBonus.INTIMACY_BONUS_NONE) {
                        IntimacyBonus.ADAPTER.encodeWithTag(writer, 4, value.bonusType)
                    }
                    if (value.bonusValue != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.bonusValue)
                    }
                    if (value.intimacyLevel != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.intimacyLevel)
                    }
                    if (value.levelIcon != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.levelIcon)
                    }
                    if (value.packageItem() != null) {
                        UserDecorations.ADAPTER.encodeWithTag(writer, 8, value.packageItem())
                    }
                    if (value.levelWhiteIcon != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.levelWhiteIcon)
                    }
                    if (value.imDetailIcon != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.imDetailIcon)
                    }
                    // Unknown bytes come after all known tags, so a reader of this output meets
                    // them last.
                    writer.writeBytes(value.unknownFields)
                }

                // Wire's ReverseProtoWriter fills its buffer from the end toward the front. This
                // overload therefore writes unknownFields first and then tags 10 down to 1, which
                // produces the same byte order as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: IntimacyDetail) {
                    writer.writeBytes(value.unknownFields)
                    if (value.imDetailIcon != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.imDetailIcon)
                    }
                    if (value.levelWhiteIcon != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.levelWhiteIcon)
                    }
                    if (value.packageItem() != null) {
                        UserDecorations.ADAPTER.encodeWithTag(writer, 8, value.packageItem())
                    }
                    if (value.levelIcon != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.levelIcon)
                    }
                    if (value.intimacyLevel != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.intimacyLevel)
                    }
                    if (value.bonusValue != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.bonusValue)
                    }
                    if (value.bonusType != IntimacyBonus.INTIMACY_BONUS_NONE) {
                        IntimacyBonus.ADAPTER.encodeWithTag(writer, 4, value.bonusType)
                    }
                    if (value.nextScore != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.nextScore)
                    }
                    if (value.currencyScore != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.currencyScore)
                    }
                    if (value.user() != null) {
                        SceneUserInfo.ADAPTER.encodeWithTag(writer, 1, value.user())
                    }
                }

                // Starts every local at its proto3 default so absent tags decode to defaults, then
                // reads tags until nextTag returns -1 at the end of this message. A tag seen twice
                // keeps the later value, and nested messages are replaced rather than merged. Any
                // tag outside 1 to 10 is copied into the unknown-field buffer by readUnknownField.
                override fun decode(reader: ProtoReader): IntimacyDetail {
                    var user: SceneUserInfo? = null
                    var currencyScore: Long = 0L
                    var nextScore: Long = 0L
                    var bonusType: IntimacyBonus = IntimacyBonus.INTIMACY_BONUS_NONE
                    var bonusValue: Long = 0L
                    var intimacyLevel: Long = 0L
                    var levelIcon: String = unscramble("")
                    var packageItem: UserDecorations? = null
                    var levelWhiteIcon: String = unscramble("")
                    var imDetailIcon: String = unscramble("")
                    // The token from beginMessage is needed by endMessageAndGetUnknownFields to
                    // close this same message and collect the unknown bytes read in between.
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> user = SceneUserInfo.ADAPTER.decode(reader)
                            2 -> currencyScore = ProtoAdapter.INT64.decode(reader)
                            3 -> nextScore = ProtoAdapter.INT64.decode(reader)
                            // A number IntimacyBonus cannot map is not treated as an error.
                            // bonusType keeps its prior value, and the raw number is stored as a
                            // varint unknown field under tag 4, so it is written out again on
                            // re-encode.
                            4 -> try {
                                bonusType = IntimacyBonus.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            5 -> bonusValue = ProtoAdapter.INT64.decode(reader)
                            6 -> intimacyLevel = ProtoAdapter.INT64.decode(reader)
                            7 -> levelIcon = ProtoAdapter.STRING.decode(reader)
                            8 -> packageItem = UserDecorations.ADAPTER.decode(reader)
                            9 -> levelWhiteIcon = ProtoAdapter.STRING.decode(reader)
                            10 -> imDetailIcon = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Must run after the loop ends. It closes the token from beginMessage and
                    // returns the bytes gathered by readUnknownField and addUnknownField.
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return IntimacyDetail(
                        user = user,
                        currencyScore = currencyScore,
                        nextScore = nextScore,
                        bonusType = bonusType,
                        bonusValue = bonusValue,
                        intimacyLevel = intimacyLevel,
                        levelIcon = levelIcon,
                        packageItem = packageItem,
                        levelWhiteIcon = levelWhiteIcon,
                        imDetailIcon = imDetailIcon,
                        unknownFields = unknownFields
                    )
                }

                // Passes both nested messages through their own adapters' redact and clears
                // unknownFields, since this adapter cannot inspect those bytes. Scalar, enum and
                // string fields are copied unchanged, because none of the field annotations here
                // marks them for redaction.
                override fun redact(value: IntimacyDetail): IntimacyDetail =
                    copy(
                        value,
                        value.user()?.let { SceneUserInfo.ADAPTER.redact(it) },
                        value.packageItem()?.let { UserDecorations.ADAPTER.redact(it) },
                        ByteString.EMPTY
                    )
            }
    }
}
