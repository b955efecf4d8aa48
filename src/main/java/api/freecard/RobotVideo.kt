/*
 * A proto3 message with two string fields, robot_uid under tag 1 and video under tag 2, plus any
 * unknown-field bytes it was decoded with. The companion ADAPTER computes its size, writes it
 * through forward and reverse writers, and reads it back. On encoding, a field equal to the empty
 * string is left out, and on decoding, a missing tag keeps the default. Equality covers both
 * fields and the unknown bytes, and the hash is cached once computed.
 */
package api.freecard

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * robot_uid has the JSON name robotUid, while video declares no jsonName. OMIT_IDENTITY on both
 * fields matches the adapter skipping empty strings.
 */
class RobotVideo(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "robotUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val robot_uid: String = AppUtils.decode(""),
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val video: String = AppUtils.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RobotVideo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Any argument not given keeps the current value, including the unknown-field bytes.
     */
    public fun copy(robot_uid: String = this.robot_uid, video: String = this.video, unknownFields: ByteString = this.unknownFields): RobotVideo = RobotVideo(robot_uid, video, unknownFields)

    public override fun newBuilder(): Nothing {
        // The message type parameter is Nothing, so there is no builder and this always throws.
        throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RobotVideo) return false
        // Unknown bytes are compared first, so instances with the same fields but different extra
        // data are unequal.
        if (unknownFields != other.unknownFields) return false
        if (robot_uid != other.robot_uid) return false
        if (video != other.video) return false
        return true
    }

    public override fun hashCode(): Int {
        // A cached value of 0 means the hash has not been computed. A hash that happens to equal 0
        // is therefore recomputed on every call, which still gives the same result because the
        // fields are read-only.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field hash, so swapping the
            // robot_uid and video values usually changes the result.
            result = result * 37 + robot_uid.hashCode()
            result = result * 37 + video.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        // Both values go through sanitize before being joined, and the unknown-field bytes are
        // left out.
        val result = mutableListOf<String>()
        result += AppUtils.decode("r_oitou=bd") + sanitize(robot_uid)
        result += AppUtils.decode("v=ieod") + sanitize(video)
        return result.joinToString(prefix = AppUtils.decode("VDlo{tedeiia"), separator = ", ", postfix = AppUtils.decode("}"))
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<RobotVideo> = object : ProtoAdapter<RobotVideo>(
            FieldEncoding.LENGTH_DELIMITED, 
            RobotVideo::class, 
            AppUtils.decode("tge.aiieyoi/ieiosiVagoutlpo..lcDmed.ppha"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.decode("arari_p/rocp.eedtfo")
        ) {
            public override fun encodedSize(value: RobotVideo): Int {
                var size = value.unknownFields.size
                // For example, a robot_uid of "r1" adds 4 bytes: one key byte for tag 1 with
                // length-delimited type, one length byte and two data bytes. An empty video adds
                // 0.
                if (value.robot_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.robot_uid)
                if (value.video != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.video)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: RobotVideo) {
                // The forward writer emits tag 1, then tag 2, then the retained unknown bytes.
                if (value.robot_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.robot_uid)
                if (value.video != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.video)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: RobotVideo) {
                // The reverse writer fills its output from the end, so writing in the opposite
                // order yields the same byte order as the forward writer.
                writer.writeBytes(value.unknownFields)
                if (value.video != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.video)
                if (value.robot_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.robot_uid)
            }

            public override fun decode(reader: ProtoReader): RobotVideo {
                // Each local starts at the field default, so an absent tag leaves that default in
                // the result.
                var robot_uid: String = AppUtils.decode("")
                var video: String = AppUtils.decode("")
                // Any tag other than 1 or 2 is read by readUnknownField, and forEachTag returns
                // those collected bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, each read overwrites the previous one,
                        // so the last value wins.
                        1 -> robot_uid = ProtoAdapter.STRING.decode(reader)
                        2 -> video = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RobotVideo(
                    robot_uid = robot_uid,
                    video = video,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared, and robot_uid and video are kept unchanged.
            public override fun redact(value: RobotVideo): RobotVideo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * The fixed serial version applies to Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
