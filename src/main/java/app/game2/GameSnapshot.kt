/*
 * Holds an immutable proto3 message made of up to three RouletteResult values and one Currency,
 * and reads and writes it through the companion ADAPTER. Encoding skips any field equal to its
 * default (a null result or CURRENCY_NONE), so that field is absent on the wire and decodes back
 * to the same default. Tags the decoder does not handle, and currency numbers with no matching
 * enum constant, are kept as unknownFields bytes and written out again on encode, so a round trip
 * keeps them. Because newBuilder always throws, a changed instance can only be made through copy.
 */
package app.game2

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
 * Each WireField tag here must match the tag numbers used in ADAPTER's size, encode and decode
 * branches; any bytes for tags outside 1 to 4 travel in unknownFields.
 */
class GameSnapshot(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.gamegreedyking.GameState#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val state: RouletteResult? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.gamegreedyking.Currency#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val ct: Currency = Currency.CURRENCY_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.hiiu.api.gamegreedyking.GameState#ADAPTER",
        jsonName = "stateBlue",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY
    )
    val state_blue: RouletteResult? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.hiiu.api.gamegreedyking.GameState#ADAPTER",
        jsonName = "stateBlack",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY
    )
    val state_black: RouletteResult? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameSnapshot, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws an AssertionError, so a caller that wants a modified snapshot must use copy
     * instead of a builder.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * unknownFields is compared as well as the four declared fields, so two snapshots with the
     * same values are unequal if only one of them carries extra undecoded tags.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameSnapshot) return false
        if (unknownFields != other.unknownFields) return false
        if (state != other.state) return false
        if (ct != other.ct) return false
        if (state_blue != other.state_blue) return false
        if (state_black != other.state_black) return false
        return true
    }

    /**
     * The result is cached in the base class field, and zero means it has not been computed yet,
     * so a snapshot whose hash works out to exactly zero is recomputed on every call. Each step
     * multiplies the running value by 37 and adds the next field's hash, and a null result adds 0.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (state?.hashCode() ?: 0)
            result = result * 37 + ct.hashCode()
            result = result * 37 + (state_blue?.hashCode() ?: 0)
            result = result * 37 + (state_black?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null results are left out of the text, but ct is always listed, even when it is
     * CURRENCY_NONE.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (state != null) result += AppUtils.decodeString("s=ttea") + state
        result += AppUtils.decodeString("c=t") + ct
        if (state_blue != null) result += AppUtils.decodeString("s_=baeutelt") + state_blue
        if (state_black != null) result += AppUtils.decodeString("s_ke=ltabcta") + state_black
        return result.joinToString(
            prefix = AppUtils.decodeString("Nydg{GKmfioeeyiaGtenr"),
            separator = AppUtils.decodeString(", "),
            postfix = AppUtils.decodeString("}")
        )
    }

    /**
     * unknownFields is carried over by default, so a changed copy still holds any unrecognised
     * tags that were decoded into the original.
     */
    public fun copy(
        state: RouletteResult? = this.state,
        ct: Currency = this.ct,
        state_blue: RouletteResult? = this.state_blue,
        state_black: RouletteResult? = this.state_black,
        unknownFields: ByteString = this.unknownFields
    ): GameSnapshot = GameSnapshot(state, ct, state_blue, state_black, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        // The Message superclass receives this codec through the constructor; nested results are
        // handled by RouletteResult.ADAPTER.
        @JvmField
        public val ADAPTER: ProtoAdapter<GameSnapshot> = object :
            ProtoAdapter<GameSnapshot>(
                FieldEncoding.LENGTH_DELIMITED, 
                GameSnapshot::class, 
                AppUtils.decodeString("tge.aaeioGyGpgspeyNrieoc.e.eg.igkfnomriaamtmonK/ylgpddgeeiy"), 
                Syntax.PROTO_3, 
                null, 
                AppUtils.decodeString("aaar_.omedgp/enimkt_peigoyergg/")
            ) {
            // The size starts from the raw unknownFields length and adds each field's tagged size
            // under the same default checks that encode uses. The two must stay in step, or
            // length-prefixed output that relies on this size will be wrong.
            public override fun encodedSize(value: GameSnapshot): Int {
                var size = value.unknownFields.size
                if (value.state != null) size += RouletteResult.ADAPTER.encodedSizeWithTag(1, value.state)
                if (value.ct != Currency.CURRENCY_NONE) size += Currency.ADAPTER.encodedSizeWithTag(2, value.ct)
                if (value.state_blue != null) size += RouletteResult.ADAPTER.encodedSizeWithTag(3, value.state_blue)
                if (value.state_black != null) size += RouletteResult.ADAPTER.encodedSizeWithTag(4, value.state_black)
                return size
            }

            // Fields are written in ascending tag order, and the preserved unknownFields bytes are
            // appended unchanged after them.
            public override fun encode(writer: ProtoWriter, value: GameSnapshot) {
                if (value.state != null) RouletteResult.ADAPTER.encodeWithTag(writer, 1, value.state)
                if (value.ct != Currency.CURRENCY_NONE) Currency.ADAPTER.encodeWithTag(writer, 2, value.ct)
                if (value.state_blue != null) RouletteResult.ADAPTER.encodeWithTag(writer, 3, value.state_blue)
                if (value.state_black != null) RouletteResult.ADAPTER.encodeWithTag(writer, 4, value.state_black)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end backwards, so these steps run in
            // the opposite order to the forward encoder to produce the same byte sequence.
            public override fun encode(writer: ReverseProtoWriter, value: GameSnapshot) {
                writer.writeBytes(value.unknownFields)
                if (value.state_black != null) RouletteResult.ADAPTER.encodeWithTag(writer, 4, value.state_black)
                if (value.state_blue != null) RouletteResult.ADAPTER.encodeWithTag(writer, 3, value.state_blue)
                if (value.ct != Currency.CURRENCY_NONE) Currency.ADAPTER.encodeWithTag(writer, 2, value.ct)
                if (value.state != null) RouletteResult.ADAPTER.encodeWithTag(writer, 1, value.state)
            }

            // Locals start at the defaults, so a field missing from the input stays null or
            // CURRENCY_NONE. If a tag appears more than once, the later value replaces the earlier
            // one. forEachTag returns the bytes it collected for tags that went through the else
            // branch or addUnknownField.
            public override fun decode(reader: ProtoReader): GameSnapshot {
                var state: RouletteResult? = null
                var ct: Currency = Currency.CURRENCY_NONE
                var state_blue: RouletteResult? = null
                var state_black: RouletteResult? = null
                val unknownFields: ByteString = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> state = RouletteResult.ADAPTER.decode(reader)
                        // When the number has no Currency constant, ct keeps its current value and
                        // the raw number is saved as an unknown varint under tag 2, so it is
                        // written out again on re-encode.
                        2 -> try {
                            ct = Currency.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> state_blue = RouletteResult.ADAPTER.decode(reader)
                        4 -> state_black = RouletteResult.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameSnapshot(
                    state = state,
                    ct = ct,
                    state_blue = state_blue,
                    state_black = state_black,
                    unknownFields = unknownFields
                )
            }

            // Each non-null result goes through RouletteResult's own redaction, ct is copied
            // unchanged, and all unknown bytes are dropped.
            public override fun redact(value: GameSnapshot): GameSnapshot = value.copy(
                state = value.state?.let(RouletteResult.ADAPTER::redact),
                state_blue = value.state_blue?.let(RouletteResult.ADAPTER::redact),
                state_black = value.state_black?.let(RouletteResult.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
