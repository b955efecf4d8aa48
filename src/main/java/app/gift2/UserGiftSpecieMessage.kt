/*
 * Pairs an optional UserInfo3 at tag 1 with an optional GiftSpecie at tag 2, and provides the Wire
 * ProtoAdapter that turns them into protobuf bytes and back. Each nested value is sized, written,
 * read and redacted by its own type's ADAPTER. This adapter only supplies the tags and the null
 * checks, and keeps any other tag as raw unknownFields. Both writers produce tag 1, then tag 2,
 * then the unknown bytes. Instances have no builder, so the constructor is the only way to make
 * one.
 */
package app.gift2

import app.currency2.UserInfo3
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

class UserGiftSpecieMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val user: UserInfo3? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.gift.GiftSpecieInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "specieInfo",
        schemaIndex = 1,
    )
    val specie_info: GiftSpecie? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserGiftSpecieMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws an AssertionError; there is no builder for this type.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserGiftSpecieMessage) return false
        // Preserved bytes count toward equality, as both declared fields do; all three must match.
        if (unknownFields != other.unknownFields) return false
        if (user != other.user) return false
        if (specie_info != other.specie_info) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // The hash starts from the unknown bytes, and then each field is folded in with
            // multiplier 37, using 0 for null. With unknown hash h, user hash u and no specie, the
            // result is (h*37+u)*37. It is then stored on the Message base and reused while it is
            // non-zero.
            result = unknownFields.hashCode()
            result = result * 37 + (user?.hashCode() ?: 0)
            result = result * 37 + (specie_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out of the text, so a message with both fields null prints just the
        // prefix and the closing brace.
        if (user != null) {
            result += """${AppUtils.unscramble("usr=e")}$user"""
        }
        if (specie_info != null) result += """${AppUtils.unscramble("seoi=ice_fpn")}$specie_info"""
        return result.joinToString(prefix = AppUtils.unscramble("Geeafittr{vieecDlRi"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserGiftSpecieMessage> = object : ProtoAdapter<UserGiftSpecieMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserGiftSpecieMessage::class, 
            AppUtils.unscramble("tge.aiicri.ao.GeeplmfRDeiitto/fapteseo.gvgpiycl"),
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("airi.ppgot/tof")
        ) {
            // The size is the preserved bytes plus each non-null field's tagged size, and it must
            // match what either encode overload writes.
            override fun encodedSize(value: UserGiftSpecieMessage): Int = value.unknownFields.size + (value.user?.let {
                UserInfo3.ADAPTER.encodedSizeWithTag(1, it) } ?: 0) + (value.specie_info?.let {
                GiftSpecie.ADAPTER.encodedSizeWithTag(2, it) } ?: 0)

            override fun encode(writer: ProtoWriter, value: UserGiftSpecieMessage) {
                value.user?.let { UserInfo3.ADAPTER.encodeWithTag(writer, 1, it) }
                value.specie_info?.let { GiftSpecie.ADAPTER.encodeWithTag(writer, 2, it) }
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the parts are written in reverse: unknown bytes,
            // then tag 2, then tag 1. The final output reads tag 1, tag 2, unknown bytes, the same
            // as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UserGiftSpecieMessage) {
                writer.writeBytes(value.unknownFields)
                value.specie_info?.let { GiftSpecie.ADAPTER.encodeWithTag(writer, 2, it) }
                value.user?.let { UserInfo3.ADAPTER.encodeWithTag(writer, 1, it) }
            }

            override fun decode(reader: ProtoReader): UserGiftSpecieMessage {
                var user: UserInfo3? = null
                var specieInfo: GiftSpecie? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second occurrence of a tag overwrites the first instead of being
                        // merged with it.
                        1 -> user = UserInfo3.ADAPTER.decode(reader)
                        2 -> specieInfo = GiftSpecie.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserGiftSpecieMessage(user, specieInfo, unknownFields)
            }

            // Each non-null nested value goes through its own adapter's redact, and preserved
            // unknown bytes are dropped, so only the declared fields, each redacted, remain.
            override fun redact(value: UserGiftSpecieMessage): UserGiftSpecieMessage = UserGiftSpecieMessage(
                user = value.user?.let { UserInfo3.ADAPTER.redact(it) },
                specie_info = value.specie_info?.let { GiftSpecie.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
