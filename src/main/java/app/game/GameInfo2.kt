/*
 * Holds one game entry as an immutable proto3 message with sixteen fields, and reads and writes it
 * through the Wire runtime. The companion ADAPTER does all the wire work. encodedSize and both
 * encode overloads skip any field that holds its identity value (the "" literal, zero, false or
 * GAME_TYPE_NONE), then add the kept unknown-field bytes. decode starts from defaults, overwrites
 * a field for each tag it reads and gathers unrecognised tags into unknownFields. Instances are
 * never changed after construction, so the lazily cached hash stays valid; new values come only
 * from a constructor, copy or decode.
 */
package app.game

import app.text.StringCipher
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
 * Each field is tagged OMIT_IDENTITY, so a field equal to its proto3 default is left out of the
 * bytes, and a reader that finds it absent rebuilds the default. Tags run 1 to 12 and then 20 to
 * 23; decode sends any other number, including 13 to 19, to unknownFields.
 */
class GameInfo2(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val id: String,

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val name: String,

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val url: String,

    @field:WireField(tag = 4, adapter = "com.normetra.lib.hiiu.api.game.GameType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val type: GameType,

    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val desc: String,

    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val category: String,

    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "onlineAt", schemaIndex = 6)
    val online_at: Long,

    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val icon: String,

    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "bgUrl", schemaIndex = 8)
    val bg_url: String,

    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "themeBgUrl", schemaIndex = 9)
    val theme_bg_url: String,

    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "partyThemeUrl", schemaIndex = 10)
    val party_theme_url: String,

    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "startLiveIcon", schemaIndex = 11)
    val start_live_icon: String,

    @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 12)
    val selected: Boolean,

    @field:WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "displayMode", schemaIndex = 13)
    val display_mode: Int,

    @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "displayRatio", schemaIndex = 14)
    val display_ratio: String,

    @field:WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "showMinifyIcon", schemaIndex = 15)
    val show_minify_icon: Boolean,

    unknownFields: ByteString
) : Message<GameInfo2, Nothing>(ADAPTER, unknownFields) {

    // Builds the all-default message: GAME_TYPE_NONE, 0, false and no unknown bytes. Each string
    // field gets the same StringCipher.decode start value that the adapter's decode uses before it
    // reads any tag.
    constructor() : this(
        id = StringCipher.decode(""),
        name = StringCipher.decode(""),
        url = StringCipher.decode(""),
        type = GameType.GAME_TYPE_NONE,
        desc = StringCipher.decode(""),
        category = StringCipher.decode(""),
        online_at = 0L,
        icon = StringCipher.decode(""),
        bg_url = StringCipher.decode(""),
        theme_bg_url = StringCipher.decode(""),
        party_theme_url = StringCipher.decode(""),
        start_live_icon = StringCipher.decode(""),
        selected = false,
        display_mode = 0,
        display_ratio = StringCipher.decode(""),
        show_minify_icon = false,
        unknownFields = ByteString.EMPTY
    )

    // Keeps every declared field and swaps only the unknown-field bytes; redact calls this to
    // strip them.
    fun copy(unknownFields: ByteString): GameInfo2 = GameInfo2(
        id, name, url, type, desc, category, online_at, icon, bg_url, theme_bg_url, party_theme_url,
        start_live_icon, selected, display_mode, display_ratio, show_minify_icon, unknownFields
    )

    // Two messages with identical declared fields but different unknownFields bytes are not equal,
    // because unknownFields is compared first. This keeps equals consistent with hashCode, which
    // also folds those bytes in.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameInfo2) return false

        return unknownFields == other.unknownFields &&
               id == other.id &&
               name == other.name &&
               url == other.url &&
               type == other.type &&
               desc == other.desc &&
               category == other.category &&
               online_at == other.online_at &&
               icon == other.icon &&
               bg_url == other.bg_url &&
               theme_bg_url == other.theme_bg_url &&
               party_theme_url == other.party_theme_url &&
               start_live_icon == other.start_live_icon &&
               selected == other.selected &&
               display_mode == other.display_mode &&
               display_ratio == other.display_ratio &&
               show_minify_icon == other.show_minify_icon
    }

    // Hashing is safe to cache only because every field is a val and the message never changes
    // after it is built.
    override fun hashCode(): Int {
        // Cached in Message's hashCode field; 0 means not computed yet
        var hashCode = super.hashCode
        // A zero in the cache means "not computed", so a message whose real hash works out to 0 is
        // recomputed on every call; the result is still correct.
        if (hashCode == 0) {
            // Each step multiplies by 37 and adds the next field's hash, in declaration order. For
            // example, a running value of 2 followed by a field hash of 5 gives 37*2+5 = 79. Int
            // overflow just wraps.
            var result = unknownFields.hashCode()
            result = 37 * result + id.hashCode()
            result = 37 * result + name.hashCode()
            result = 37 * result + url.hashCode()
            result = 37 * result + type.hashCode()
            result = 37 * result + desc.hashCode()
            result = 37 * result + category.hashCode()
            result = 37 * result + online_at.hashCode()
            result = 37 * result + icon.hashCode()
            result = 37 * result + bg_url.hashCode()
            result = 37 * result + theme_bg_url.hashCode()
            result = 37 * result + party_theme_url.hashCode()
            result = 37 * result + start_live_icon.hashCode()
            result = 37 * result + selected.hashCode()
            result = 37 * result + display_mode.hashCode()
            result = 37 * result + display_ratio.hashCode()
            result = 37 * result + show_minify_icon.hashCode()
            hashCode = result
            // Stores the result in the base class so later calls return at once.
            super.hashCode = hashCode
        }
        return hashCode
    }

    // Always throws, whatever the state. This message has no builder, so changed values must be
    // built with the primary constructor or copy.
    override fun newBuilder(): Nothing {
        throw AssertionError(StringCipher.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    // Emits all sixteen fields as "label=value" pieces, defaults included, joined by ", " between
    // a prefix and a suffix. unknownFields is never printed. The labels and brackets pass through
    // StringCipher.decode, so the text depends on that helper.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("${StringCipher.decode("i=d")}$id")
        result.add("${StringCipher.decode("nae=m")}$name")
        result.add("${StringCipher.decode("url=")}$url")
        result.add("${StringCipher.decode("tye=p")}$type")
        result.add("${StringCipher.decode("dec=s")}$desc")
        result.add("${StringCipher.decode("cot=yagre")}$category")
        result.add("${StringCipher.decode("oenani_=lt")}$online_at")
        result.add("${StringCipher.decode("icn=o")}$icon")
        result.add("${StringCipher.decode("blr=_ug")}$bg_url")
        result.add("${StringCipher.decode("t_rmue=_glebh")}$theme_bg_url")
        result.add("${StringCipher.decode("p_e=tut_ylmerrha")}$party_theme_url")
        result.add("${StringCipher.decode("s__=lcritnevoait")}$start_live_icon")
        result.add("${StringCipher.decode("stl=decee")}$selected")
        result.add("${StringCipher.decode("dadpol=m_esyi")}$display_mode")
        result.add("${StringCipher.decode("datsrial=op_iy")}$display_ratio")
        result.add("${StringCipher.decode("smyn__hi=fwoconii")}$show_minify_icon")
        return result.joinToString(separator = ", ", prefix = StringCipher.decode("Gnm{oaIfe"), postfix = StringCipher.decode("}"))
    }

    companion object {
        /**
         * Fixed serialization version for the Java-serializable Message base.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * The single adapter for this type: Message's constructor receives it, and decode, encode
         * and redact run through it. The type-URL and source arguments are decoded once, when the
         * companion is first initialised; the identity argument is null, so the adapter defines no
         * default instance.
         */
        @kotlin.jvm.JvmField val ADAPTER: ProtoAdapter<GameInfo2> = object : ProtoAdapter<GameInfo2>(
            FieldEncoding.LENGTH_DELIMITED, 
            GameInfo2::class, 
            StringCipher.decode("tge.aaaf.ao.Goosimpppeom.ggy/eecimnlI"), 
            Syntax.PROTO_3, 
            null,
            StringCipher.decode("aari.ppgot/eom")
        ) {
            // Must test exactly the same conditions as encode. Wire sizes nested messages and
            // length prefixes from this value, so if one field were counted but not written, the
            // bytes would not parse.
            override fun encodedSize(value: GameInfo2): Int {
                var size = value.unknownFields.size
                // A tag below 16 takes one key byte. For example, id "ab" costs 1 key byte, 1
                // length byte and 2 data bytes, so 4 in all.
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
                // The enum is written as its varint number under tag 4; GAME_TYPE_NONE is treated
                // as the identity value and counts zero bytes.
                if (value.type != GameType.GAME_TYPE_NONE) size += GameType.ADAPTER.encodedSizeWithTag(4, value.type)
                if (value.desc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.desc)
                if (value.category != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.category)
                // INT64 is a plain varint, so a negative online_at always takes 10 bytes, while
                // small positive values take 1 or 2.
                if (value.online_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.online_at)
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.icon)
                if (value.bg_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.bg_url)
                if (value.theme_bg_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.theme_bg_url)
                if (value.party_theme_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.party_theme_url)
                if (value.start_live_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.start_live_icon)
                // Tags 16 and up need a two-byte key: tag 20 gives key 20*8+0 = 160, which is two
                // varint bytes, so a true selected costs 3 bytes.
                if (value.selected) size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.selected)
                // INT32 without zigzag: display_mode 5 costs 2+1 = 3 bytes, but any negative value
                // is sign-extended to a 10-byte varint.
                if (value.display_mode != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(21, value.display_mode)
                if (value.display_ratio != "") size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.display_ratio)
                if (value.show_minify_icon) size += ProtoAdapter.BOOL.encodedSizeWithTag(23, value.show_minify_icon)
                // The total includes the unknown-field bytes, which encode writes back unchanged.
                return size
            }

            // Writes fields in ascending tag order, then appends the unknown bytes exactly as they
            // were read, so a field from a newer schema passes through a round trip intact.
            override fun encode(protoWriter: ProtoWriter, value: GameInfo2) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, value.id)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, value.name)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, value.url)
                if (value.type != GameType.GAME_TYPE_NONE) GameType.ADAPTER.encodeWithTag(protoWriter, 4, value.type)
                if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, value.desc)
                if (value.category != "") ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, value.category)
                if (value.online_at != 0L) ProtoAdapter.INT64.encodeWithTag(protoWriter, 7, value.online_at)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, value.icon)
                if (value.bg_url != "") ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, value.bg_url)
                if (value.theme_bg_url != "") ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, value.theme_bg_url)
                if (value.party_theme_url != "") ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, value.party_theme_url)
                if (value.start_live_icon != "") ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, value.start_live_icon)
                if (value.selected) ProtoAdapter.BOOL.encodeWithTag(protoWriter, 20, value.selected)
                if (value.display_mode != 0) ProtoAdapter.INT32.encodeWithTag(protoWriter, 21, value.display_mode)
                if (value.display_ratio != "") ProtoAdapter.STRING.encodeWithTag(protoWriter, 22, value.display_ratio)
                if (value.show_minify_icon) ProtoAdapter.BOOL.encodeWithTag(protoWriter, 23, value.show_minify_icon)
                // The unknown bytes go last, after all known fields, which keeps the output in the
                // order decode first met them relative to the known tags.
                protoWriter.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the mirror
            // order of the forward encode. The unknown bytes are written first and tag 1 last,
            // which gives the same final byte order as the forward writer.
            override fun encode(reverseProtoWriter: ReverseProtoWriter, value: GameInfo2) {
                reverseProtoWriter.writeBytes(value.unknownFields)
                if (value.show_minify_icon) ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 23, value.show_minify_icon)
                if (value.display_ratio != "") ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 22, value.display_ratio)
                if (value.display_mode != 0) ProtoAdapter.INT32.encodeWithTag(reverseProtoWriter, 21, value.display_mode)
                if (value.selected) ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 20, value.selected)
                if (value.start_live_icon != "") ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 12, value.start_live_icon)
                if (value.party_theme_url != "") ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 11, value.party_theme_url)
                if (value.theme_bg_url != "") ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 10, value.theme_bg_url)
                if (value.bg_url != "") ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 9, value.bg_url)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 8, value.icon)
                if (value.online_at != 0L) ProtoAdapter.INT64.encodeWithTag(reverseProtoWriter, 7, value.online_at)
                if (value.category != "") ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 6, value.category)
                if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 5, value.desc)
                if (value.type != GameType.GAME_TYPE_NONE) GameType.ADAPTER.encodeWithTag(reverseProtoWriter, 4, value.type)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 3, value.url)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 2, value.name)
                // Because this runs last, the tag 1 field lands at the front of the output,
                // matching the forward encode.
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 1, value.id)
            }

            // Every local starts at the same default the no-argument constructor uses, so any tag
            // missing from the input keeps that default. If a tag repeats, the later value
            // overwrites the earlier one.
            override fun decode(protoReader: ProtoReader): GameInfo2 {
                var id = StringCipher.decode("")
                var name = StringCipher.decode("")
                var url = StringCipher.decode("")
                var type = GameType.GAME_TYPE_NONE
                var desc = StringCipher.decode("")
                var category = StringCipher.decode("")
                var onlineAt = 0L
                var icon = StringCipher.decode("")
                var bgUrl = StringCipher.decode("")
                var themeBgUrl = StringCipher.decode("")
                var partyThemeUrl = StringCipher.decode("")
                var startLiveIcon = StringCipher.decode("")
                var selected = false
                var displayMode = 0
                var displayRatio = StringCipher.decode("")
                var showMinifyIcon = false
                // beginMessage returns a token that must be handed to
                // endMessageAndGetUnknownFields below; the reader uses it to find the end of this
                // message's bytes.
                val token = protoReader.beginMessage()
                while (true) {
                    val tag = protoReader.nextTag()
                    // nextTag returns -1 once the bytes for this message are used up, which is the
                    // only way out of the loop.
                    if (tag == -1) break
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(protoReader)
                        2 -> name = ProtoAdapter.STRING.decode(protoReader)
                        3 -> url = ProtoAdapter.STRING.decode(protoReader)
                        // An enum number this build of GameType does not know leaves type at
                        // GAME_TYPE_NONE. The raw number is kept as a varint unknown field under
                        // tag 4, so encoding again still writes it.
                        4 -> try {
                            type = GameType.ADAPTER.decode(protoReader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            protoReader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> desc = ProtoAdapter.STRING.decode(protoReader)
                        6 -> category = ProtoAdapter.STRING.decode(protoReader)
                        7 -> onlineAt = ProtoAdapter.INT64.decode(protoReader)
                        8 -> icon = ProtoAdapter.STRING.decode(protoReader)
                        9 -> bgUrl = ProtoAdapter.STRING.decode(protoReader)
                        10 -> themeBgUrl = ProtoAdapter.STRING.decode(protoReader)
                        11 -> partyThemeUrl = ProtoAdapter.STRING.decode(protoReader)
                        12 -> startLiveIcon = ProtoAdapter.STRING.decode(protoReader)
                        20 -> selected = ProtoAdapter.BOOL.decode(protoReader)
                        21 -> displayMode = ProtoAdapter.INT32.decode(protoReader)
                        22 -> displayRatio = ProtoAdapter.STRING.decode(protoReader)
                        23 -> showMinifyIcon = ProtoAdapter.BOOL.decode(protoReader)
                        else -> protoReader.readUnknownField(tag)
                    }
                }
                // Gathers the bytes of every skipped tag, plus any unknown enum number kept above,
                // so they survive into the new instance.
                val unknownFields = protoReader.endMessageAndGetUnknownFields(token)
                // Arguments are positional and must stay in the primary constructor's order. Two
                // fields of the same type swapped here would compile but be mixed up silently.
                return GameInfo2(id, name, url, type, desc, category, onlineAt, icon, bgUrl, themeBgUrl, partyThemeUrl, startLiveIcon, selected, displayMode, displayRatio, showMinifyIcon, unknownFields)
            }

            // No field is marked redacted, so only the unknown-field bytes are dropped; every
            // declared value, URLs included, stays visible.
            override fun redact(value: GameInfo2): GameInfo2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
