/*
 * Models a proto3 message of eight scalar fields, four INT64 and four STRING under tags 1 to 8,
 * and converts it to and from wire bytes through the companion ADAPTER. Encoding skips any field
 * equal to 0L or to the literal empty string, then appends the unknown field bytes kept from
 * decoding. The reverse writer emits the same records from tag 8 down to tag 1. Decoding fills
 * local variables tag by tag and builds the message once at the end. equals, hashCode, toString
 * and copy all walk the same eight fields, so a new field must be added to each of them and to the
 * adapter.
 */
package app.anchor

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
import strings.StringDecoder

/**
 * OMIT_IDENTITY means a field equal to its default is not written. jsonName supplies the camelCase
 * key for the snake_case fields when JSON encoding is used.
 */
class UserInfo2(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val uid: Long = 0L,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val nickname: String = StringDecoder.decode(""),
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    val avatar: String = StringDecoder.decode(""),
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "costCoins", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
    val cost_coins: Long = 0L,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "staySecond", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
    val stay_second: Long = 0L,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
    val utype: String = StringDecoder.decode(""),
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "stayMinute", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6, tag = 7)
    val stay_minute: String = StringDecoder.decode(""),
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "blackGemCostCoins", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7, tag = 8)
    val black_gem_cost_coins: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
): Message<UserInfo2, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Always throws, since there is no builder type; use the constructor or copy.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Unknown bytes are compared first, so two messages with equal fields but different kept
    // unknown tags are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
            if (other !is UserInfo2) return false
            if (unknownFields != other.unknownFields) return false
                if (uid != other.uid) return false
                if (nickname != other.nickname) return false
                if (avatar != other.avatar) return false
                if (cost_coins != other.cost_coins) return false
                if (stay_second != other.stay_second) return false
                if (utype != other.utype) return false
                if (stay_minute != other.stay_minute) return false
                if (black_gem_cost_coins != other.black_gem_cost_coins) return false
                    return true
    }

    override fun hashCode(): Int {
        // Folds each field into the result in declaration order with multiplier 37, and caches the
        // result unless it is 0. Long.hashCode mixes the high and low 32 bits, so uid = 1L
        // contributes 1 at its step.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
                result = result * 37 + uid.hashCode()
                result = result * 37 + nickname.hashCode()
                result = result * 37 + avatar.hashCode()
                result = result * 37 + cost_coins.hashCode()
                result = result * 37 + stay_second.hashCode()
                result = result * 37 + utype.hashCode()
                result = result * 37 + stay_minute.hashCode()
                result = result * 37 + black_gem_cost_coins.hashCode()
                hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
            // Every field is printed, defaults included; only the four string fields go through
            // sanitize.
            result += """${StringDecoder.decode("uid=")}$uid"""
            result += """${StringDecoder.decode("nac=einmk")}${sanitize(nickname)}"""
            result += """${StringDecoder.decode("ara=atv")}${sanitize(avatar)}"""
            result += """${StringDecoder.decode("cc=ossno_it")}$cost_coins"""
            result += """${StringDecoder.decode("ssd_=cyaento")}$stay_second"""
            result += """${StringDecoder.decode("u=tpey")}${sanitize(utype)}"""
            result += """${StringDecoder.decode("sme_=nyaittu")}${sanitize(stay_minute)}"""
            result += """${StringDecoder.decode("b_cc=gsnktl_socioam_e")}$black_gem_cost_coins"""
            return result.joinToString(prefix = StringDecoder.decode("LucaAeie{netaviDd"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    // Each argument defaults to the current value, so copy(uid = 5L) changes only uid and carries
    // the unknown bytes over unless they are passed too.
    fun copy(
        uid: Long = this.uid,
        nickname: String = this.nickname,
        avatar: String = this.avatar,
        cost_coins: Long = this.cost_coins,
        stay_second: Long = this.stay_second,
        utype: String = this.utype,
        stay_minute: String = this.stay_minute,
        black_gem_cost_coins: Long = this.black_gem_cost_coins,
        unknownFields: ByteString = this.unknownFields
    ): UserInfo2 = UserInfo2(uid, nickname, avatar, cost_coins, stay_second, utype, stay_minute, black_gem_cost_coins, unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<UserInfo2> = object : ProtoAdapter<UserInfo2>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    UserInfo2::class, 
                    StringDecoder.decode("tge.an.Ant.ao.rueplmcvceiiiDo/Lapheseoogiapdyca"), 
                    Syntax.PROTO_3, 
                    null, 
                    StringDecoder.decode("an.ocr/patrooihp")
                ) {
                override fun encodedSize(value: UserInfo2): Int {
                    var size = value.unknownFields.size
                        // A uid of 300 adds 3 bytes: one tag byte and a two-byte varint. A
                        // negative INT64 always takes a ten-byte varint, so it costs 11 bytes with
                        // its tag.
                        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                            if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                            if (value.avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar)
                            if (value.cost_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.cost_coins)
                            if (value.stay_second != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.stay_second)
                            if (value.utype != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.utype)
                            if (value.stay_minute != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.stay_minute)
                            // Tags 1 to 8 all fit in a one-byte key, so each present field costs
                            // one byte beyond its value and, for strings, its length prefix.
                            if (value.black_gem_cost_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.black_gem_cost_coins)
                            return size
                }

                // Records go out in ascending tag order, with unknown bytes last. encodedSize must
                // count exactly the fields written here, or a length prefix written for an
                // enclosing message will not match these bytes.
                override fun encode(writer: ProtoWriter, value: UserInfo2) {
                    if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                            if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar)
                                if (value.cost_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.cost_coins)
                                    if (value.stay_second != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.stay_second)
                                        if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.utype)
                                            if (value.stay_minute != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.stay_minute)
                                                if (value.black_gem_cost_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.black_gem_cost_coins)
                                                    writer.writeBytes(value.unknownFields)
                }

                // Written back to front: unknown bytes first, then tags 8 down to 1. The finished
                // buffer reads in the same order as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: UserInfo2) {
                    writer.writeBytes(value.unknownFields)
                        if (value.black_gem_cost_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.black_gem_cost_coins)
                            if (value.stay_minute != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.stay_minute)
                                if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.utype)
                                    if (value.stay_second != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.stay_second)
                                        if (value.cost_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.cost_coins)
                                            if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar)
                                                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                                                    if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                }

                override fun decode(reader: ProtoReader): UserInfo2 {
                    // The locals start from the same expressions as the constructor defaults, so a
                    // field absent from the input ends up as if it had not been passed.
                    var uid: Long = 0L
                        var nickname: String = StringDecoder.decode("")
                        var avatar: String = StringDecoder.decode("")
                        var cost_coins: Long = 0L
                        var stay_second: Long = 0L
                        var utype: String = StringDecoder.decode("")
                        var stay_minute: String = StringDecoder.decode("")
                        var black_gem_cost_coins: Long = 0L
                        val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // in the input wins.
                            1 -> uid = ProtoAdapter.INT64.decode(reader)
                                2 -> nickname = ProtoAdapter.STRING.decode(reader)
                                3 -> avatar = ProtoAdapter.STRING.decode(reader)
                                4 -> cost_coins = ProtoAdapter.INT64.decode(reader)
                                5 -> stay_second = ProtoAdapter.INT64.decode(reader)
                                6 -> utype = ProtoAdapter.STRING.decode(reader)
                                7 -> stay_minute = ProtoAdapter.STRING.decode(reader)
                                // Tags outside 1 to 8 go to readUnknownField, which keeps them in
                                // the returned unknown bytes so that re-encoding writes them out
                                // again.
                                8 -> black_gem_cost_coins = ProtoAdapter.INT64.decode(reader)
                                else -> reader.readUnknownField(tag)
                        }
                    }
                    // Construction happens only after forEachTag has consumed every tag of this
                    // message.
                    return UserInfo2(
                        uid = uid,
                        nickname = nickname,
                        avatar = avatar,
                        cost_coins = cost_coins,
                        stay_second = stay_second,
                        utype = utype,
                        stay_minute = stay_minute,
                        black_gem_cost_coins = black_gem_cost_coins,
                        unknownFields = unknownFields
                    )
                }

                // Returns the same eight field values with the unknown bytes cleared; none of the
                // fields is redacted.
                override fun redact(value: UserInfo2): UserInfo2 = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
            }
            }
