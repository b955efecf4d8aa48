/*
 * Defines a proto3 message that carries one signed 64-bit count, together with the Wire adapter
 * that turns it into bytes and back. Values pass through ADAPTER. decode builds an instance from a
 * ProtoReader, encode and encodedSize write it back out, and redact removes the fields that were
 * not understood. Fields the decoder does not recognise are kept as raw bytes in unknownFields.
 * They count in equals and hashCode, and they are written out again after the known field, so they
 * survive a round trip.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import strings.StringDecoder

class CoinBalance(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val coin: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CoinBalance, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are not supported, and every call throws. New values must come from the constructor
     * or from copy.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CoinBalance) return false
        // Two values whose unknown bytes differ are unequal even when their coin counts match.
        if (unknownFields != other.unknownFields) return false
        return coin == other.coin
    }

    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        // A hash that works out to exactly 0 looks the same as "not computed yet", so it is
        // recomputed on every call. The returned value is the same either way.
        if (result == 0) {
            // Example: if the unknownFields hash is h and coin = 5, Long.hashCode gives 5 and the
            // result is h * 37 + 5.
            result = unknownFields.hashCode() * 37 + coin.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result += StringDecoder.decode("con=i") + coin
        return result.joinToString(
            separator = ", ",
            prefix = StringDecoder.decode("NyaaeetcBSsReuorcilsg{nheacfc"),
            postfix = StringDecoder.decode("}")
        )
    }

    /**
     * Only unknownFields can be replaced here, and coin is carried over unchanged. redact relies
     * on this.
     */
    fun copy(unknownFields: ByteString): CoinBalance = CoinBalance(coin, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CoinBalance> = object : ProtoAdapter<CoinBalance>(
            FieldEncoding.LENGTH_DELIMITED, 
            CoinBalance::class, 
            StringDecoder.decode("tge.aioRrlSs.ao.Neeceoip.caceshfBcg/iayctnoiglysupaimhupe"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("ao.otr/pntyfoiip")
        ) {
            override fun encodedSize(value: CoinBalance): Int {
                var size = value.unknownFields.size
                // A zero coin is left out, following proto3 identity rules. Example: coin = 300
                // costs one key byte for tag 1 plus a two-byte varint, so 3 bytes. Any negative
                // value takes a ten-byte varint.
                if (value.coin != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.coin)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CoinBalance) {
                if (value.coin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coin)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are written back to
            // front. The resulting bytes come out in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CoinBalance) {
                writer.writeBytes(value.unknownFields)
                if (value.coin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coin)
            }

            override fun decode(reader: ProtoReader): CoinBalance {
                var coin: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value wins. Any other tag is
                        // copied into the unknown-field bytes that forEachTag returns.
                        1 -> coin = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CoinBalance(
                    coin = coin,
                    unknownFields = unknownFields
                )
            }

            // Keeps coin and drops only the unknown fields.
            override fun redact(value: CoinBalance): CoinBalance = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        
        private const val serialVersionUID: Long = 0L
    }
}
