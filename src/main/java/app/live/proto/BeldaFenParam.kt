package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.Buffer
import okio.ByteString

/**
 * The param of a BeldaFenRequest (proto HandleBeldaFenParmam). It declares no fields: every tag
 * is kept in unknownFields and written back unchanged; the guess game's callers set
 * tags 1 to 3 through the secondary constructor.
 */
class BeldaFenParam(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BeldaFenParam, Nothing>(ADAPTER, unknownFields) {
    /** Writes action (tag 1), name (tag 2) and each uid (tag 3), leaving proto3 defaults off the wire. */
    constructor(action: Int, name: String, uids: List<String>) : this(
        Buffer().also { sink ->
            val writer = ProtoWriter(sink)
            if (action != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, action)
            if (name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, name)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, uids)
        }.readByteString()
    )

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean =
        other === this || (other is BeldaFenParam && unknownFields == other.unknownFields)

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "HandleBeldaFenParmam{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BeldaFenParam> = object : ProtoAdapter<BeldaFenParam>(
            FieldEncoding.LENGTH_DELIMITED,
            BeldaFenParam::class,
            "type.googleapis.com/com.normetra.lib.api.hiiu.HandleBeldaFenParmam",
            Syntax.PROTO_3,
            null,
            "com/normetra/lib/api/hiiu.proto",
        ) {
            override fun encodedSize(value: BeldaFenParam): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: BeldaFenParam) = writer.writeBytes(value.unknownFields)

            override fun encode(writer: ReverseProtoWriter, value: BeldaFenParam) = writer.writeBytes(value.unknownFields)

            override fun decode(reader: ProtoReader): BeldaFenParam =
                BeldaFenParam(reader.forEachTag { tag -> reader.readUnknownField(tag) })

            override fun redact(value: BeldaFenParam): BeldaFenParam = BeldaFenParam(ByteString.EMPTY)
        }
    }
}
