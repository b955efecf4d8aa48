/*
 * Models a proto3 message holding a platform type and a platform uid string, with a Wire
 * ProtoAdapter that sizes, encodes, decodes and redacts it. Instances are immutable, and bytes of
 * unrecognized fields are kept in junk and written back on every encode, so a decode-then-encode
 * round trip preserves them. The size and both encode paths test the same field conditions, so
 * they must be changed together. hashCode caches its result in the Message base field.
 */
package app.muser

import app.strings.Deobfuscator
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

class PlatformInfo(

    /**
     * @schemaIndex 0
     * @tag 1
     */
    @WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.muser.PlatformType#ADAPTER",
        jsonName = "platformType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val platformType: PlatformType = PlatformType.PlatformType_Unknown,
    /**
     * @schemaIndex 1
     * @tag 2
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "platformUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val platformUid: String = Deobfuscator.decode(""),
    junk: ByteString = ByteString.EMPTY
) : Message<PlatformInfo, Nothing>(ADAPTER, junk) {

    /**
     * Always throws, since the builder type is Nothing; use copy or the constructor to derive a
     * changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(Deobfuscator.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PlatformInfo) return false
        // Unknown field bytes take part in equality, so two messages with equal fields but
        // different junk are unequal.
        if (unknownFields != other.unknownFields) return false
        if (platformType != other.platformType) return false
        if (platformUid != other.platformUid) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache as empty; a message whose real hash is 0 is simply recomputed on
        // each call, with the same result.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next hash, e.g. unknown fields hash 1, type
            // hash 2, uid hash 3 gives (1*37+2)*37+3 = 1446.
            result = result * 37 + platformType.hashCode()
            result = result * 37 + platformUid.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += Deobfuscator.decode("poya_ltf=etmpr") + platformType
        // Only the uid string passes through sanitize; the enum is appended as is.
        result += Deobfuscator.decode("poituf=_mdarl") + sanitize(platformUid)
        return result.joinToString(
            prefix = Deobfuscator.decode("GeoameUftienfRrlqBUIdPstyr{o"),
            separator = ", ",
            postfix = Deobfuscator.decode("}")
        )
    }

    /**
     * Keeps both fields and replaces only the unknown field bytes, which is what redact relies on.
     */
    fun copy(junk: ByteString): PlatformInfo = PlatformInfo(platformType, platformUid, junk)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PlatformInfo> = object : ProtoAdapter<PlatformInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            PlatformInfo::class,
            Deobfuscator.decode("tge.auGeoame.ao..ryoRoiprIliesmUPdg/ttycefosBlsqepfimnUpr"),
            Syntax.PROTO_3,
            null,
            Deobfuscator.decode("asri.ppuot/roe")
        ) {
            override fun encodedSize(value: PlatformInfo): Int {
                var size = value.unknownFields.size
                // Must use exactly the conditions of encode, or a length prefix written from this
                // size will not match the bytes written.
                if (value.platformType != PlatformType.PlatformType_Unknown) size += PlatformType.ADAPTER.encodedSizeWithTag(1, value.platformType)
                if (value.platformUid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.platformUid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PlatformInfo) {
                if (value.platformType != PlatformType.PlatformType_Unknown) PlatformType.ADAPTER.encodeWithTag(writer, 1, value.platformType)
                if (value.platformUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.platformUid)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PlatformInfo) {
                // The reverse writer fills its buffer back to front, so these steps run in the
                // opposite order to the forward encode and still produce tag 1, tag 2, then
                // unknown fields.
                writer.writeBytes(value.unknownFields)
                if (value.platformUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.platformUid)
                if (value.platformType != PlatformType.PlatformType_Unknown) PlatformType.ADAPTER.encodeWithTag(writer, 1, value.platformType)
            }

            override fun decode(reader: ProtoReader): PlatformInfo {
                var platformType: PlatformType = PlatformType.PlatformType_Unknown
                var platformUid: String = Deobfuscator.decode("")
                // forEachTag visits each tag and returns the bytes collected by readUnknownField
                // and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            platformType = PlatformType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no matching constant is kept as an unknown
                            // varint under tag 1, so re-encoding still carries it while
                            // platformType stays at its default.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If tag 2 appears more than once, the last value wins; the same holds for
                        // tag 1.
                        2 -> platformUid = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PlatformInfo(
                    platformType = platformType,
                    platformUid = platformUid,
                    junk = unknownFields
                )
            }

            // Redaction removes only the unknown field bytes; platformType and platformUid are
            // kept.
            override fun redact(value: PlatformInfo): PlatformInfo = value.copy(
                junk = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
