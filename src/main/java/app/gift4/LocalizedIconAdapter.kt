/*
 * Serialises LocalizedIcon for Wire and serves as LocalizedIcon.ADAPTER. Tags 1 and 2 are strings
 * that are skipped when empty. Tag 4 is the map, written through one lazily built map adapter that
 * the sizing, both encoders and the decoder share.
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

class LocalizedIconAdapter(encoding:FieldEncoding,type:KClass<*>,syntax:Syntax):ProtoAdapter<LocalizedIcon>(encoding,type,
        AppUtils.unscramble(
            "tge.peGa.aoe.gosrippbfomegvy/eucinTlt"),syntax,null, AppUtils.unscramble("pbpv/.ou/utr/efoigtrpfiaoenroet"))
       {
    /**
     * Built on first use. Every size, encode and decode call reads it through .value.
     */
    val mapAdapter:Lazy<ProtoAdapter<Map<String,String>>>

    init {
        // The first access is locked, so two threads at once build the adapter only once.
        this.mapAdapter = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED) { newMapAdapter(STRING, STRING) }
    }

    /**
     * Empty strings add nothing. The map term is always added; the map adapter sizes each entry,
     * so an empty map adds nothing either.
     */
    override fun encodedSize(value:LocalizedIcon):Int{
        var size = value.unknownFields.size
        if (value.name != "") size += STRING.encodedSizeWithTag(1, value.name)
        if (value.icon != "") size += STRING.encodedSizeWithTag(2, value.icon)
        size += mapAdapter.value.encodedSizeWithTag(4, value.icon_i18n)
        return size
    }

    override fun encode(writer:ProtoWriter,value:LocalizedIcon){
        if (value.name != "") STRING.encodeWithTag(writer, 1, value.name)
        if (value.icon != "") STRING.encodeWithTag(writer, 2, value.icon)
        mapAdapter.value.encodeWithTag(writer, 4, value.icon_i18n)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Runs in reverse of the forward encode so both yield tags 1, 2 and 4, then the unknown bytes.
     */
    override fun encode(writer:ReverseProtoWriter,value:LocalizedIcon){
        writer.writeBytes(value.unknownFields)
        mapAdapter.value.encodeWithTag(writer, 4, value.icon_i18n)
        if (value.icon != "") STRING.encodeWithTag(writer, 2, value.icon)
        if (value.name != "") STRING.encodeWithTag(writer, 1, value.name)
    }

    /**
     * Map entries can arrive in several tag 4 records. putAll merges them into one map, and a
     * later duplicate key replaces the earlier value.
     */
    override fun decode(reader:ProtoReader):LocalizedIcon{
        var name = ""
        var icon = ""
        val iconI18n=mutableMapOf<String,String>()
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> name = STRING.decode(reader)
                2 -> icon = STRING.decode(reader)
                4 -> iconI18n.putAll(mapAdapter.value.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        // The mutable map goes to the constructor, which keeps an immutable copy.
        return LocalizedIcon(name, icon, iconI18n, reader.endMessageAndGetUnknownFields(token))
    }

    override fun redact(value:LocalizedIcon):LocalizedIcon{
        return value.withUnknownFields(ByteString.EMPTY)
    }

}
