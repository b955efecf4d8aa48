/*
 * Models one filter condition as a proto3 message that can nest further conditions through
 * sub_conds, so a condition tree round-trips through the Wire protobuf runtime and Android
 * parcels. Scalars are kept as plain properties, and the three lists are held through
 * immutableCopyOf. The companion ADAPTER does all the work: encodedSize, the forward and reverse
 * encoders, decode and redact must all agree on the same tags and skip rules. CREATOR routes
 * Parcelable through that same ADAPTER.
 */
package com.normetra.lib.scommon

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import app.util3.AppUtils

/**
 * OMIT_IDENTITY on the scalar fields means each is written only when it differs from the identity
 * value that the encoders test against, so a decoded message cannot tell an absent field from one
 * explicitly set to that value.
 */
class FilterCond(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    )
    val name: String = AppUtils.unscramble(""),
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "rawExpr",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
    )
    val raw_expr: String = AppUtils.unscramble(""),
    @field:WireField(
            tag = 3,
            adapter = "com.normetra.lib.scommon.Op#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
    )
    val op: Op = Op.OP_NONE,
    @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "fieldName",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3
    )
    val field_name: String = AppUtils.unscramble(""),
    @field:WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "intVal",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4
    )
    val int_val: Long = 0L,
    int_vals: List<Long> = emptyList(),
    @field:WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "strVal",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 6
    )
    val str_val: String = AppUtils.unscramble(""),
    str_vals: List<String> = emptyList(),
    sub_conds: List<FilterCond> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<FilterCond, Nothing>(ADAPTER, unknownFields) {

    // PACKED writes all int_vals as one length-delimited record under tag 12, not one tagged entry
    // per value.
    @field:WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "intVals",
            label = WireField.Label.PACKED,
            schemaIndex = 5
    )
    // Declared in the body instead of the constructor so the incoming list is wrapped by
    // immutableCopyOf before it is stored; the constructor parameter of the same name is only its
    // input.
    val int_vals: List<Long> = immutableCopyOf(AppUtils.unscramble("ia_tvsnl"), int_vals)

    @field:WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "strVals",
            label = WireField.Label.REPEATED,
            schemaIndex = 7
    )
    // Each string is written as its own tag 14 entry, because strings cannot be packed.
    val str_vals: List<String> = immutableCopyOf(AppUtils.unscramble("sa_rvstl"), str_vals)

    @field:WireField(
            tag = 20,
            adapter = "com.normetra.lib.scommon.FilterCond#ADAPTER",
            jsonName = "subConds",
            label = WireField.Label.REPEATED,
            schemaIndex = 8
    )
    // Recursive field: each element is a full FilterCond with its own sub_conds, so hashing,
    // equality, printing, encoding and redaction all descend through the whole tree.
    val sub_conds: List<FilterCond> = immutableCopyOf(AppUtils.unscramble("sobsducn_"), sub_conds)

    // Stands in for a builder. Every result goes back through the primary constructor, so the list
    // properties are passed through immutableCopyOf again.
    fun copy(
        name: String = this.name,
        raw_expr: String = this.raw_expr,
        op: Op = this.op,
        field_name: String = this.field_name,
        int_val: Long = this.int_val,
        int_vals: List<Long> = this.int_vals,
        str_val: String = this.str_val,
        str_vals: List<String> = this.str_vals,
        sub_conds: List<FilterCond> = this.sub_conds,
        unknownFields: ByteString = this.unknownFields
    ): FilterCond = FilterCond(name, raw_expr, op, field_name, int_val, int_vals, str_val,
        str_vals, sub_conds, unknownFields)

    // Compares unknownFields first and then every field in schema order. Comparing sub_conds calls
    // this method on each nested element.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FilterCond) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (raw_expr != other.raw_expr) return false
        if (op != other.op) return false
        if (field_name != other.field_name) return false
        if (int_val != other.int_val) return false
        if (int_vals != other.int_vals) return false
        if (str_val != other.str_val) return false
        if (str_vals != other.str_vals) return false
        if (sub_conds != other.sub_conds) return false
        return true
    }

    // Caches the result in the inherited hashCode field, with 0 meaning not yet computed; a tree
    // whose combined hash really is 0 is recomputed on every call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // Mixing step: result = result * 37 + next. For example, with seed 1 and name hash 2,
            // the value is 39 before raw_expr is added. Int overflow wraps silently.
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + raw_expr.hashCode()
            result = result * 37 + op.hashCode()
            result = result * 37 + field_name.hashCode()
            result = result * 37 + int_val.hashCode()
            result = result * 37 + int_vals.hashCode()
            result = result * 37 + str_val.hashCode()
            result = result * 37 + str_vals.hashCode()
            result = result * 37 + sub_conds.hashCode()
            hashCode = result
        }
        return result
    }

    // Scalar fields are always printed, while each list is added only when it is non-empty. String
    // values go through sanitize before they are appended.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("nae=m") + sanitize(name)
        result += AppUtils.unscramble("rxw=raep_") + sanitize(raw_expr)
        result += AppUtils.unscramble("o=p") + op
        result += AppUtils.unscramble("f_=neemidal") + sanitize(field_name)
        result += AppUtils.unscramble("ia_tv=nl") + int_val
        if (int_vals.isNotEmpty()) {
            result += AppUtils.unscramble("iat=snvl_") + int_vals
        }
        result += AppUtils.unscramble("sa_rv=tl") + sanitize(str_val)
        if (str_vals.isNotEmpty()) {
            result += AppUtils.unscramble("sar=stvl_") + sanitize(str_vals)
        }
        if (sub_conds.isNotEmpty()) {
            result += AppUtils.unscramble("soudc_n=bs") + sub_conds
        }
        // Entries are joined in the order they were added above, so the output follows the schema
        // order.
        return result.joinToString(prefix = AppUtils.unscramble("Fr{Cldnieot"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    // The builder type is Nothing, so this method can only throw. Callers change a value with copy
    // or the constructor.
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    companion object {
        /**
         * A single adapter instance serves serialization, nested sub_conds, and the Parcelable
         * CREATOR below.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<FilterCond> = object : ProtoAdapter<FilterCond>(
            FieldEncoding.LENGTH_DELIMITED,
            FilterCond::class,
            AppUtils.unscramble("tge.soloelcoFC.p/.noondamriiomgecmtpsy"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("pbpmcn.ou/nopoao-ofmnrcmt/rotmi/otoe")
        ) {
            // Must count exactly what encode writes, using the same skip tests, or length prefixes
            // written by enclosing messages would be wrong. The bytes of unknownFields are counted
            // as-is.
            override fun encodedSize(value: FilterCond): Int {
                var size = value.unknownFields.size
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                if (value.raw_expr != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.raw_expr)
                if (value.op != Op.OP_NONE) size += Op.ADAPTER.encodedSizeWithTag(3, value.op)
                if (value.field_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.field_name)
                if (value.int_val != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.int_val)
                // The lists are passed to their adapters without an emptiness check, so those
                // adapters decide what an empty list costs.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(12, value.int_vals)
                if (value.str_val != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.str_val)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14, value.str_vals)
                // Recurses into each nested condition, so the cost grows with the size of the
                // whole tree.
                size += FilterCond.ADAPTER.asRepeated().encodedSizeWithTag(20, value.sub_conds)
                return size
            }

            // Writes the fields in ascending tag order and then appends the preserved unknown
            // bytes, so fields the schema does not know survive a round trip.
            override fun encode(writer: ProtoWriter, value: FilterCond) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                if (value.raw_expr != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.raw_expr)
                if (value.op != Op.OP_NONE) Op.ADAPTER.encodeWithTag(writer, 3, value.op)
                if (value.field_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.field_name)
                if (value.int_val != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.int_val)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 12, value.int_vals)
                if (value.str_val != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.str_val)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.str_vals)
                FilterCond.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.sub_conds)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so these calls are the exact
            // mirror of the forward encode. That keeps the final byte order identical to the
            // forward encoder; reordering any step would change the output.
            override fun encode(writer: ReverseProtoWriter, value: FilterCond) {
                writer.writeBytes(value.unknownFields)
                FilterCond.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.sub_conds)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.str_vals)
                if (value.str_val != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.str_val)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 12, value.int_vals)
                if (value.int_val != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.int_val)
                if (value.field_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.field_name)
                if (value.op != Op.OP_NONE) Op.ADAPTER.encodeWithTag(writer, 3, value.op)
                if (value.raw_expr != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.raw_expr)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            // Starts every field at its default, then overwrites it or appends as tags arrive.
            // When a scalar tag repeats, its last value wins, and repeated tags accumulate in
            // order.
            override fun decode(reader: ProtoReader): FilterCond {
                var name: String = AppUtils.unscramble("")
                var raw_expr: String = AppUtils.unscramble("")
                var op: Op = Op.OP_NONE
                var field_name: String = AppUtils.unscramble("")
                var int_val: Long = 0L
                var int_vals: MutableList<Long>? = null
                var str_val: String = AppUtils.unscramble("")
                val str_vals = mutableListOf<String>()
                val sub_conds = mutableListOf<FilterCond>()
                // forEachTag returns the bytes gathered by addUnknownField and readUnknownField,
                // and those bytes become the message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> raw_expr = ProtoAdapter.STRING.decode(reader)
                        // An enum number missing from Op is kept as an unknown VARINT field
                        // instead of failing, so re-encoding writes it back. In that case op keeps
                        // whatever it held before, starting at OP_NONE.
                        3 -> try {
                            op = Op.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        10 -> field_name = ProtoAdapter.STRING.decode(reader)
                        11 -> int_val = ProtoAdapter.INT64.decode(reader)
                        12 -> {
                            // Pre-size from the remaining field bytes; each value takes at least one byte.
                            if (int_vals == null) {
                                // Divides by one because a varint is at least one byte. For
                                // example, 10 remaining bytes reserve room for 10 longs; the clamp
                                // keeps a huge length from overflowing Int.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                // The list is created only when tag 12 first appears. If it never
                                // does, the null falls back to emptyList at construction.
                                int_vals = ArrayList(initialCapacity)
                            }
                            // Adds one decoded value each time tag 12 is visited.
                            int_vals!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        13 -> str_val = ProtoAdapter.STRING.decode(reader)
                        14 -> str_vals.add(ProtoAdapter.STRING.decode(reader))
                        // Decodes each nested condition recursively through this same adapter.
                        // Nesting depth is limited only by the input.
                        20 -> sub_conds.add(FilterCond.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists are handed to the constructor, which wraps them through
                // immutableCopyOf.
                return FilterCond(
                    name = name,
                    raw_expr = raw_expr,
                    op = op,
                    field_name = field_name,
                    int_val = int_val,
                    int_vals = int_vals ?: emptyList(),
                    str_val = str_val,
                    str_vals = str_vals,
                    sub_conds = sub_conds,
                    unknownFields = unknownFields
                )
            }

            // Drops unknownFields and redacts each nested condition in turn. Every other field is
            // kept, since none of them is marked for redaction.
            override fun redact(value: FilterCond): FilterCond {
                return value.copy(
                    sub_conds = value.sub_conds.redactElements(FilterCond.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * Parcels are written and read through ADAPTER, so the parcel format is the same protobuf
         * bytes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FilterCond> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
