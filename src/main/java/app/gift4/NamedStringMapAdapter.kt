/*
 * Encodes and decodes NamedStringMap messages, writing the name under tag 1 and each map entry
 * under tag 2. The map entries go through a string-to-string adapter that is built lazily from
 * StringMapAdapterFactory3. Unknown tags are collected on decode and appended again on encode.
 */
package app.gift4

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

class NamedStringMapAdapter(
    encoding: FieldEncoding,
    type: KClass<NamedStringMap>,
    syntax: Syntax,
) : ProtoAdapter<NamedStringMap>(
        encoding,
        type,
        AppUtils.unscramble("tge.peGaelcreN.p/umooneaeti.ovgfbmipsy"),
        syntax,
        null,
        AppUtils.unscramble("pbpv/.ou/utr/efoigtrpfiaoenroet"),
    ) {
    /**
     * The map adapter is built on first use from StringMapAdapterFactory3 and then reused.
     */
    private val namesAdapter by lazy(StringMapAdapterFactory3)

    override fun encodedSize(`value`: NamedStringMap): Int {
        var `size` = value.unknownFields.size
        if (value.name != "")
            `size` += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        // The map adapter counts one tag-2 record per entry, so an empty map adds 0.
        `size` += namesAdapter.encodedSizeWithTag(2, value.names)
        return size
    }

    override fun encode(writer: ProtoWriter, `value`: NamedStringMap) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        namesAdapter.encodeWithTag(writer, 2, value.names)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Writes in reverse order because ReverseProtoWriter prepends, which matches the forward
     * encode's bytes.
     */
    override fun encode(writer: ReverseProtoWriter, `value`: NamedStringMap) {
        writer.writeBytes(value.unknownFields)
        namesAdapter.encodeWithTag(writer, 2, value.names)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    }

    override fun decode(reader: ProtoReader): NamedStringMap {
        var name: String = AppUtils.unscramble("")
        val names = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> name = ProtoAdapter.STRING.decode(reader)
                // Each tag-2 record decodes to a one-entry map that is merged in, so when a key
                // repeats the later value wins.
                2 -> names.putAll(namesAdapter.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return NamedStringMap(
            name = name,
            rawNames = names,
            unknownFields = unknownFields,
        )
    }

    /**
     * Keeps the name and the map, and drops only the unknown bytes.
     */
    override fun redact(`value`: NamedStringMap): NamedStringMap = value.copy(unknownFields = ByteString.EMPTY)
}
