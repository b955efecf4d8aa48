/*
 * Defines a protobuf message for an anchor card, with a deeplink, uid, nickname, avatar URL,
 * gender, age, flag URL, guide message and button text, plus the Wire adapter that reads and
 * writes it. The class holds the values immutably and provides value equality, a cached hash, a
 * text form and copy. The companion ADAPTER does all the wire work. Encoding runs through
 * encodedSize and then one of the two encode variants, and each skips fields that hold the proto3
 * default. Decode accepts tags in any order and keeps unrecognized ones as unknownFields, so they
 * are written back on re-encode.
 */
package app.guide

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
 * Each property carries its field number and OMIT_IDENTITY, so an empty string or a zero age is
 * left off the wire. unknownFields holds the bytes of tags this class does not know and is handed
 * to Message, so equality, hashing and re-encoding all keep them.
 */
class AnchorCard(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val deeplink: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "anchorUid",
        schemaIndex = 1
    )
    val anchor_uid: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "anchorNickname",
        schemaIndex = 2
    )
    val anchor_nickname: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "anchorAvatarUrl",
        schemaIndex = 3
    )
    val anchor_avatar_url: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "anchorGender",
        schemaIndex = 4
    )
    val anchor_gender: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "anchorAge",
        schemaIndex = 5
    )
    val anchor_age: Int = 0,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "couFlagUrl",
        schemaIndex = 6
    )
    val cou_flag_url: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideMsg",
        schemaIndex = 7
    )
    val guide_msg: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "buttonText",
        schemaIndex = 8
    )
    val button_text: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AnchorCard, Nothing>(ADAPTER, unknownFields) {

    // Always throws AssertionError, so code that expects a Wire builder fails at once; new values
    // come from the constructor or from copy.
    public override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Two cards are equal only when all nine fields and the unknownFields bytes match, so cards
    // decoded from input that differs only in unknown tags compare unequal.
    public override fun equals(other: Any?): Boolean {
        // The identity check returns early for the same instance without comparing any field.
        if (other === this) return true
        if (other !is AnchorCard) return false
        if (unknownFields != other.unknownFields) return false
        if (deeplink != other.deeplink) return false
        if (anchor_uid != other.anchor_uid) return false
        if (anchor_nickname != other.anchor_nickname) return false
        if (anchor_avatar_url != other.anchor_avatar_url) return false
        if (anchor_gender != other.anchor_gender) return false
        if (anchor_age != other.anchor_age) return false
        if (cou_flag_url != other.cou_flag_url) return false
        if (guide_msg != other.guide_msg) return false
        if (button_text != other.button_text) return false
        return true
    }

    // Folds unknownFields and then each field in declaration order, multiplying by 37 before each
    // add. For example, if unknownFields hashes to 1 and deeplink hashes to 2, the value is 1 * 37
    // + 2 = 39 after the deeplink step. Int overflow wraps silently, which only changes the hash
    // value.
    public override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        // A stored result is reused; a computed hash that happens to be 0 cannot be told apart
        // from "not computed", so it is recomputed on every call.
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + deeplink.hashCode()
        result = result * 37 + anchor_uid.hashCode()
        result = result * 37 + anchor_nickname.hashCode()
        result = result * 37 + anchor_avatar_url.hashCode()
        result = result * 37 + anchor_gender.hashCode()
        result = result * 37 + anchor_age.hashCode()
        result = result * 37 + cou_flag_url.hashCode()
        result = result * 37 + guide_msg.hashCode()
        result = result * 37 + button_text.hashCode()
        // Storing the result lets later calls return at the check above; the fields are read-only
        // vals, so the cached value stays consistent with them.
        super.hashCode = result
        return result
    }

    // Builds one entry per field, always all nine even when they hold defaults, each made of a
    // label followed by the value. The entries are wrapped in a prefix and a closing suffix, and
    // the labels and affixes are all produced through AppUtils.unscramble.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        // String values pass through sanitize before being appended, while anchor_age below is an
        // Int and is interpolated as is.
        result += """${AppUtils.unscramble("die=kelnp")}${sanitize(deeplink)}"""
        result += """${AppUtils.unscramble("ar=_cdinouh")}${sanitize(anchor_uid)}"""
        result += """${AppUtils.unscramble("ark=_ahnoecimcnn")}${sanitize(anchor_nickname)}"""
        result += """${AppUtils.unscramble("artrhal__ouvcnar=a")}${sanitize(anchor_avatar_url)}"""
        result += """${AppUtils.unscramble("ardcenno=rhge_")}${sanitize(anchor_gender)}"""
        result += """${AppUtils.unscramble("ar=_cegnoah")}$anchor_age"""
        result += """${AppUtils.unscramble("clr_uf=_gluao")}${sanitize(cou_flag_url)}"""
        result += """${AppUtils.unscramble("g_usedm=ig")}${sanitize(guide_msg)}"""
        result += """${AppUtils.unscramble("bnto=ttt_xue")}${sanitize(button_text)}"""
        // Entries are joined with a comma and a space between them.
        return result.joinToString(prefix = AppUtils.unscramble("ERuntmIei{Gneoodorf"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    // Parameter names are camelCase while the properties are snake_case. Arguments go to the
    // constructor by position, so this parameter order must match the constructor's declaration
    // order. Omitted arguments keep this instance's values, including unknownFields.
    public fun copy(
        deeplink: String = this.deeplink,
        anchorUid: String = this.anchor_uid,
        anchorNickname: String = this.anchor_nickname,
        anchorAvatarUrl: String = this.anchor_avatar_url,
        anchorGender: String = this.anchor_gender,
        anchorAge: Int = this.anchor_age,
        couFlagUrl: String = this.cou_flag_url,
        guideMsg: String = this.guide_msg,
        buttonText: String = this.button_text,
        unknownFields: ByteString = this.unknownFields
    ): AnchorCard = AnchorCard(deeplink, anchorUid, anchorNickname, anchorAvatarUrl, anchorGender,
    anchorAge, couFlagUrl, guideMsg, buttonText, unknownFields)

    // Holds the adapter that the class passes to Message in its constructor, and the serialization
    // version id.
    public companion object {
        // @JvmField exposes ADAPTER as a static field, which is where Wire looks up a message's
        // adapter. The constructor arguments give length-delimited encoding, the class, a type URL
        // and a source path built through AppUtils.unscramble, PROTO_3 syntax and a null identity
        // value.
        @JvmField
        public val ADAPTER: ProtoAdapter<AnchorCard> = object : ProtoAdapter<AnchorCard>(
            FieldEncoding.LENGTH_DELIMITED, 
            AnchorCard::class, 
            AppUtils.unscramble("tge.auERunelcierioos.nmfgmdoypgopotI/Gaeie.idop."), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("auppdtio.g/eoir")
        ) {
            // Must agree with encode byte for byte, because the length prefix written when this
            // message is nested comes from this size. Each non-default string adds tag, length and
            // payload: a deeplink of "abc" costs 1 + 1 + 3 = 5 bytes. An anchor_age of 5 costs 1
            // tag byte plus 1 varint byte = 2, while a negative age costs 11, because INT32
            // sign-extends it to a 10-byte varint.
            public override fun encodedSize(`value`: AnchorCard): Int {
                // Unknown bytes are counted at their raw length, since encode copies them
                // unchanged.
                var size = value.unknownFields.size
                if (value.deeplink != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deeplink)
                if (value.anchor_uid != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.anchor_uid)
                if (value.anchor_nickname != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.anchor_nickname)
                if (value.anchor_avatar_url != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.anchor_avatar_url)
                if (value.anchor_gender != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.anchor_gender)
                // Zero is the INT32 default and is skipped, matching the empty-string checks on
                // the string fields.
                if (value.anchor_age != 0)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.anchor_age)
                if (value.cou_flag_url != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.cou_flag_url)
                if (value.guide_msg != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.guide_msg)
                if (value.button_text != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.button_text)
                return size
            }

            // Writes fields in ascending tag order and the unknown bytes last. Any skip rule
            // changed here must be mirrored in encodedSize and in the reverse encode, or the
            // declared length and the output will disagree.
            public override fun encode(writer: ProtoWriter, `value`: AnchorCard) {
                if (value.deeplink != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
                if (value.anchor_uid != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anchor_uid)
                if (value.anchor_nickname != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.anchor_nickname)
                if (value.anchor_avatar_url != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.anchor_avatar_url)
                if (value.anchor_gender != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.anchor_gender)
                if (value.anchor_age != 0)
                    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.anchor_age)
                if (value.cou_flag_url != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cou_flag_url)
                if (value.guide_msg != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.guide_msg)
                if (value.button_text != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.button_text)
                // Unknown tags are re-emitted after the known fields, so a round trip keeps their
                // bytes but not their original position among the known fields.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order: unknownFields first, then tag 9 down to tag 1. This leaves the final bytes in
            // the same order as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: AnchorCard) {
                writer.writeBytes(value.unknownFields)
                if (value.button_text != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.button_text)
                if (value.guide_msg != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.guide_msg)
                if (value.cou_flag_url != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cou_flag_url)
                if (value.anchor_age != 0)
                    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.anchor_age)
                if (value.anchor_gender != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.anchor_gender)
                if (value.anchor_avatar_url != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.anchor_avatar_url)
                if (value.anchor_nickname != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.anchor_nickname)
                if (value.anchor_uid != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anchor_uid)
                if (value.deeplink != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
            }

            // Each local starts at the same value as the matching constructor default, so a tag
            // missing from the input leaves that field at its default. forEachTag runs the block
            // once per tag read. If a tag appears twice, the later value overwrites the earlier
            // one, and any unmatched tag goes to readUnknownField, whose bytes end up in the
            // returned unknownFields.
            public override fun decode(reader: ProtoReader): AnchorCard {
                var deeplink: String = AppUtils.unscramble("")
                var anchorUid: String = AppUtils.unscramble("")
                var anchorNickname: String = AppUtils.unscramble("")
                var anchorAvatarUrl: String = AppUtils.unscramble("")
                var anchorGender: String = AppUtils.unscramble("")
                var anchorAge: Int = 0
                var couFlagUrl: String = AppUtils.unscramble("")
                var guideMsg: String = AppUtils.unscramble("")
                var buttonText: String = AppUtils.unscramble("")
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> deeplink = ProtoAdapter.STRING.decode(reader)
                    2 -> anchorUid = ProtoAdapter.STRING.decode(reader)
                    3 -> anchorNickname = ProtoAdapter.STRING.decode(reader)
                    4 -> anchorAvatarUrl = ProtoAdapter.STRING.decode(reader)
                    5 -> anchorGender = ProtoAdapter.STRING.decode(reader)
                    6 -> anchorAge = ProtoAdapter.INT32.decode(reader)
                    7 -> couFlagUrl = ProtoAdapter.STRING.decode(reader)
                    8 -> guideMsg = ProtoAdapter.STRING.decode(reader)
                    9 -> buttonText = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                // Named arguments bind each decoded local to its snake_case property, so this call
                // does not depend on parameter order, unlike copy.
                return AnchorCard(
                    deeplink = deeplink,
                    anchor_uid = anchorUid,
                    anchor_nickname = anchorNickname,
                    anchor_avatar_url = anchorAvatarUrl,
                    anchor_gender = anchorGender,
                    anchor_age = anchorAge,
                    cou_flag_url = couFlagUrl,
                    guide_msg = guideMsg,
                    button_text = buttonText,
                    unknownFields = unknownFields
                )
            }

            // Only clears unknownFields. No field is marked as redacted, so every known value,
            // including the deeplink and URLs, is kept in the result.
            public override fun redact(`value`: AnchorCard): AnchorCard = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed version id for Java serialization of this class.
        private const val serialVersionUID: Long = 0L
    }
}
