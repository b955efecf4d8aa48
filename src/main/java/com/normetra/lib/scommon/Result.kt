/*
 * Holds a protocol-buffer message with a 64-bit code and a text message, plus the raw bytes of any
 * fields it does not recognize. The companion's ADAPTER turns instances into wire bytes and back,
 * and CREATOR reuses that adapter so the message can also travel as an Android Parcelable. A field
 * left at its default is skipped when encoding, so an absent code and a zero code decode the same
 * way.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.StringDecoder

/**
 * unknownFields is handed to the base class, so fields this schema lacks survive a decode and
 * re-encode round trip.
 */
class Result(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val code: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val message: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Result, Nothing>(ADAPTER, unknownFields) {
    /**
     * Copy of this instance with new values.
     *
     * @return A copy of this instance with new values.
     */
    fun copy(
        code: Long = this.code,
        message: String = this.message,
        unknownFields: ByteString = this.unknownFields
    ): Result = com.normetra.lib.scommon.Result(
        code,
        message,
        unknownFields
    )

    /**
     * @return True if another object is instance of the same type and has the same unknown fields and values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Result) return false
        // Unknown bytes count toward equality, so two instances with the same code and message but
        // different unrecognized fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    /**
     * @return A cached hash code of this instance.
     */
    override fun hashCode(): Int {
        // The cached value lives in the inherited hashCode field, and 0 means not yet computed; if
        // a real hash happens to be 0, it is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For code = 5L, Long.hashCode gives 5, so result becomes h * 37 + 5, where h is the
            // unknown-field hash; the message hash is then folded in the same way.
            result = result * 37 + code.hashCode()
            result = result * 37 + message.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * @return This instance with its field values, in text form.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        result += StringDecoder.decode("coe=d") + code
        // Only message passes through sanitize; code is appended as a plain number.
        result += StringDecoder.decode("mgssa=ee") + sanitize(message)
        return result.joinToString(", ", StringDecoder.decode("Rtl{sue"), StringDecoder.decode("}"))
    }

    @Deprecated(
        message = "Marked deprecated to hide from Java code.",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This always throws, so copy is the way to get an instance with changed values.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    @Suppress("HiddenTypeParameter")
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Result> = object : ProtoAdapter<Result>(
            FieldEncoding.LENGTH_DELIMITED,
            com.normetra.lib.scommon.Result::class,
            StringDecoder.decode("tge.sospgsc.tocmuooneiRlo.mpyla/em"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("pbpmcn.ou/nopoao-ofmnrcmt/rotmi/otoe")
        ) {
            /**
             * @param writer A writer to encode to.
             * @param value The value to encode to the given writer.
             */
            override fun encode(writer: ProtoWriter, value: Result) {
                // Fields are written in tag order, 1 then 2, with the unknown bytes last. The skip
                // conditions must match encodedSize exactly, or the computed length will not fit
                // the bytes written.
                if (value.code != 0L) INT64.encodeWithTag(writer, 1, value.code)
                if (value.message != "") STRING.encodeWithTag(writer, 2, value.message)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the same fields are written
            // here in the opposite order to produce the same final byte layout.
            override fun encode(writer: ReverseProtoWriter, value: Result) {
                writer.writeBytes(value.unknownFields)
                if (value.message != "") STRING.encodeWithTag(writer, 2, value.message)
                if (value.code != 0L) INT64.encodeWithTag(writer, 1, value.code)
            }

            /**
             * @param result The Result instance to calculate encode size.
             * @return Size in bytes of the encoded value.
             */
            override fun encodedSize(result: Result): Int {
                var size = result.unknownFields.size
                // For code = 1, this adds 2 bytes: one key byte and one varint byte. A negative
                // code is sign-extended to a 10-byte varint, so it adds 11 bytes.
                if (result.code != 0L) size += INT64.encodedSizeWithTag(1, result.code)
                if (result.message != "") size += STRING.encodedSizeWithTag(2, result.message)
                return size
            }

            /**
             * @param reader A reader to decode from.
             * @return The decoded result.
             */
            override fun decode(reader: ProtoReader): Result {
                var code = 0L
                var message = StringDecoder.decode("")
                val token = reader.beginMessage()
                while (true) {
                    // Each tag overwrites its variable, so when a field repeats, the last value
                    // wins; a missing field keeps its starting value.
                    when (val tag = reader.nextTag()) {
                        -1 -> {
                            break
                        }

                        1 -> {
                            code = INT64.decode(reader)
                        }

                        2 -> {
                            message = STRING.decode(reader)
                        }

                        else -> {
                            // Unrecognized tags are buffered on the reader, and
                            // endMessageAndGetUnknownFields then returns them with the token from
                            // beginMessage.
                            reader.readUnknownField(tag)
                        }
                    }
                }
                return com.normetra.lib.scommon.Result(
                    code,
                    message,
                    reader.endMessageAndGetUnknownFields(token)
                )
            }

            /**
             * @param value The Result instance to be transformed.
             * @return The transformed Result instance, without unknown fields.
             */
            override fun redact(value: Result): Result = value.copy(
                code = value.code,
                message = value.message,
                unknownFields = ByteString.EMPTY,
            )
        }

        // This constant fixes the Java serialization id for the class.
        private const val serialVersionUID: Long = 0L

        // Parcel contents are read and written through ADAPTER, so parcels carry the same bytes as
        // the wire form.
        @JvmField
        val CREATOR: Parcelable.Creator<Result> = AndroidMessage.newCreator(ADAPTER)
    }
}
