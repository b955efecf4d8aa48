/*
 * An immutable Wire protobuf message with an optional PunishInfo at tag 1 (reason) and a repeated
 * PunishInfo list at tag 2 (sub_reason), plus any unknown field bytes it was decoded with. The
 * companion ADAPTER turns wire bytes into instances and back, computes sizes and builds redacted
 * copies. decode collects fields until the end of the message and passes the leftover unknown
 * bytes to the constructor, and both encoders write them back out. equals and hashCode cover the
 * unknown bytes as well as both fields, and newBuilder throws, so instances come only from the
 * constructors or the adapter.
 */
package app.audit2

import app.format.ListAppender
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
import okio.ByteString

class AuditReasonMessage(
    @WireField(
        adapter = "com.normetra.lib.api.admin.PunishInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    val reason: PunishInfo?,
    sub_reason: List<PunishInfo>,
    unknownFields: ByteString
) : Message<AuditReasonMessage, Nothing>(ADAPTER, unknownFields) {

    @WireField(
        adapter = "com.normetra.lib.api.admin.PunishInfo#ADAPTER",
        jsonName = "subReason",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
        tag = 2
    )
    /**
     * The constructor's list is copied into an immutable list, so later changes to the caller's
     * list do not reach the message.
     */
    val sub_reason: List<PunishInfo> = immutableCopyOf(AppUtils.unscramble("seusr_anbo"), sub_reason)

    /**
     * No builder exists for this message, so any call ends in an AssertionError.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is AuditReasonMessage) {
            return false
        }
        // Unknown bytes take part in equality, so two messages with the same fields but different
        // unknown data are not equal.
        val string = unknownFields
        return if (string != other.unknownFields) {
            false
        } else if (reason != other.reason) {
            false
        } else if (sub_reason != other.sub_reason) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        // A cached value of 0 means "not yet computed", so a message whose hash really works out
        // to 0 is recomputed on every call.
        var hashCode = this.hashCode
        if (hashCode == 0) {
            val i = unknownFields.hashCode() * 37
            val reason = this.reason
            // With unknown-bytes hash u, a null reason and list hash L, the result is (u*37 +
            // 0)*37 + L.
            hashCode = (i + (reason?.hashCode() ?: 0)) * 37 + sub_reason.hashCode()
            this.hashCode = hashCode
        }
        return hashCode
    }

    override fun toString(): String {
        val list = ArrayList<String>()
        if (reason != null) {
            list.add(AppUtils.unscramble("rno=ase") + reason)
        }
        // A null reason and an empty list are left out of the text entirely.
        if (sub_reason.isNotEmpty()) {
            ListAppender.appendAndAdd(StringBuilder().append(AppUtils.unscramble("se=abnours_")), sub_reason, list)
        }
        return list.joinToString(
            AppUtils.unscramble(", "),
            AppUtils.unscramble("AOnt{tidpoui"),
            AppUtils.unscramble("}")
        )
    }

    companion object {
        private const val serialVersionUID = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<AuditReasonMessage> = object : ProtoAdapter<AuditReasonMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            AuditReasonMessage::class,
            AppUtils.unscramble("tge.adAOnopmautea/itpiidysmiln.po.gpioo.c"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("adppitmo.a/noir")
        ) {
            // Matches encode: the unknown bytes, tag 1 only when reason is set, and tag 2 once per
            // element, so an empty list adds nothing.
            override fun encodedSize(value: AuditReasonMessage): Int {
                val size = value.unknownFields.size
                val i =
                    if (value.reason != null) size + PunishInfo.ADAPTER.encodedSizeWithTag(
                        1,
                        value.reason
                    ) else size
                return i + PunishInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.sub_reason)
            }

            // An absent tag 1 leaves reason null, and if tag 1 occurs more than once the last
            // value wins. Each tag 2 occurrence appends one element in wire order.
            override fun decode(reader: ProtoReader): AuditReasonMessage {
                var reason: PunishInfo? = null
                val list = ArrayList<PunishInfo>()
                val beginMessage = reader.beginMessage()
                while (true) {
                    val nextTag = reader.nextTag()
                    if (nextTag == -1) {
                        break
                    }
                    if (nextTag != 1) {
                        if (nextTag != 2) {
                            // Unrecognised tags are kept by the reader and returned by
                            // endMessageAndGetUnknownFields, so they survive a decode and
                            // re-encode.
                            reader.readUnknownField(nextTag)
                        } else {
                            list.add(PunishInfo.ADAPTER.decode(reader))
                        }
                    } else {
                        reason = PunishInfo.ADAPTER.decode(reader)
                    }
                }
                val string = reader.endMessageAndGetUnknownFields(beginMessage)
                return AuditReasonMessage(reason, list, string)
            }

            override fun encode(writer: ProtoWriter, value: AuditReasonMessage) {
                if (value.reason != null) {
                    PunishInfo.ADAPTER.encodeWithTag(writer, 1, value.reason)
                }
                PunishInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sub_reason)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills the output from the end, so the steps run backwards to give
            // the same tag 1, tag 2, unknown-bytes order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AuditReasonMessage) {
                writer.writeBytes(value.unknownFields)
                val adapter = PunishInfo.ADAPTER
                adapter.asRepeated().encodeWithTag(writer, 2, value.sub_reason)
                if (value.reason != null) {
                    adapter.encodeWithTag(writer, 1, value.reason)
                }
            }

            // Unknown bytes are dropped and nested messages are redacted through their own
            // adapter.
            override fun redact(value: AuditReasonMessage): AuditReasonMessage {
                val reason = value.reason
                val redacted = if (reason != null) PunishInfo.ADAPTER.redact(reason) else null
                val list = value.sub_reason.redactElements(PunishInfo.ADAPTER)
                val string = ByteString.EMPTY
                return AuditReasonMessage(redacted, list, string)
            }
        }
    }

    /**
     * Builds an empty message: no reason, no sub_reason and no unknown bytes.
     */
    constructor() : this(null, emptyList(), ByteString.EMPTY)
}
