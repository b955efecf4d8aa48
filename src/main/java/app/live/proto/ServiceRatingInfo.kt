/*
 * Holds an immutable record of three 64-bit numbers, five strings and a ServiceType value, and
 * converts it to and from the protobuf wire format through the companion ADAPTER. To encode,
 * encodedSize runs first, then one of the two encode methods; each skips fields still at their
 * identity value and writes back any kept unknown bytes. decode rebuilds an instance tag by tag
 * and keeps unrecognized input as unknownFields. Because the builder type is Nothing, copy is the
 * only way to derive a changed instance, and hashCode caches its result in the Message base class.
 */
package app.live.proto

import app.rpc.ServiceType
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
 * Each constructor parameter maps to one proto3 field, tags 1 to 9. OMIT_IDENTITY means a field
 * equal to 0, "" or SERVICE_TYPE_NONE is left off the wire, so after a decode an absent field
 * cannot be told apart from one set to that value. unknownFields carries bytes for tags this class
 * does not know, so they survive a decode and re-encode.
 */
public class ServiceRatingInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val uid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 1,
    )
    public val target_uid: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "serviceId",
        schemaIndex = 2,
    )
    public val service_id: String = AppUtils.decodeString(""),
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.api.rating.ServiceType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "serviceType",
        schemaIndex = 3,
    )
    public val service_type: ServiceType = ServiceType.SERVICE_TYPE_NONE,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "serviceDuration",
        schemaIndex = 4,
    )
    public val service_duration: Long = 0L,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ratingTips",
        schemaIndex = 5,
    )
    public val rating_tips: String = AppUtils.decodeString(""),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showUid",
        schemaIndex = 6,
    )
    public val show_uid: String = AppUtils.decodeString(""),
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showNickname",
        schemaIndex = 7,
    )
    public val show_nickname: String = AppUtils.decodeString(""),
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showAvatar",
        schemaIndex = 8,
    )
    public val show_avatar: String = AppUtils.decodeString(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ServiceRatingInfo, Nothing>(ADAPTER, unknownFields) {
    // HIDDEN deprecation keeps Kotlin callers from seeing this override. With Nothing as the
    // builder type there is nothing to return, so the call always throws AssertionError and
    // callers use copy instead.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ServiceRatingInfo) return false
        // Two messages whose nine known fields match are still unequal if they carried different
        // unrecognized bytes. This keeps equals consistent with hashCode, which also mixes in
        // those bytes.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (target_uid != other.target_uid) return false
        if (service_id != other.service_id) return false
        if (service_type != other.service_type) return false
        if (service_duration != other.service_duration) return false
        if (rating_tips != other.rating_tips) return false
        if (show_uid != other.show_uid) return false
        if (show_nickname != other.show_nickname) return false
        if (show_avatar != other.show_avatar) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        // A message whose computed hash happens to be 0 is recomputed on every call, and it yields
        // the same value each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, in Int arithmetic that
            // wraps on overflow. With an unknownFields hash of h and uid 3, this step gives
            // h*37+3, because Long.hashCode of a small non-negative value is the value itself.
            result = result * 37 + uid.hashCode()
            result = result * 37 + target_uid.hashCode()
            result = result * 37 + service_id.hashCode()
            result = result * 37 + service_type.hashCode()
            result = result * 37 + service_duration.hashCode()
            result = result * 37 + rating_tips.hashCode()
            result = result * 37 + show_uid.hashCode()
            result = result * 37 + show_nickname.hashCode()
            result = result * 37 + show_avatar.hashCode()
            // The cache is written once; every field is a val, so the stored value stays valid for
            // the life of the instance.
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Every field is listed, including those at their identity value, while unknownFields are
        // not printed.
        val result = mutableListOf<String>()
        result += AppUtils.decodeString("uid=") + uid
        result += AppUtils.decodeString("tt=_rdiaeug") + target_uid
        result += AppUtils.decodeString("sc=erdiei_v") + service_id
        result += AppUtils.decodeString("scpvyi=t_eree") + service_type
        result += AppUtils.decodeString("scrniaed=uvoir_te") + service_duration
        result += AppUtils.decodeString("rgsn=tit_pai") + rating_tips
        result += AppUtils.decodeString("suo=dh_iw") + show_uid
        result += AppUtils.decodeString("snaokhn_=ewcmi") + show_nickname
        result += AppUtils.decodeString("sar_=awovaht") + show_avatar
        return result.joinToString(prefix = AppUtils.decodeString("NyieenitraoiviISgaRntefttc{i"), separator = ", ", postfix = AppUtils.decodeString("}"))
    }

    // Parameters left out take this instance's values, unknownFields included. A copy of a decoded
    // message therefore still writes unrecognized bytes unless unknownFields is passed explicitly,
    // as redact does.
    public fun copy(
        uid: Long = this.uid,
        target_uid: Long = this.target_uid,
        service_id: String = this.service_id,
        service_type: ServiceType = this.service_type,
        service_duration: Long = this.service_duration,
        rating_tips: String = this.rating_tips,
        show_uid: String = this.show_uid,
        show_nickname: String = this.show_nickname,
        show_avatar: String = this.show_avatar,
        unknownFields: ByteString = this.unknownFields
    ): ServiceRatingInfo = ServiceRatingInfo(uid, target_uid, service_id, service_type, service_duration,
            rating_tips, show_uid, show_nickname, show_avatar, unknownFields)

    public companion object {
        // Serialization version for the Message base class, which is Java-serializable.
        private const val serialVersionUID: Long = 0L

        // @JvmField exposes ADAPTER to Java callers as a static field, and the primary constructor
        // passes it to Message as this type's adapter. The arguments give the length-delimited
        // encoding, a type URL, proto3 syntax, a null identity value and a source file name.
        @JvmField
        public val ADAPTER: ProtoAdapter<ServiceRatingInfo> = object :
            ProtoAdapter<ServiceRatingInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            ServiceRatingInfo::class, 
            AppUtils.decodeString("tge.aioIarRgopmhtiSeygc.iiinl/.tcesuttaieppn.Naiiyoifvoe"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.decodeString("ao.otr/pntyfoiip")
        ) {
            // This must return exactly the number of bytes encode writes, since the length prefix
            // of an enclosing message is taken from it. Any condition added to encode has to be
            // mirrored here. Each present field costs its key plus its value: uid = 5 adds 2 bytes
            // (one key byte, one varint byte), and a negative INT64 always takes 10 varint bytes
            // plus the key.
            override fun encodedSize(`value`: ServiceRatingInfo): Int {
                // Unknown bytes are counted as they are, because encode writes them back
                // unchanged.
                var size = value.unknownFields.size
                if (value.uid != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.target_uid != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(2, value.target_uid)
                if (value.service_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                        value.service_id)
                if (value.service_type != ServiceType.SERVICE_TYPE_NONE) size +=
                        ServiceType.ADAPTER.encodedSizeWithTag(4, value.service_type)
                if (value.service_duration != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(5, value.service_duration)
                if (value.rating_tips != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
                        value.rating_tips)
                if (value.show_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
                        value.show_uid)
                if (value.show_nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
                        value.show_nickname)
                if (value.show_avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
                        value.show_avatar)
                return size
            }

            // Writes fields in ascending tag order and appends the kept unknown bytes last. The
            // identity checks here match encodedSize field by field.
            override fun encode(writer: ProtoWriter, `value`: ServiceRatingInfo) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        value.target_uid)
                if (value.service_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.service_id)
                if (value.service_type != ServiceType.SERVICE_TYPE_NONE)
                    ServiceType.ADAPTER.encodeWithTag(writer, 4, value.service_type)
                if (value.service_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
                        value.service_duration)
                if (value.rating_tips != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                        value.rating_tips)
                if (value.show_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.show_uid)
                if (value.show_nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.show_nickname)
                if (value.show_avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                        value.show_avatar)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front. Writing the
            // unknown bytes first and then tags 9 down to 1 gives the same byte order as the
            // forward encode: tag 1 first, unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, `value`: ServiceRatingInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.show_avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                        value.show_avatar)
                if (value.show_nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.show_nickname)
                if (value.show_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.show_uid)
                if (value.rating_tips != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                        value.rating_tips)
                if (value.service_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
                        value.service_duration)
                if (value.service_type != ServiceType.SERVICE_TYPE_NONE)
                    ServiceType.ADAPTER.encodeWithTag(writer, 4, value.service_type)
                if (value.service_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.service_id)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        value.target_uid)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // Locals start at identity values, so a tag missing from the input leaves that field
            // at its default. If a tag appears more than once, the last occurrence wins, because
            // each branch overwrites the local.
            override fun decode(reader: ProtoReader): ServiceRatingInfo {
                var uid: Long = 0L
                var target_uid: Long = 0L
                var service_id: String = AppUtils.decodeString("")
                var service_type: ServiceType = ServiceType.SERVICE_TYPE_NONE
                var service_duration: Long = 0L
                var rating_tips: String = AppUtils.decodeString("")
                var show_uid: String = AppUtils.decodeString("")
                var show_nickname: String = AppUtils.decodeString("")
                var show_avatar: String = AppUtils.decodeString("")
                // forEachTag reads to the end of the message. It returns as bytes every field
                // handed to addUnknownField or readUnknownField, which covers all tags outside 1
                // to 9.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> target_uid = ProtoAdapter.INT64.decode(reader)
                        3 -> service_id = ProtoAdapter.STRING.decode(reader)
                        // A tag 4 number with no ServiceType constant leaves service_type at
                        // SERVICE_TYPE_NONE. Re-encoding then writes that original number back
                        // after the known fields instead of dropping it.
                        4 -> try {
                            service_type = ServiceType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Keep unrecognized enum values as unknown fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> service_duration = ProtoAdapter.INT64.decode(reader)
                        6 -> rating_tips = ProtoAdapter.STRING.decode(reader)
                        7 -> show_uid = ProtoAdapter.STRING.decode(reader)
                        8 -> show_nickname = ProtoAdapter.STRING.decode(reader)
                        9 -> show_avatar = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ServiceRatingInfo(
                    uid = uid,
                    target_uid = target_uid,
                    service_id = service_id,
                    service_type = service_type,
                    service_duration = service_duration,
                    rating_tips = rating_tips,
                    show_uid = show_uid,
                    show_nickname = show_nickname,
                    show_avatar = show_avatar,
                    unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so every known field, strings included, is kept; only
            // the unknown bytes are dropped.
            override fun redact(`value`: ServiceRatingInfo): ServiceRatingInfo =
                value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
