/*
 * Defines a proto3 message pairing a numeric uid (tag 1) with an optional PriceRule (tag 2), plus
 * preserved unknown fields. Its Wire adapter measures, writes (forward and reverse), reads and
 * redacts the message. A uid of 0 is the proto3 default and is never written, so "unset" and "0"
 * cannot be told apart after a round trip. Builders are not supported, and copy keeps the uid.
 */
package app.live.proto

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
 * A uid of 0 is skipped by the adapter and decodes back to 0.
 */
class UserPriceSetting(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0,
        tag = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.hiiu.PrivateRoomPriceSetting#ADAPTER",
        schemaIndex = 1,
        jsonName = "priceSetting",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val price_setting: PriceRule? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserPriceSetting, Nothing>(ADAPTER, unknownFields) {
    /**
     * Compares the unknown bytes, the uid and the price rule in turn.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserPriceSetting) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (price_setting != other.price_setting) return false
        return true
    }

    /**
     * The hash is cached in the base class field, where 0 means not yet computed, so a real hash
     * of 0 is recomputed on each call. The value is ((unknown×37)+uid)×37+rule.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + (price_setting?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Always throws, so callers must use the constructor or copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * The uid is printed even when 0, while the price rule appears only when non-null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.decodeString("uid=") + uid
        if (price_setting != null) result += AppUtils.decodeString("p_iitrte=gcens") + price_setting
        return result.joinToString(
            prefix = 
            AppUtils.decodeString("GitRtSgPt{eeneciprs"),
            separator = AppUtils.decodeString(", "),
            postfix = AppUtils.decodeString("}"),
        )
    }

    /** Copy keeping [uid], with the given price setting and unknown fields. */
    fun copy(
        price_setting: PriceRule?,
        unknownFields: ByteString,
    ): UserPriceSetting = UserPriceSetting(uid, price_setting, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserPriceSetting> =
            object : ProtoAdapter<UserPriceSetting>(
                FieldEncoding.LENGTH_DELIMITED, 
                UserPriceSetting::class, 
                AppUtils.decodeString("tge.aiects.ao.GenplmirieiiPgo/tRputsio.gehpSycp"),
                Syntax.PROTO_3, 
                null,
                AppUtils.decodeString("aremtp_pitrio/.apovoor"),
            ) {
                // A uid of 150 adds 3 bytes: one key byte and a two-byte varint. A negative uid
                // takes a ten-byte varint, 11 bytes in total. A null rule adds nothing.
                override fun encodedSize(value: UserPriceSetting): Int {
                    var size = value.unknownFields.size
                    if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                    if (value.price_setting != null)
                        size += PriceRule.ADAPTER.encodedSizeWithTag(2, value.price_setting)
                    return size
                }

                // Writes fields in tag order, skipping the defaults, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: UserPriceSetting) {
                    if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                    if (value.price_setting != null)
                        PriceRule.ADAPTER.encodeWithTag(writer, 2, value.price_setting)
                    writer.writeBytes(value.unknownFields)
                }

                // Writes the same fields in reverse so the back-to-front buffer ends up with the
                // same bytes as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: UserPriceSetting) {
                    writer.writeBytes(value.unknownFields)
                    if (value.price_setting != null)
                        PriceRule.ADAPTER.encodeWithTag(writer, 2, value.price_setting)
                    if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                }

                // Tags that are missing leave the defaults (0 and null). A repeated tag replaces
                // the earlier value, so the last occurrence wins.
                override fun decode(reader: ProtoReader): UserPriceSetting {
                    var uid = 0L
                    var priceSetting: PriceRule? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> uid = ProtoAdapter.INT64.decode(reader)
                            2 -> priceSetting = PriceRule.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return UserPriceSetting(
                        uid = uid,
                        price_setting = priceSetting,
                        unknownFields = unknownFields,
                    )
                }

                // Keeps the uid, redacts the price rule through PriceRule's adapter, and drops all
                // unknown bytes.
                override fun redact(value: UserPriceSetting): UserPriceSetting = value.copy(
                    price_setting = value.price_setting?.let(PriceRule.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
            }

        private const val serialVersionUID: Long = 0L
    }
}
