/*
 * Reads and writes AbTestResult in protobuf wire form, with field 1 carrying the AbTestGroup map
 * and field 2 the string map, and each map entry written as its own tagged record. Both map
 * adapters are built lazily on first use and then shared by size, encode and decode. The forward
 * and reverse encoders write the same fields in opposite order, because the reverse writer fills
 * its buffer from the end.
 */
package app.config6

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class AbTestResultAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<AbTestResult>,
    syntax: Syntax,
) : ProtoAdapter<AbTestResult>(
    fieldEncoding,
    type,
    AppUtils.decodeString("tge.aptAtpgspfeseamp.sooeT.caRpap/bie.loiryu"),
    syntax,
    null,
    AppUtils.decodeString("al.oir/pcttnoiep"),
) {
    private val resultMapAdapter by lazy(StringMapAdapterFactory)

    private val groupNamesMapAdapter by lazy(StringMapAdapterProvider)

    override fun encodedSize(value: AbTestResult): Int {
        var size = value.unknownFields.size
        // Example: group_names of {"a" to "b"} costs 8 bytes, a 6-byte entry (key and value each
        // take a tag, a length and one byte) plus one tag byte and one length byte; an empty map
        // adds nothing.
        size += resultMapAdapter.encodedSizeWithTag(1, value.result)
        size += groupNamesMapAdapter.encodedSizeWithTag(2, value.group_names)
        return size
    }

    override fun encode(writer: ProtoWriter, value: AbTestResult) {
        resultMapAdapter.encodeWithTag(writer, 1, value.result)
        groupNamesMapAdapter.encodeWithTag(writer, 2, value.group_names)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: AbTestResult) {
        writer.writeBytes(value.unknownFields)
        groupNamesMapAdapter.encodeWithTag(writer, 2, value.group_names)
        resultMapAdapter.encodeWithTag(writer, 1, value.result)
    }

    override fun decode(reader: ProtoReader): AbTestResult {
        val result = mutableMapOf<String, AbTestGroup>()
        val groupNames = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // Each tag-1 record decodes a single entry, so putAll merges entries across
                // records, and a key that repeats later overwrites the earlier value.
                1 -> result.putAll(resultMapAdapter.decode(reader))
                2 -> groupNames.putAll(groupNamesMapAdapter.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return AbTestResult(
            result = result,
            group_names = groupNames,
            unknownFields = unknownFields,
        )
    }

    /**
     * Only unknownFields are cleared; the AbTestGroup values are kept as they are, not redacted
     * one by one.
     */
    override fun redact(value: AbTestResult): AbTestResult = value.copy(
        unknownFields = ByteString.EMPTY,
    )
}
