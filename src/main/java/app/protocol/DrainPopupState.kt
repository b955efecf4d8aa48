/*
 * Protobuf message with two proto3 fields, an int32 stage at tag 1 and an enum action at tag 2,
 * read and written through the Wire adapter in its companion object. Instances are immutable, and
 * copy is the way to change a value, since newBuilder always throws. Each write path skips a field
 * that holds its default (0 or the UNKNOWN constant), so encodedSize, both encode overloads and
 * decode must agree on those defaults and on the tag numbers. Tags the decoder does not know are
 * kept as raw bytes in unknownFields and written back after the known fields.
 */
package app.protocol

import app.text.Strings
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException

/**
 * Both fields default to their proto3 zero values, so an instance built with no arguments encodes
 * to nothing but its unknownFields bytes.
 */
class DrainPopupState(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "boxStage",
        schemaIndex = 0,
    )
    val boxStage: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.popup.UnpaidGameRoomDrainAfterPopupAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "unpaidGameRoomDrainAfterPopupAction",
        schemaIndex = 1,
    )
    val unpaidGameRoomDrainAfterPopupAction: UnpaidGameRoomDrainAfterPopupAction = UnpaidGameRoomDrainAfterPopupAction.UNPAID_GAME_ROOM_DRAIN_AFTER_POPUP_ACTION_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DrainPopupState, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so callers must change values through copy instead of a
     * builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError(Strings.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * unknownFields is part of equality, so two messages with the same known values but different
     * preserved bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DrainPopupState) return false
        if (unknownFields != other.unknownFields) return false
        if (boxStage != other.boxStage) return false
        if (unpaidGameRoomDrainAfterPopupAction != other.unpaidGameRoomDrainAfterPopupAction) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, with 0 meaning not yet computed, so a state
        // whose hash really is 0 is computed again on each call and gives the same result.
        var result = super.hashCode
        if (result == 0) {
            var hash = unknownFields.hashCode()
            // Example: with unknownFields hashing to h and boxStage 3, this step gives h*37+3, and
            // the next step multiplies that by 37 and adds the enum's hash.
            hash = hash * 37 + boxStage.hashCode()
            hash = hash * 37 + unpaidGameRoomDrainAfterPopupAction.hashCode()
            super.hashCode = hash
            result = hash
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields appear in the text even when they hold their defaults.
        result += Strings.decode("btogs_a=xe") + boxStage
        result += Strings.decode("udemitoani_dapcna_fuogrrt_appopmea_o=ir__n") + unpaidGameRoomDrainAfterPopupAction
        return result.joinToString(prefix = Strings.decode("UdRr4xnamVtaonrGaEmBpiixDoo{ea"), separator = Strings.decode(", "), postfix = Strings.decode("}"))
    }

    fun copy(
        boxStage: Int = this.boxStage,
        unpaidGameRoomDrainAfterPopupAction: UnpaidGameRoomDrainAfterPopupAction = this.unpaidGameRoomDrainAfterPopupAction,
        unknownFields: ByteString = this.unknownFields
    ) = DrainPopupState(boxStage, unpaidGameRoomDrainAfterPopupAction, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DrainPopupState> = object : ProtoAdapter<DrainPopupState>(
            FieldEncoding.LENGTH_DELIMITED, 
            DrainPopupState::class, 
            Strings.decode("tge.aoUdRr4xpgspuaeaoaoc.nmiE.ipimxom.otaporoGB/DlapVppneiy"), 
            Syntax.PROTO_3, 
            null, 
            Strings.decode("aopputpo.p/poir")
        ) {
            // Counts exactly the fields encode writes, using the same default checks, so a length
            // computed for this message agrees with its encoded bytes.
            override fun encodedSize(value: DrainPopupState): Int {
                var size = value.unknownFields.size
                // Example: boxStage 1 adds 2 bytes, one key byte for tag 1 and one varint byte,
                // while boxStage 0 adds nothing.
                if (value.boxStage != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.boxStage)
                if (value.unpaidGameRoomDrainAfterPopupAction != UnpaidGameRoomDrainAfterPopupAction.UNPAID_GAME_ROOM_DRAIN_AFTER_POPUP_ACTION_UNKNOWN) {
                    size += UnpaidGameRoomDrainAfterPopupAction.ADAPTER.encodedSizeWithTag(2, value.unpaidGameRoomDrainAfterPopupAction)
                }
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: DrainPopupState) {
                // The forward writer emits fields in tag order and appends the preserved unknown
                // bytes last.
                if (value.boxStage != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.boxStage)
                if (value.unpaidGameRoomDrainAfterPopupAction != UnpaidGameRoomDrainAfterPopupAction.UNPAID_GAME_ROOM_DRAIN_AFTER_POPUP_ACTION_UNKNOWN) {
                    UnpaidGameRoomDrainAfterPopupAction.ADAPTER.encodeWithTag(writer, 2, value.unpaidGameRoomDrainAfterPopupAction)
                }
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: DrainPopupState) {
                // ReverseProtoWriter fills its buffer from the end, so the steps run in the
                // opposite order (unknown bytes, tag 2, tag 1) to give the same layout as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.unpaidGameRoomDrainAfterPopupAction != UnpaidGameRoomDrainAfterPopupAction.UNPAID_GAME_ROOM_DRAIN_AFTER_POPUP_ACTION_UNKNOWN) {
                    UnpaidGameRoomDrainAfterPopupAction.ADAPTER.encodeWithTag(writer, 2, value.unpaidGameRoomDrainAfterPopupAction)
                }
                if (value.boxStage != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.boxStage)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): DrainPopupState {
                // The locals start at the defaults, so a tag missing from the input decodes to the
                // same value that a default field would have encoded as absent.
                var boxStage = 0
                var unpaidAction = UnpaidGameRoomDrainAfterPopupAction.UNPAID_GAME_ROOM_DRAIN_AFTER_POPUP_ACTION_UNKNOWN
                // forEachTag reads every tag until the message ends and returns the bytes gathered
                // by readUnknownField and addUnknownField as the new unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> boxStage = ProtoAdapter.INT32.decode(reader)
                        // Each occurrence of a tag overwrites the earlier one, so the last value
                        // in the input wins.
                        2 -> try {
                            unpaidAction = UnpaidGameRoomDrainAfterPopupAction.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no matching constant is not dropped: it is
                            // stored as a varint unknown field under tag 2 while the action stays
                            // UNKNOWN, so encoding the result writes the number back out.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DrainPopupState(boxStage, unpaidAction, unknownFields)
            }

            // Only the preserved unknown bytes are cleared; both known fields are kept as they
            // are.
            override fun redact(value: DrainPopupState): DrainPopupState = 
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
