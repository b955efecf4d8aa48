/*
 * Holds an immutable proto3 message of three string keys, with the ProtoAdapter that converts it
 * to and from the wire format. The adapter's decode loop fills the three keys by tag and passes
 * everything else through as raw unknown-field bytes, which the message keeps and re-emits. The
 * forward encoder, the reverse encoder and encodedSize all test the same three empty-string
 * conditions; if one of them changed alone, sizes and written bytes would disagree. Equality,
 * hashing and copy all treat the unknown bytes as part of the value.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SvipResources(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resKey",
        schemaIndex = 0
    )
    val resKey: String = Lookups.StringTable.resolve(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "svipLevelResKey",
        schemaIndex = 1
    )
    val svipLevelResKey: String = Lookups.StringTable.resolve(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "svipLabelResKey",
        schemaIndex = 2
    )
    val svipLabelResKey: String = Lookups.StringTable.resolve(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SvipResources, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported for this message: any call throws AssertionError, so changes are
     * made with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(Lookups.StringTable.resolve("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is SvipResources) {
            return false
        }
        // Raw unknown bytes are compared first and count toward equality just like the three keys.
        if (unknownFields != other.unknownFields) {
            return false
        }
        if (resKey != other.resKey) {
            return false
        }
        if (svipLevelResKey != other.svipLevelResKey) {
            return false
        }
        if (svipLabelResKey != other.svipLabelResKey) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The cached value lives in the inherited hashCode field, and 0 marks it as uncomputed, so
        // a true hash of 0 is recalculated each time. With unknownFields hashing to 0 and the
        // three keys hashing to 1, 2 and 3, the result is ((0*37+1)*37+2)*37+3 = 1446.
        var result = hashCode
        if (result == 0) {
            var hash = unknownFields.hashCode()
            hash = hash * 37 + resKey.hashCode()
            hash = hash * 37 + svipLevelResKey.hashCode()
            hash = hash * 37 + svipLabelResKey.hashCode()
            result = hash
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Every key passes through sanitize before it is joined into the printed form.
        result += Lookups.StringTable.resolve("re_sk=ey") + sanitize(resKey)
        result += Lookups.StringTable.resolve("sl_kie_pr=lvsveey_e") + sanitize(svipLevelResKey)
        result += Lookups.StringTable.resolve("sl_kie_pr=lvsbaey_e") + sanitize(svipLabelResKey)
        return result.joinToString(prefix = Lookups.StringTable.resolve("Nionttnin{ioaacBrfe"), separator = ", ", postfix = Lookups.StringTable.resolve("}"))
    }

    /**
     * Named arguments default to the current values, so copy(resKey = k) replaces only resKey and
     * keeps the other keys and the unknown bytes.
     */
    fun copy(
        resKey: String = this.resKey, svipLevelResKey: String = this.svipLevelResKey, svipLabelResKey: String = this.svipLabelResKey, unknownFields: ByteString = this.unknownFields): SvipResources = SvipResources(resKey, svipLevelResKey, svipLabelResKey, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SvipResources> = object : ProtoAdapter<SvipResources>(
            FieldEncoding.LENGTH_DELIMITED, 
            SvipResources::class, 
            Lookups.StringTable.resolve("tge.aiocne.ao.NaaplmifBeiiino/tnpuosio.gihptycr"), 
            Syntax.PROTO_3, 
            null, 
            Lookups.StringTable.resolve("ao.otr/pntyfoiip")
        ) {
            override fun decode(reader: ProtoReader): SvipResources {
                var resKey: String = Lookups.StringTable.resolve("")
                var svipLevelResKey: String = Lookups.StringTable.resolve("")
                var svipLabelResKey: String = Lookups.StringTable.resolve("")
                // If a tag repeats in the input, the later value replaces the earlier one, because
                // each branch is a plain assignment.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                  1 -> resKey = ProtoAdapter.STRING.decode(reader)
                  2 -> svipLevelResKey = ProtoAdapter.STRING.decode(reader)
                  3 -> svipLabelResKey = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag) } }
                return SvipResources(resKey, svipLevelResKey, svipLabelResKey, unknownFields)
            }

            override fun encode(writer: ProtoWriter, value: SvipResources) {
                // A key equal to the empty string is its proto3 identity value and is skipped, so
                // a message with all three keys empty encodes to just its unknown bytes.
                if (value.resKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.resKey)
                if (value.svipLevelResKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.svipLevelResKey)
                if (value.svipLabelResKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.svipLabelResKey)
                writer.writeBytes(value.unknownFields)
            }

            // This must add exactly what encode writes: the unknown bytes plus each non-empty key
            // with its tag and length prefix.
            override fun encodedSize(value: SvipResources): Int {
                var size = value.unknownFields.size
                if (value.resKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.resKey)
                if (value.svipLevelResKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.svipLevelResKey)
                if (value.svipLabelResKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.svipLabelResKey)
                return size
            }

            // The reverse writer prepends, so unknown bytes are written first and tags run 3, 2,
            // 1. The finished buffer then reads tag 1, 2, 3 followed by the unknown bytes,
            // matching the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: SvipResources) {
                writer.writeBytes(value.unknownFields)
                if (value.svipLabelResKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.svipLabelResKey)
                if (value.svipLevelResKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.svipLevelResKey)
                if (value.resKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.resKey)
            }

            // Only the unknown bytes are cleared; the three keys are kept as they are.
            override fun redact(value: SvipResources): SvipResources = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
