/*
 * Defines an immutable proto3 message with one boolean, eight strings and three 32-bit integers
 * under tags 1 to 12, plus any unknown fields it meets while reading. All wire work goes through
 * the companion ADAPTER. encodedSize and both encode methods skip a field that equals false, "" or
 * 0, decode rebuilds an instance tag by tag, and redact drops the unknown bytes. equals, hashCode
 * and toString cover every field, and hashCode caches its result in the inherited hashCode field.
 * New values come only from copy, because newBuilder always throws.
 */
package app.live.proto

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
 * Each field is marked OMIT_IDENTITY, so it is left off the wire when it holds its default.
 * jsonName gives the camelCase JSON key for the snake_case fields. unknownFields keeps bytes for
 * tags this class does not know, so they survive a decode and re-encode.
 */
public class UserProfileCard(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "showModel",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val show_model: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val title: String = Lookups.StringTable.unscramble(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val content: String = Lookups.StringTable.unscramble(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "avatarUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val avatar_url: String = Lookups.StringTable.unscramble(""),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    public val nickname: String = Lookups.StringTable.unscramble(""),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    public val age: Int = 0,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    public val country: String = Lookups.StringTable.unscramble(""),
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "intimacyLevel",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    public val intimacy_level: Int = 0,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "intimacyIcon",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    public val intimacy_icon: String = Lookups.StringTable.unscramble(""),
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    public val gender: String = Lookups.StringTable.unscramble(""),
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "callRebateMinute",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    public val call_rebate_minute: Int = 0,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "anchorUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
    )
    public val anchor_uid: String = Lookups.StringTable.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserProfileCard, Nothing>(ADAPTER, unknownFields) {
    // No builder is offered, so calling this always throws an AssertionError; use copy to derive
    // changed instances.
    override fun newBuilder(): Nothing = throw
            AssertionError(Lookups.StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Two cards are equal only if all twelve fields and the unknown bytes match. A card decoded
    // with extra unknown tags is therefore not equal to one built with the same known values.
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is UserProfileCard) {
            return false
        }
        // The unknown bytes are compared first, so cards with different unknown data fail fast,
        // before any string comparison.
        if (unknownFields != other.unknownFields) return false
        if (show_model != other.show_model) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (avatar_url != other.avatar_url) return false
        if (nickname != other.nickname) return false
        if (age != other.age) return false
        if (country != other.country) return false
        if (intimacy_level != other.intimacy_level) return false
        if (intimacy_icon != other.intimacy_icon) return false
        if (gender != other.gender) return false
        if (call_rebate_minute != other.call_rebate_minute) return false
        if (anchor_uid != other.anchor_uid) return false
        return true
    }

    // Folds the unknown fields and then each field in declaration order, multiplying by 37 at
    // every step. For example, a running value of 1 followed by age 5 gives 1 * 37 + 5 = 42.
    override fun hashCode(): Int {
        // The inherited hashCode field caches the hash, and 0 means not yet computed. A card whose
        // true hash is 0 is recomputed on every call, but it still gets the same answer.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + show_model.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + avatar_url.hashCode()
            result = result * 37 + nickname.hashCode()
            // Int fields are added directly rather than through hashCode(), which gives the same
            // value for an Int.
            result = result * 37 + age
            result = result * 37 + country.hashCode()
            result = result * 37 + intimacy_level
            result = result * 37 + intimacy_icon.hashCode()
            result = result * 37 + gender.hashCode()
            result = result * 37 + call_rebate_minute
            result = result * 37 + anchor_uid.hashCode()
            // Caching is only correct because every field is a val and cannot change after
            // construction.
            hashCode = result
        }
        return result
    }

    // Builds one label=value entry per field, joined with ", " between the prefix and postfix
    // strings. Every field is printed, including those at their default.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "${Lookups.StringTable.unscramble("sm=ooleh_dw")}$show_model"
        // String fields go through sanitize before printing; the Boolean and Int fields are
        // printed as they are.
        result += "${Lookups.StringTable.unscramble("t=ilet")}${sanitize(title)}"
        result += "${Lookups.StringTable.unscramble("cntne=ot")}${sanitize(content)}"
        result += "${Lookups.StringTable.unscramble("ar=_alrvaut")}${sanitize(avatar_url)}"
        result += "${Lookups.StringTable.unscramble("nac=einmk")}${sanitize(nickname)}"
        result += "${Lookups.StringTable.unscramble("age=")}$age"
        result += "${Lookups.StringTable.unscramble("crnut=oy")}${sanitize(country)}"
        result += "${Lookups.StringTable.unscramble("iaenylc=lmi_etv")}$intimacy_level"
        result += "${Lookups.StringTable.unscramble("iact_nim=niyoc")}${sanitize(intimacy_icon)}"
        result += "${Lookups.StringTable.unscramble("gre=nde")}${sanitize(gender)}"
        result += "${Lookups.StringTable.unscramble("creulanl_=taibeme_t")}$call_rebate_minute"
        result += "${Lookups.StringTable.unscramble("ar=_cdinouh")}${sanitize(anchor_uid)}"
        // The prefix and postfix come from Lookups.StringTable.unscramble, like the field labels
        // above.
        return result.joinToString(
            prefix = Lookups.StringTable.unscramble("SiOule{stCdhenooulpblsMdsadRMow"),
            separator = ", ",
            postfix = Lookups.StringTable.unscramble("}")
        )
    }

    // Every parameter defaults to the current value, so only the named arguments change.
    // unknownFields is carried over unless it is passed, which lets redact clear it alone.
    public fun copy(
        show_model: Boolean = this.show_model,
        title: String = this.title,
        content: String = this.content,
        avatar_url: String = this.avatar_url,
        nickname: String = this.nickname,
        age: Int = this.age,
        country: String = this.country,
        intimacy_level: Int = this.intimacy_level,
        intimacy_icon: String = this.intimacy_icon,
        gender: String = this.gender,
        call_rebate_minute: Int = this.call_rebate_minute,
        anchor_uid: String = this.anchor_uid,
        unknownFields: ByteString = this.unknownFields,
    ): UserProfileCard = UserProfileCard(show_model, title, content, avatar_url, nickname, age,
            country, intimacy_level, intimacy_icon, gender, call_rebate_minute, anchor_uid, unknownFields)

    // Holds the single ADAPTER that the constructor passes to Message, along with the
    // serialization constant.
    public companion object {
        // @JvmField exposes ADAPTER as a static field, so Java code reads UserProfileCard.ADAPTER
        // directly.
        @JvmField
        public val ADAPTER: ProtoAdapter<UserProfileCard> = object :
                ProtoAdapter<UserProfileCard>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserProfileCard::class, 
            Lookups.StringTable.unscramble("tge.aihsunllpgspuMOdopoc.odCe.ihiodomSbRaitsosM/uleplw.aeiy"), 
            Syntax.PROTO_3, 
            null, 
            Lookups.StringTable.unscramble("aari.ppcot/lol")
        ) {
            // Must agree byte for byte with encode, since writers use this size to reserve space.
            // Any field added to encode needs the same condition here.
            override fun encodedSize(value: UserProfileCard): Int {
                // Starts from the raw size of the unknown bytes, because encode copies them out
                // unchanged.
                var size = value.unknownFields.size
                // A field counts only when it differs from its default, matching the checks in
                // both encode methods.
                if (value.show_model != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_model)
                // A string costs a tag byte, a length varint and its UTF-8 bytes. For example,
                // title "abc" adds 1 + 1 + 3 = 5 bytes.
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                        value.content)
                if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatar_url)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.nickname)
                // An int32 costs a tag byte plus a varint. For example, age 25 adds 2 bytes, while
                // a negative age such as -1 is sign-extended to a 10-byte varint and adds 11.
                if (value.age != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.age)
                if (value.country != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.country)
                if (value.intimacy_level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.intimacy_level)
                if (value.intimacy_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.intimacy_icon)
                if (value.gender != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.gender)
                if (value.call_rebate_minute != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.call_rebate_minute)
                if (value.anchor_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.anchor_uid)
                return size
            }

            // Writes the known fields in ascending tag order and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: UserProfileCard) {
                if (value.show_model != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_model)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.content)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar_url)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nickname)
                if (value.age != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.age)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.country)
                if (value.intimacy_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.intimacy_level)
                if (value.intimacy_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.intimacy_icon)
                if (value.gender != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.gender)
                if (value.call_rebate_minute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.call_rebate_minute)
                if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.anchor_uid)
                // The unknown fields are written raw, already tagged, so their original tags and
                // order are kept.
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter prepends each write, so the steps run in reverse: unknown bytes
            // first, then tags 12 down to 1. The finished bytes come out in the same order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UserProfileCard) {
                // Written first here so that they end up last in the output, just as in the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.anchor_uid)
                if (value.call_rebate_minute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.call_rebate_minute)
                if (value.gender != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.gender)
                if (value.intimacy_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.intimacy_icon)
                if (value.intimacy_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.intimacy_level)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.country)
                if (value.age != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.age)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nickname)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar_url)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.content)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                if (value.show_model != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_model)
            }

            // Each local starts at the field's default, so a tag missing from the input leaves its
            // default. Under proto3, an absent field and one sent with its default value decode
            // the same way.
            override fun decode(reader: ProtoReader): UserProfileCard {
                var show_model: Boolean = false
                var title: String = Lookups.StringTable.unscramble("")
                var content: String = Lookups.StringTable.unscramble("")
                var avatar_url: String = Lookups.StringTable.unscramble("")
                var nickname: String = Lookups.StringTable.unscramble("")
                var age: Int = 0
                var country: String = Lookups.StringTable.unscramble("")
                var intimacy_level: Int = 0
                var intimacy_icon: String = Lookups.StringTable.unscramble("")
                var gender: String = Lookups.StringTable.unscramble("")
                var call_rebate_minute: Int = 0
                var anchor_uid: String = Lookups.StringTable.unscramble("")
                // forEachTag visits every tag in the input and returns the collected unknown-field
                // bytes. If a tag repeats, each later value overwrites the earlier one, so the
                // last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each branch consumes the value for its tag, which keeps the reader
                        // positioned at the next tag.
                        1 -> show_model = ProtoAdapter.BOOL.decode(reader)
                        2 -> title = ProtoAdapter.STRING.decode(reader)
                        3 -> content = ProtoAdapter.STRING.decode(reader)
                        4 -> avatar_url = ProtoAdapter.STRING.decode(reader)
                        5 -> nickname = ProtoAdapter.STRING.decode(reader)
                        6 -> age = ProtoAdapter.INT32.decode(reader)
                        7 -> country = ProtoAdapter.STRING.decode(reader)
                        8 -> intimacy_level = ProtoAdapter.INT32.decode(reader)
                        9 -> intimacy_icon = ProtoAdapter.STRING.decode(reader)
                        10 -> gender = ProtoAdapter.STRING.decode(reader)
                        11 -> call_rebate_minute = ProtoAdapter.INT32.decode(reader)
                        12 -> anchor_uid = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the card with named arguments, so adding a constructor parameter does not
                // shift these values.
                return UserProfileCard(
                    show_model = show_model,
                    title = title,
                    content = content,
                    avatar_url = avatar_url,
                    nickname = nickname,
                    age = age,
                    country = country,
                    intimacy_level = intimacy_level,
                    intimacy_icon = intimacy_icon,
                    gender = gender,
                    call_rebate_minute = call_rebate_minute,
                    anchor_uid = anchor_uid,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked as redacted, so every known value is kept and only the
            // unknown bytes are cleared.
            override fun redact(value: UserProfileCard): UserProfileCard = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // A fixed value for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
