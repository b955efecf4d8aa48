/*
 * PaymentAccount is a proto3 message that declares no fields. Its adapter keeps everything it
 * reads as unknown-field bytes and writes those bytes back unchanged. Size, equality and hashing
 * therefore depend only on those bytes, toString returns a fixed string, and redact returns an
 * empty message.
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
import okio.ByteString
import strings.StringDecoder

class PaymentAccount(
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PaymentAccount, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no Builder, so this always throws.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PaymentAccount) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is recomputed from the unknown bytes on every call and is not cached.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = StringDecoder.decode("Pno}tnmue{cctyAa")

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PaymentAccount> = object : ProtoAdapter<PaymentAccount>(
            FieldEncoding.LENGTH_DELIMITED,
            PaymentAccount::class,
            StringDecoder.decode("tge.pymctopmaeoea/PApisnys.ula.bnpgctooyc"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("pbpymro/aotupnrimt/o/ooafcpo.")
        ) {
            // A message decoded from no bytes has size 0 and encodes to nothing.
            override fun encodedSize(value: PaymentAccount): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: PaymentAccount) {
                writer.writeBytes(value.unknownFields)
            }

            // The output is a single block of bytes, so the forward and reverse writers produce
            // the same result.
            override fun encode(writer: ReverseProtoWriter, value: PaymentAccount) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PaymentAccount {
                // Every tag, whatever its number, is read into the unknown-field bytes.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return PaymentAccount(
                    unknownFields = unknownFields
                )
            }

            // The result is always empty, whatever the input held.
            override fun redact(value: PaymentAccount): PaymentAccount = PaymentAccount(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentAccount> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
