/*
 * Defines a protobuf (proto3) message, built on the Wire library, that holds a name, a string map,
 * repeated gift, requirement and hidden-switch records, an id and an optional banner, along with
 * its binary adapter. Bytes enter through ADAPTER.decode, which gathers each tag into locals and
 * then calls the constructor; the constructor stores immutable copies of every collection. The
 * encoders, encodedSize, equals, hashCode and toString all walk the same fields and the same skip
 * rules, so a field added to one of them has to be added to each. Nested records are handled by
 * their own ADAPTER objects.
 */
package app.gift4

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * name and id are marked OMIT_IDENTITY, so their proto3 default values are left out on the wire.
 * The collection parameters are plain constructor arguments that get redeclared below as copied
 * properties.
 */
class GiftPanel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val name: String = AppUtils.unscramble(""),
    names: Map<String, String> = emptyMap(),
    gift_infos: List<Gift2> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val id: Long = 0L,
    requirements: List<GiftRequirement> = emptyList(),
    hidden_switches: List<GiftHiddenInfo> = emptyList(),
    @field:WireField(
        tag = 12,
        adapter = "com.normetra.lib.pbrevenue.GiftBanner#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val banner: Banner2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftPanel, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    /**
     * immutableCopyOf stores a read-only copy, so later changes to the caller's map never reach
     * this message; the first argument is only a label for the copy.
     */
    val names: Map<String, String> = immutableCopyOf(AppUtils.unscramble("naesm"), names)

    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.pbrevenue.GiftInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "giftInfos",
        schemaIndex = 2,
    )
    /**
     * jsonName gives the camel-case key used in JSON, while the Kotlin property keeps its
     * snake-case name.
     */
    val gift_infos: List<Gift2> = immutableCopyOf(AppUtils.unscramble("giif_tnsfo"), gift_infos)

    @field:WireField(
        tag = 10,
        adapter = "com.normetra.lib.pbrevenue.GiftRequirement#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 4,
    )
    /**
     * Same copy rule as the other collections: mutating the list passed in after construction has
     * no effect here.
     */
    val requirements: List<GiftRequirement> = immutableCopyOf(AppUtils.unscramble("rrtismuqenee"), requirements)

    @field:WireField(
        tag = 11,
        adapter = "com.normetra.lib.pbrevenue.GiftHiddenSwitch#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "hiddenSwitches",
        schemaIndex = 5,
    )
    /**
     * Each element is encoded through the adapter named in the annotation, which is the same one
     * the encoders below use.
     */
    val hidden_switches: List<GiftHiddenInfo> = immutableCopyOf(AppUtils.unscramble("hntise_siedwhdc"), hidden_switches)

    /**
     * The builder type is Nothing, so every call throws AssertionError; instances come only from
     * the constructor, copy or decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * unknownFields is part of equality, so two messages that differ only in unrecognised tags
     * compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftPanel) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (names != other.names) return false
        if (gift_infos != other.gift_infos) return false
        if (id != other.id) return false
        if (requirements != other.requirements) return false
        if (hidden_switches != other.hidden_switches) return false
        if (banner != other.banner) return false
        return true
    }

    /**
     * The result is cached in super.hashCode, and 0 means not computed yet, so a hash that really
     * works out to 0 is recomputed on every call. Each field folds in as result*37 + fieldHash,
     * and a null banner adds 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + names.hashCode()
            result = result * 37 + gift_infos.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + requirements.hashCode()
            result = result * 37 + hidden_switches.hashCode()
            result = result * 37 + (banner?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * name and id always appear, while the collections appear only when non-empty and banner only
     * when non-null. name goes through sanitize before it is joined.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("nae=m") + sanitize(name)
        if (names.isNotEmpty()) result += AppUtils.unscramble("n=aesm") + names
        if (gift_infos.isNotEmpty()) result += AppUtils.unscramble("gi=nfsoi_ft") + gift_infos
        result += AppUtils.unscramble("i=d") + id
        if (requirements.isNotEmpty()) result += AppUtils.unscramble("rrtuni=emsqee") + requirements
        if (hidden_switches.isNotEmpty()) result += AppUtils.unscramble("hnt=_hdcesiwedsi") + hidden_switches
        if (banner != null) result += AppUtils.unscramble("bre=nna") + banner
        return result.joinToString(
            prefix = AppUtils.unscramble("GatfT{ib"),
            separator = AppUtils.unscramble(", "),
            postfix = AppUtils.unscramble("}"),
        )
    }

    /** Copies this message, keeping name, names and id. */
    fun copy(
        gift_infos: List<Gift2>,
        requirements: List<GiftRequirement>,
        hidden_switches: List<GiftHiddenInfo>,
        banner: Banner2?,
        unknownFields: ByteString,
    ): GiftPanel = GiftPanel(name, names, gift_infos, id, requirements, hidden_switches, banner, unknownFields)

    /**
     * Holds the serial id and the single shared adapter that reads and writes this message.
     */
    companion object {
        private const val serialVersionUID: Long = 0L

        // The adapter is length-delimited, proto3 and has a null identity value, so a GiftPanel
        // field in a parent message is written only when it is present.
        @JvmField
        val ADAPTER: ProtoAdapter<GiftPanel> = object : ProtoAdapter<GiftPanel>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftPanel::class,
            AppUtils.unscramble("tge.peGa.aoe.bosrippbfomegvy/eucinTlt"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("pbpv/.ou/utr/efoigtrpfiaoenroet")
        ) {
            // Built lazily on first use; each map entry is written as its own tag-2 entry record.
            private val namesAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            // Must equal the byte count that encode produces, so it repeats the same skips. For
            // example, id 0 adds nothing, and id 5 adds 2 bytes: one tag byte and one varint byte.
            override fun encodedSize(value: GiftPanel): Int {
                var size = value.unknownFields.size
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += namesAdapter.encodedSizeWithTag(2, value.names)
                size += Gift2.ADAPTER.asRepeated().encodedSizeWithTag(3, value.gift_infos)
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.id)
                size += GiftRequirement.ADAPTER.asRepeated().encodedSizeWithTag(10, value.requirements)
                size += GiftHiddenInfo.ADAPTER.asRepeated().encodedSizeWithTag(11, value.hidden_switches)
                if (value.banner != null) size += Banner2.ADAPTER.encodedSizeWithTag(12, value.banner)
                return size
            }

            // Writes fields in ascending tag order and appends unknownFields last, keeping
            // unrecognised data on a round trip.
            override fun encode(writer: ProtoWriter, value: GiftPanel) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                namesAdapter.encodeWithTag(writer, 2, value.names)
                Gift2.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.gift_infos)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.id)
                GiftRequirement.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.requirements)
                GiftHiddenInfo.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.hidden_switches)
                if (value.banner != null) Banner2.ADAPTER.encodeWithTag(writer, 12, value.banner)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output back to front, so fields are written here in
            // descending tag order with unknownFields first; the finished bytes then match the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GiftPanel) {
                writer.writeBytes(value.unknownFields)
                if (value.banner != null) Banner2.ADAPTER.encodeWithTag(writer, 12, value.banner)
                GiftHiddenInfo.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.hidden_switches)
                GiftRequirement.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.requirements)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.id)
                Gift2.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.gift_infos)
                namesAdapter.encodeWithTag(writer, 2, value.names)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            // Each local starts at the same default the constructor uses, so a missing tag gives
            // the default value. Scalars and banner keep the last value read, repeated tags
            // append, and map entries merge.
            override fun decode(reader: ProtoReader): GiftPanel {
                var name: String = AppUtils.unscramble("")
                val names = mutableMapOf<String, String>()
                val giftInfos = mutableListOf<Gift2>()
                var id: Long = 0L
                val requirements = mutableListOf<GiftRequirement>()
                val hiddenSwitches = mutableListOf<GiftHiddenInfo>()
                var banner: Banner2? = null
                // forEachTag loops until the end of the message and returns the bytes that
                // readUnknownField collected for unmatched tags.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        // Each tag-2 record holds one entry; adding it to the map means a repeated
                        // key keeps its last value.
                        2 -> names += namesAdapter.decode(reader)
                        3 -> giftInfos += Gift2.ADAPTER.decode(reader)
                        4 -> id = ProtoAdapter.INT64.decode(reader)
                        10 -> requirements += GiftRequirement.ADAPTER.decode(reader)
                        11 -> hiddenSwitches += GiftHiddenInfo.ADAPTER.decode(reader)
                        12 -> banner = Banner2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable collections are passed straight in, and the constructor's
                // immutableCopyOf fixes them in place.
                return GiftPanel(
                    name = name,
                    names = names,
                    gift_infos = giftInfos,
                    id = id,
                    requirements = requirements,
                    hidden_switches = hiddenSwitches,
                    banner = banner,
                    unknownFields = unknownFields
                )
            }

            // Keeps name, names and id as they are (copy does not take them), redacts each nested
            // record through its own adapter, and drops unknownFields entirely.
            override fun redact(value: GiftPanel): GiftPanel = value.copy(
                gift_infos = value.gift_infos.redactElements(Gift2.ADAPTER),
                requirements = value.requirements.redactElements(GiftRequirement.ADAPTER),
                hidden_switches = value.hidden_switches.redactElements(GiftHiddenInfo.ADAPTER),
                banner = value.banner?.let(Banner2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
