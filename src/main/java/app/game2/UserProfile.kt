/*
 * Holds one immutable proto3 profile record (a 64-bit id, two strings and a repeated list of
 * PrizeReward messages) and converts it to and from protobuf wire format through the ADAPTER in
 * its companion object. decode reads tags 1 to 4 into locals, keeps every other tag as raw bytes,
 * and builds an instance through the primary constructor. encodedSize and both encode overloads
 * write the same fields back, skipping zero and empty scalars. newBuilder always throws, so
 * changed profiles are made with copy.
 */
package app.game2

import app.game2.PrizeReward
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

import app.util3.AppUtils

class UserProfile(
    /**
     * 用户id
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val uid: Long, 
    /**
     * 用户头像
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        jsonName = "headimgUrl",
    )
    val headimg_url: String, 
    /**
     * 用户昵称
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val nickname: String, 
    spends: List<PrizeReward> = emptyList(), 
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserProfile, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 4, 
        adapter = "com.normetra.lib.hiiu.api.gamegreedyking.SpendInfo#ADAPTER", 
        label = WireField.Label.REPEATED, 
        schemaIndex = 3, 
    )
    /**
     * The property holds a read-only list built by Wire's immutableCopyOf from the constructor
     * argument; decode, copy and redact all pass their lists through here.
     */
    val spends: List<PrizeReward> = immutableCopyOf(AppUtils.unscramble("sspnde"), spends)

    /**
     * The no-arg constructor sets uid to 0, gives an empty spends list and keeps no unknown bytes;
     * both strings come from AppUtils.unscramble.
     */
    constructor() : this(uid = 0, headimg_url = AppUtils.unscramble(""), nickname = AppUtils.unscramble(""),
        spends = emptyList(), unknownFields = ByteString.EMPTY) 

    /**
     * Returns a new instance with any chosen fields replaced and the rest carried over; redact
     * builds its result with it.
     */
    fun copy(
        uid: Long = this.uid,
        headimg_url: String = this.headimg_url,
        nickname: String = this.nickname,
        spends: List<PrizeReward> = this.spends,
        unknownFields: ByteString = this.unknownFields
    ): UserProfile = UserProfile(uid, headimg_url, nickname, spends, unknownFields)

    /**
     * Builders are not supported: this always throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserProfile) return false
        // Retained unknown bytes count toward equality, so two profiles with equal fields but
        // different unparsed tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (headimg_url != other.headimg_url) return false
        if (nickname != other.nickname) return false
        // List equality compares PrizeReward elements pairwise in order.
        if (spends != other.spends) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode field is the cache inherited from Message, where 0 means not yet computed;
        // a hash that really works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step is result * 37 + next field hash; for example an unknownFields hash of 1
            // and a uid of 2 give 1 * 37 + 2 = 39 before the strings are folded in.
            result = result * 37 + uid.hashCode()
            result = result * 37 + headimg_url.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + spends.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """${AppUtils.unscramble("uid=")}$uid"""
        // The strings pass through sanitize before going into the text; spends is added only when
        // non-empty, and its elements print with their own toString.
        result += """${AppUtils.unscramble("hmli=_dagreu")}${sanitize(headimg_url)}"""
        result += """${AppUtils.unscramble("nac=einmk")}${sanitize(nickname)}"""
        if (spends.isNotEmpty()) result += """${AppUtils.unscramble("ssd=enp")}$spends"""
        return result.joinToString(AppUtils.unscramble(", "), prefix = AppUtils.unscramble("UpnedsIS{ornfe"),
            postfix = AppUtils.unscramble("}"))
    }


    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserProfile> = object : ProtoAdapter<UserProfile>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserProfile::class, 
            AppUtils.unscramble("tge.aaeisef.ao.rnrIep/ekSogmg.dopdpoigycUlepysnnimeg"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aaar_.omedgp/enimkt_peigoyergg/")
        ) {
            // Must count exactly the bytes encode writes, under the same skip tests. For example,
            // uid 150 adds 3 bytes (one key byte and two varint bytes), and a negative uid adds 11
            // because INT64 writes negatives as ten-byte varints.
            override fun encodedSize(value: UserProfile): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.headimg_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.headimg_url)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.nickname)
                // A repeated message field adds one key, length and body per element, and 0 for an
                // empty list.
                size += PrizeReward.ADAPTER.asRepeated().encodedSizeWithTag(4, value.spends)
                return size
            }

            // Fields are written in tag order 1 to 4, then the unknown bytes captured by decode,
            // so unrecognised tags survive a round trip.
            override fun encode(writer: ProtoWriter, value: UserProfile) {
                // A uid of 0 and empty strings are not written; on decode, an absent field keeps
                // the local's initial value.
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.headimg_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.headimg_url)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                PrizeReward.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.spends)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields go in opposite order
            // here (unknown bytes first, tag 1 last) to give the same byte layout as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: UserProfile) {
                writer.writeBytes(value.unknownFields)
                PrizeReward.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.spends)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.headimg_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.headimg_url)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // forEachTag calls the lambda once per field on the wire and returns the bytes
            // gathered by readUnknownField for the tags the when does not handle.
            override fun decode(reader: ProtoReader): UserProfile {
                var uid = 0L
                var headimg_url = AppUtils.unscramble("")
                var nickname = AppUtils.unscramble("")
                val spends = mutableListOf<PrizeReward>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a scalar tag appears more than once, it is overwritten, so the last
                        // value wins.
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> headimg_url = ProtoAdapter.STRING.decode(reader)
                        3 -> nickname = ProtoAdapter.STRING.decode(reader)
                        // Each tag-4 entry decodes one PrizeReward and appends it, keeping wire
                        // order.
                        4 -> spends.add(PrizeReward.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserProfile(
                    uid = uid,
                    headimg_url = headimg_url,
                    nickname = nickname,
                    spends = spends,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops unknown bytes and redacts each spend through PrizeReward.ADAPTER;
            // uid, headimg_url and nickname are copied unchanged.
            override fun redact(value: UserProfile): UserProfile = value.copy(
                spends = value.spends.redactElements(PrizeReward.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Version constant used by Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
