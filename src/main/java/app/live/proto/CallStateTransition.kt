package app.live.proto

import codec.StringDecoder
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
 * Immutable proto3 message for one call state change. Every field is optional and holds its
 * default when it is absent from the wire.
 */
class CallStateTransition(
    reason: CallStateTransferReason = CallStateTransferReason.CALL_STATE_TRANSFER_REASON_NONE,
    fromState: Bridge = Bridge.CALL_STATE_NONE,
    toState: Bridge = Bridge.CALL_STATE_NONE,
    rtcState: ChannelMediaPermissions? = null,
    transferMs: Long = 0,
    role:CallRole = CallRole.CALL_ROLE_NONE,
    uid: Long = 0,
    expand: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CallStateTransition, Nothing>(ADAPTER, unknownFields) {

    /**
     * Fields labelled OMIT_IDENTITY are not written when they equal their default (a NONE enum, 0,
     * "" or null). A decoded message therefore cannot tell a default value from an absent field.
     */
    @WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.hiiu.CallStateTransferReason#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val reason: CallStateTransferReason = reason

    @WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.hiiu.CallState#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fromState",
        schemaIndex = 1
    )
    val fromState: Bridge = fromState

    @WireField(
        tag = 3,
        adapter = "com.normetra.lib.api.hiiu.CallState#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "toState",
        schemaIndex = 2
    )
    val toState: Bridge = toState

    @WireField(
        tag = 4,
        adapter = "com.normetra.lib.api.hiiu.RtcState#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "rtcState",
        schemaIndex = 3
    )
    val rtcState: ChannelMediaPermissions? = rtcState

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "transferMs",
        schemaIndex = 4
    )
    val transferMs: Long = transferMs

    @WireField(
        tag = 6,
        adapter = "com.normetra.lib.api.hiiu.CallRole#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val role: CallRole = role

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val uid: Long = uid


    /**
     * Tag 100 needs a two-byte key, because (100 shl 3) or 2 = 802, which is above 127. Tags 1 to
     * 15 fit in one byte.
     */
    @WireField(
        tag = 100,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7
    )
    val expand: String = expand

    /**
     * This always throws, so build instances with the constructor or with copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallStateTransition) return false
        // Preserved unknown bytes take part in equality. Two messages with equal known fields but
        // different unknown fields are unequal.
        if (unknownFields != other.unknownFields) return false
        return reason == other.reason
                && fromState == other.fromState
                && toState == other.toState
                && rtcState == other.rtcState
                && transferMs == other.transferMs
                && role == other.role
                && uid == other.uid
                && expand == other.expand
    }

    override fun hashCode(): Int {
        // A cached value of 0 means "not yet computed", so a hash that really comes out as 0 is
        // recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + reason.hashCode()
            result = result * 37 + fromState.hashCode()
            result = result * 37 + toState.hashCode()
            result = result * 37 + (rtcState?.hashCode() ?: 0)
            result = result * 37 + transferMs.hashCode()
            result = result * 37 + role.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + expand.hashCode()
            hashCode = result
        }
        return result
    }

    // Field labels are stored encoded and decoded at runtime.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("rno=ase") + reason
        result += StringDecoder.decode("fs=toetr_am") + fromState
        result += StringDecoder.decode("ta_=eotts") + toState
        // rtcState is left out of the text when null. Every other field is always printed, even at
        // its default.
        if (rtcState != null) result += StringDecoder.decode("rttts_a=ce") + rtcState
        result += StringDecoder.decode("tfss=rnaemr_") + transferMs
        result += StringDecoder.decode("roe=l") + role
        result += StringDecoder.decode("uid=") + uid
        result += StringDecoder.decode("edn=pax") + expand
        return result.joinToString(
            ", ",
            StringDecoder.decode("Ctrtats{eiSiannaolTl"),
            StringDecoder.decode("}")
        )
    }

    companion object {

        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<CallStateTransition> = object : ProtoAdapter<CallStateTransition>(
            FieldEncoding.LENGTH_DELIMITED,
            CallStateTransition::class,
            StringDecoder.decode("tge.aiaaaielci.tnnos.lTogmueyphtpolt/raSiiCisop."),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aari.ppcot/lol")
        ) {
            override fun encodedSize(value: CallStateTransition): Int {
                // Unknown fields are written back byte for byte, so their full length counts.
                var size = value.unknownFields.size
                // Each condition here must match the one in both encode methods. Otherwise a
                // length prefix written by an enclosing message would disagree with the bytes
                // actually written.
                if (value.reason != CallStateTransferReason.CALL_STATE_TRANSFER_REASON_NONE) size += CallStateTransferReason.ADAPTER.encodedSizeWithTag(1, value.reason)
                if (value.fromState != Bridge.CALL_STATE_NONE) size += Bridge.ADAPTER.encodedSizeWithTag(2, value.fromState)
                if (value.toState != Bridge.CALL_STATE_NONE) size += Bridge.ADAPTER.encodedSizeWithTag(3, value.toState)
                if (value.rtcState != null) size += ChannelMediaPermissions.ADAPTER.encodedSizeWithTag(4, value.rtcState)
                // transferMs is a plain varint: 1500 takes 2 bytes plus the key, while any
                // negative value takes 10.
                if (value.transferMs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.transferMs)
                if (value.role != CallRole.CALL_ROLE_NONE) size += CallRole.ADAPTER.encodedSizeWithTag(6, value.role)
                if (value.uid!=0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.uid)
                if (value.expand != "") size += ProtoAdapter.STRING.encodedSizeWithTag(100, value.expand)

                return size
            }

            // Fields go out in ascending tag order, with preserved unknown fields last.
            override fun encode(writer: ProtoWriter, value: CallStateTransition) {
                if (value.reason != CallStateTransferReason.CALL_STATE_TRANSFER_REASON_NONE)
                    CallStateTransferReason.ADAPTER.encodeWithTag(writer, 1, value.reason)
                if (value.fromState != Bridge.CALL_STATE_NONE)
                    Bridge.ADAPTER.encodeWithTag(writer, 2, value.fromState)
                if (value.toState != Bridge.CALL_STATE_NONE)
                    Bridge.ADAPTER.encodeWithTag(writer, 3, value.toState)
                if (value.rtcState != null)
                    ChannelMediaPermissions.ADAPTER.encodeWithTag(writer, 4, value.rtcState)
                if (value.transferMs != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.transferMs)
                if (value.role != CallRole.CALL_ROLE_NONE)
                    CallRole.ADAPTER.encodeWithTag(writer, 6, value.role)
                if (value.uid != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.uid)
                if (value.expand != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 100, value.expand)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CallStateTransition) {
                // ReverseProtoWriter builds output back to front. The steps therefore run in
                // mirror order of the forward encode, so both yield the same bytes.
                writer.writeBytes(value.unknownFields)
                if (value.expand != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 100, value.expand)
                if (value.uid != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.uid)
                if (value.role != CallRole.CALL_ROLE_NONE)
                    CallRole.ADAPTER.encodeWithTag(writer, 6, value.role)
                if (value.transferMs != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.transferMs)
                if (value.rtcState != null)
                    ChannelMediaPermissions.ADAPTER.encodeWithTag(writer, 4, value.rtcState)
                if (value.toState != Bridge.CALL_STATE_NONE)
                    Bridge.ADAPTER.encodeWithTag(writer, 3, value.toState)
                if (value.fromState != Bridge.CALL_STATE_NONE)
                    Bridge.ADAPTER.encodeWithTag(writer, 2, value.fromState)
                if (value.reason != CallStateTransferReason.CALL_STATE_TRANSFER_REASON_NONE)
                    CallStateTransferReason.ADAPTER.encodeWithTag(writer, 1, value.reason)
            }

            override fun decode(reader: ProtoReader): CallStateTransition {
                var reason = CallStateTransferReason.CALL_STATE_TRANSFER_REASON_NONE
                var transferMs = 0L
                var fromState = Bridge.CALL_STATE_NONE
                var toState = Bridge.CALL_STATE_NONE
                var callTime: ChannelMediaPermissions? = null
                var role = CallRole.CALL_ROLE_NONE
                var uid = 0L
                var expand = StringDecoder.decode("")
                // Fields handed to readUnknownField or addUnknownField are collected into the
                // bytes this returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number unknown to this build leaves the default in place. It is
                        // kept as an unknown varint field, so re-encoding puts it back on the
                        // wire.
                        1 -> try {
                            reason = CallStateTransferReason.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> try {
                            fromState = Bridge.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> try {
                            toState = Bridge.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag 4 replaces the earlier value rather than merging with it.
                        // Scalar tags likewise keep their last occurrence.
                        4 -> callTime = ChannelMediaPermissions.ADAPTER.decode(reader)
                        5 -> transferMs = ProtoAdapter.INT64.decode(reader)
                        6 -> try {
                            role = CallRole.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> uid = ProtoAdapter.INT64.decode(reader)

                        100 -> expand = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallStateTransition(reason,
                    fromState,
                    toState,
                    callTime,
                    transferMs,
                    role,
                    uid,
                    expand,
                    unknownFields
                )
            }

            // Redaction passes rtcState through its own adapter, drops unknown fields, and keeps
            // every other field unchanged.
            override fun redact(value:  CallStateTransition): CallStateTransition = copy(
                value,
                value.rtcState?.let { ChannelMediaPermissions.ADAPTER.redact(it) },
                ByteString.EMPTY
            )
        }

        /**
         * Keeps every field of transition except rtcState and unknownFields, which the caller
         * supplies.
         */
        @JvmStatic
        fun copy(
            transition: CallStateTransition,
            rtcState: ChannelMediaPermissions?,
            unknownFields: ByteString
        ): CallStateTransition = CallStateTransition(
            transition.reason,
            transition.fromState,
            transition.toState,
            rtcState,
            transition.transferMs,
            transition.role,
            transition.uid,
            transition.expand,
            unknownFields
        )
    }
}
