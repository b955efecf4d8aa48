package com.normetra.lib.scommon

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
 * The text that a response asks the app to show (RspNotifyControl.toast). Its one field, msg, is
 * the only one its callers read: a string map, as both callers (RequestSender, NotifyParser) hand it
 * on as RpcResponse.headers. Its tag is 1.
 */
class Toast(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val msg: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Toast, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean =
        other === this || (other is Toast && unknownFields == other.unknownFields && msg == other.msg)

    override fun hashCode(): Int = unknownFields.hashCode() * 37 + msg.hashCode()

    override fun toString(): String = "Toast{msg=$msg}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Toast> = object : ProtoAdapter<Toast>(
            FieldEncoding.LENGTH_DELIMITED,
            Toast::class,
            "type.googleapis.com/com.normetra.lib.scommon.Toast",
            Syntax.PROTO_3,
            null,
            "com/normetra/lib/scommon.proto",
        ) {
            private val msgAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            override fun encodedSize(value: Toast): Int {
                var size = value.unknownFields.size
                size += msgAdapter.encodedSizeWithTag(1, value.msg)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Toast) {
                msgAdapter.encodeWithTag(writer, 1, value.msg)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Toast) {
                writer.writeBytes(value.unknownFields)
                msgAdapter.encodeWithTag(writer, 1, value.msg)
            }

            override fun decode(reader: ProtoReader): Toast {
                val msg = mutableMapOf<String, String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> msg.putAll(msgAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Toast(msg, unknownFields)
            }

            override fun redact(value: Toast): Toast = Toast(value.msg, ByteString.EMPTY)
        }
    }
}
