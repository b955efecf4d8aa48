/*
 * Defines an immutable proto3 Wire message pairing a user id with a cost figure and an avatar
 * string. Its companion ADAPTER sizes, encodes and decodes it, and omits zero or empty fields.
 * Tags not in the schema are carried in unknownFields and written back out after the known fields.
 * The constructor lists its parameters in a different order from the tag numbers, and copy and
 * decode depend on that order.
 */
package app.live.proto2

import app.util3.StringDecoder2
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
 * Parameter order is uid, cost, avatar_url, while the tags are 1, 3, 2. Positional calls must
 * follow this order, not the tag numbers.
 */
class UserCost(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val cost: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "avatarUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val avatar_url: String = StringDecoder2.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserCost, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, because no builder exists for this message.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * The unknown bytes take part in equality alongside uid, avatar_url and cost.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserCost) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (avatar_url != other.avatar_url) return false
        if (cost != other.cost) return false
        return true
    }

    /**
     * The hash is memoised in the base-class slot and recomputed only while that slot is 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + avatar_url.hashCode()
            result = result * 37 + cost.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "${StringDecoder2.decode("uid=")}$uid"
        result += "${StringDecoder2.decode("ar=_alrvaut")}${sanitize(avatar_url)}"
        result += "${StringDecoder2.decode("cot=s")}$cost"
        return result.joinToString(
            prefix = StringDecoder2.decode("SWirrnuJ{oeespnUi"),
            separator = ", ",
            postfix = StringDecoder2.decode("}")
        )
    }

    /**
     * The named parameters follow tag order, but the constructor call passes cost before
     * avatar_url to match the constructor's positional order.
     */
    fun copy(
        uid: Long = this.uid,
        avatar_url: String = this.avatar_url,
        cost: Long = this.cost,
        unknownFields: ByteString = this.unknownFields
    ): UserCost = UserCost(uid, cost, avatar_url, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserCost> = object : ProtoAdapter<UserCost>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserCost::class, 
            StringDecoder2.decode("tge.aiuinyoi/veorgc.piepirslpWpoS.lUme.saeJon"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("airi.pplot/eov")
        ) {
            // INT64 uses a plain varint, so a negative uid or cost always takes 10 value bytes
            // plus 1 key byte. uid = 5 costs 2 bytes, and uid = -1 costs 11.
            override fun encodedSize(value: UserCost): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.avatar_url)
                if (value.cost != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.cost)
                return size
            }

            // Tag order 1, 2, 3, followed by the retained unknown bytes.
            override fun encode(writer: ProtoWriter, value: UserCost) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.avatar_url)
                if (value.cost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.cost)
                writer.writeBytes(value.unknownFields)
            }

            // Mirror of the forward encoder. Because the writer prepends, unknown bytes go first
            // and tags go 3, 2, 1.
            override fun encode(writer: ReverseProtoWriter, value: UserCost) {
                writer.writeBytes(value.unknownFields)
                if (value.cost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.cost)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.avatar_url)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // A missing tag leaves its zero or decoded default, and a repeated tag keeps its last
            // value.
            override fun decode(reader: ProtoReader): UserCost {
                var uid = 0L
                var avatar_url = StringDecoder2.decode("")
                var cost = 0L
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> avatar_url = ProtoAdapter.STRING.decode(reader)
                        3 -> cost = ProtoAdapter.INT64.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Arguments are passed in constructor order (uid, cost, avatar_url), not in tag
                // order.
                return UserCost(uid, cost, avatar_url, reader.endMessageAndGetUnknownFields(token))
            }

            // Only the unknown bytes are cleared; uid, avatar_url and cost survive redaction.
            override fun redact(value: UserCost): UserCost = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
