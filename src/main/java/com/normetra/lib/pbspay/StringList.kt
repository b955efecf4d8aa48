/*
 * Wraps a repeated string field at tag 1 as a proto3 message; the ADAPTER in the companion object
 * reads and writes it, and CREATOR reuses that adapter for Parcelable transport. Decoding appends
 * each tag-1 string in the order read and keeps bytes for other tags as unknownFields. Encoding
 * writes the strings back and then the kept bytes. Instances cannot be changed after they are
 * built; because newBuilder always throws, changed values are made through copy.
 */
package com.normetra.lib.pbspay

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

import app.util3.AppUtils

import okio.ByteString

class StringList(
    values: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StringList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * The passed list is copied into an immutable list, so later changes to the caller's list do
     * not reach this message.
     */
    val values: List<String> = immutableCopyOf(AppUtils.decode("vsauel"), values)

    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StringList) return false
        // Unknown-field bytes take part in equality, so the same strings with different
        // unrecognised data compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (values != other.values) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field once it is computed; a result of 0 counts as
        // not cached and is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + values.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The values go through sanitize before printing, and an empty list prints nothing between
        // the prefix and the postfix.
        if (values.isNotEmpty()) result += """values=${sanitize(values)}"""
        return result.joinToString(prefix = AppUtils.decode("Sg{Lrtstnii"), separator = AppUtils.decode(", "), postfix = AppUtils.decode("}"))
    }

    /**
     * Each parameter defaults to the current value, so copy(unknownFields = ...) keeps the
     * strings, and the constructor copies the list again.
     */
    fun copy(values: List<String> = this.values, unknownFields: ByteString = this.unknownFields): StringList = StringList(values, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<StringList> = object : ProtoAdapter<StringList>(
            FieldEncoding.LENGTH_DELIMITED, 
            StringList::class, 
            AppUtils.decode("tge.pyis.aoprtossnppbgomtgay/eSci.ilL"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.decode("pbpymro/aotupnrimt/o/ooafcpo.")
        ) {
            override fun encodedSize(`value`: StringList): Int {
                var size = value.unknownFields.size
                // Each string is written as its own tagged, length-delimited entry. For example,
                // the values "a" and "bc" take 1+1+1 and 1+1+2 bytes, 7 in all.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.values)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: StringList) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.values)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end, so unknown fields are written
            // before the strings here, and they still land after the strings in the output.
            override fun encode(writer: ReverseProtoWriter, `value`: StringList) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.values)
            }

            override fun decode(reader: ProtoReader): StringList {
                val values = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Every tag-1 occurrence appends one string, so order and duplicates are
                        // kept, and empty strings are kept as well.
                        1 -> values += ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StringList(
                    values = values,
                    unknownFields = unknownFields
                )
            }

            // The strings are kept unchanged, and only the unknown fields are cleared.
            override fun redact(`value`: StringList): StringList = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<StringList> = AndroidMessage.newCreator(ADAPTER)
    }
}
