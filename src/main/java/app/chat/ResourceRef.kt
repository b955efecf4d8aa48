/*
 * Defines a Protocol Buffers (proto3) message with five string fields, read and written through
 * the Wire library. The companion ADAPTER does all serialization: it sizes, encodes forward or in
 * reverse, decodes and redacts. A field equal to "" is never written. Tags the adapter does not
 * recognise are kept as raw unknownFields on decode and written back unchanged on encode.
 * Instances are immutable, so changed values come from copy.
 */
package app.chat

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
 * Wire message describing a resource: key, group, URL, package and extension.
 */
class ResourceRef(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1,
        jsonName = "resKey",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    ) val res_key: String = AppUtils.unscramble(""),

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    ) val group: String = AppUtils.unscramble(""),

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 3,
        jsonName = "resUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    ) val res_url: String = AppUtils.unscramble(""),

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 4,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    ) val pkg: String = AppUtils.unscramble(""),

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 5,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    ) val ext: String = AppUtils.unscramble(""),

    unknownFields: ByteString = ByteString.EMPTY
) : Message<ResourceRef, Nothing>(ADAPTER, unknownFields) {

    /**
     * The builder type is Nothing, so calling this always throws; call copy to derive a changed
     * instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Unknown fields are part of equality, so two refs with equal strings but different retained
     * unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResourceRef) return false
        if (unknownFields != other.unknownFields) return false
        if (res_key != other.res_key) return false
        if (group != other.group) return false
        if (res_url != other.res_url) return false
        if (pkg != other.pkg) return false
        if (ext != other.ext) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
     * result that really is 0 is therefore recomputed on every call. It folds unknownFields and
     * then each string in tag order, multiplying by 37 at each step.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + res_key.hashCode()
            result = result * 37 + group.hashCode()
            result = result * 37 + res_url.hashCode()
            result = result * 37 + pkg.hashCode()
            result = result * 37 + ext.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Every field is listed, even one that encode would skip. The labels come from
     * AppUtils.unscramble and are joined with ", " between the prefix and the postfix.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("re_sk=ey") + res_key
        result += AppUtils.unscramble("g=rupo") + group
        result += AppUtils.unscramble("rr_su=el") + res_url
        result += AppUtils.unscramble("pkg=") + pkg
        result += AppUtils.unscramble("ext=") + ext
        return result.joinToString(prefix = AppUtils.unscramble("Rreotu{Iemsce"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    /**
     * Each argument defaults to the current value, so only the named fields change and the
     * original stays untouched.
     */
    fun copy(
        res_key: String = this.res_key,
        group: String = this.group,
        res_url: String = this.res_url,
        pkg: String = this.pkg,
        ext: String = this.ext,
        unknownFields: ByteString = this.unknownFields
    ): ResourceRef = ResourceRef(res_key, group, res_url, pkg, ext, unknownFields)

    companion object {
        private const val serialVersionUID = 0L

        // Registered as length-delimited proto3 under the type URL and source path passed to the
        // constructor, with no identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<ResourceRef> = object : ProtoAdapter<ResourceRef>(
            FieldEncoding.LENGTH_DELIMITED,
            ResourceRef::class,
            AppUtils.unscramble("tge.aecseyoi/s.rmgc.ecepiRtlpepor.rImeusaouoo"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("aeco/rtsprruipo.oe")
        ) {
            // Must apply the same skip rule as encode, because the writer relies on this size. For
            // example, only res_key = "ab" set gives 1 tag byte + 1 length byte + 2 data bytes =
            // 4, plus any unknown bytes.
            override fun encodedSize(value: ResourceRef): Int {
                var size = value.unknownFields.size
                if (value.res_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.res_key)
                if (value.group != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.group)
                if (value.res_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.res_url)
                if (value.pkg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.pkg)
                if (value.ext != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.ext)
                return size
            }

            // Fields go out in ascending tag order, and retained unknown fields are appended last.
            override fun encode(writer: ProtoWriter, value: ResourceRef) {
                if (value.res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.res_key)
                if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group)
                if (value.res_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.res_url)
                if (value.pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pkg)
                if (value.ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ext)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its output from the end toward the start. Writing unknown
            // fields first and tags from 5 down to 1 therefore yields the same byte order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ResourceRef) {
                writer.writeBytes(value.unknownFields)
                if (value.ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ext)
                if (value.pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pkg)
                if (value.res_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.res_url)
                if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group)
                if (value.res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.res_key)
            }

            // Each field starts at the same default the constructor uses, so a field absent from
            // the input matches a freshly built ref.
            override fun decode(reader: ProtoReader): ResourceRef {
                var resKey = AppUtils.unscramble("")
                var group = AppUtils.unscramble("")
                var resUrl = AppUtils.unscramble("")
                var pkg = AppUtils.unscramble("")
                var ext = AppUtils.unscramble("")
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once the message's bytes are used up.
                    if (tag == -1) break
                    when (tag) {
                        // If a tag appears more than once, the last value read wins.
                        1 -> resKey = ProtoAdapter.STRING.decode(reader)
                        2 -> group = ProtoAdapter.STRING.decode(reader)
                        3 -> resUrl = ProtoAdapter.STRING.decode(reader)
                        4 -> pkg = ProtoAdapter.STRING.decode(reader)
                        5 -> ext = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage closes this message's scope and returns any bytes
                // gathered by readUnknownField.
                return ResourceRef(resKey, group, resUrl, pkg, ext, reader.endMessageAndGetUnknownFields(token))
            }

            // Only the retained unknown bytes are dropped; all five string fields pass through
            // unchanged.
            override fun redact(value: ResourceRef): ResourceRef = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
