/*
 * Holds one 64-bit integer field as a Wire proto3 message, together with any bytes it could not
 * match to a known tag. The companion ADAPTER does all the wire-format work. decode builds a fresh
 * instance from a ProtoReader, and the two encode methods write it back. encodedSize must agree
 * byte for byte with what encode writes. Instances are immutable and have no builder, so a changed
 * value means building a new object with the constructor or copy.
 */
package app.live.proto

import app.util3.StringDecoder2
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
 * unknownFields keeps the raw bytes of tags this class does not know, and encode writes them back,
 * so such data survives a decode and re-encode round trip.
 */
public class ExchangeSpecie(
  exchangeSpecie: Long,
  unknownFields: ByteString
) : Message<ExchangeSpecie, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "exchangeSpecie",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
  )
  /**
   * With OMIT_IDENTITY, 0 is never put on the wire and an absent tag decodes as 0, so an explicit
   * 0 and a missing field cannot be told apart.
   */
  public val exchangeSpecie: Long = exchangeSpecie

  public constructor() : this(exchangeSpecie = 0L, unknownFields = ByteString.EMPTY)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExchangeSpecie) return false
    if (unknownFields != other.unknownFields) return false
    if (exchangeSpecie != other.exchangeSpecie) return false
    return true
  }

  /**
   * The result is cached in the hashCode field inherited from Message, where 0 means not yet
   * computed. A hash that really is 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + exchangeSpecie.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The second type argument of Message is Nothing, so no builder exists and calling this throws.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder2.decode("enp=gcheaes_icex")}$exchangeSpecie"""
    return result.joinToString(StringDecoder2.decode(", "),
        StringDecoder2.decode("NyehSefrnciEeodpLatga{iecex"), StringDecoder2.decode("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExchangeSpecie> = object : ProtoAdapter<ExchangeSpecie>(
        FieldEncoding.LENGTH_DELIMITED,
        ExchangeSpecie::class,
        StringDecoder2.decode("tge.aioLrapyoi/iidheeamuyxS.s.fciliegopacctehnoeNpg.Epe"),
        Syntax.PROTO_3,
        null,
        StringDecoder2.decode("ao.otr/pntyfoiip")
    ) {
      // An enclosing message writes this size ahead of the bytes, so it must match encode exactly.
      // Example: the value 150 costs one key byte for tag 1 plus two varint bytes, 3 in all. A
      // negative value costs 11, because a negative INT64 varint takes ten bytes.
      override fun encodedSize(value: ExchangeSpecie): Int {
        var size = value.unknownFields.size
        if (value.exchangeSpecie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.exchangeSpecie)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ExchangeSpecie) {
        if (value.exchangeSpecie != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.exchangeSpecie)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing the unknown bytes first puts
      // them last in the output, which matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ExchangeSpecie) {
        writer.writeBytes(value.unknownFields)
        if (value.exchangeSpecie != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.exchangeSpecie)
      }

      // A repeated tag 1 overwrites the earlier value, so the last one read wins. forEachTag
      // gathers every other tag into the returned unknownFields.
      override fun decode(reader: ProtoReader): ExchangeSpecie {
        var exchangeSpecie = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> exchangeSpecie = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExchangeSpecie(
            exchangeSpecie = exchangeSpecie,
            unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes and keeps the integer as it is.
      override fun redact(value: ExchangeSpecie): ExchangeSpecie =
          ExchangeSpecie.copy(value, ByteString.EMPTY)
    }

    /** Returns a copy of [message] that carries [unknownFields] instead of its own. */
    @JvmStatic
    public fun copy(message: ExchangeSpecie, unknownFields: ByteString): ExchangeSpecie =
        ExchangeSpecie(message.exchangeSpecie, unknownFields)

    private const val serialVersionUID: Long = 0L
  }
}
