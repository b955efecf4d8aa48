/*
 * Protobuf message holding a 64-bit task id at tag 1 and a 32-bit task type at tag 2, with a Wire
 * adapter for size, forward and reverse encoding, decoding and redaction. Each write path treats
 * zero as absent, and decode restores the zero defaults for missing tags. Unknown tags are carried
 * through decode in unknownFields and written out again after the known fields.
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
 * With both values 0 and no unknown bytes, an instance encodes to zero bytes.
 */
class TaskInfo(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "taskId", schemaIndex = 0)
    val taskId: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "taskType", schemaIndex = 1)
    val taskType: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TaskInfo, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError; copy is the only way to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(Strings.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * unknownFields takes part in equality, so preserved bytes can make otherwise matching
     * instances unequal.
     */
    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is TaskInfo -> false
        unknownFields != other.unknownFields -> false
        taskId != other.taskId -> false
        taskType != other.taskType -> false
        else -> true
    }

    override fun hashCode(): Int {
        var cached = super.hashCode
        if (cached == 0) {
            // Example: with unknownFields hashing to h, taskId 1 and taskType 2, the cached value
            // is (h*37+1)*37+2; a Long's hashCode folds its high and low 32 bits together.
            cached = unknownFields.hashCode().times(37).plus(taskId.hashCode()).times(37).plus(taskType.hashCode())
            super.hashCode = cached
        }
        return cached
    }

    override fun toString(): String {
        val parts = mutableListOf<String>()
        // Both values are printed even when they are 0.
        parts += Strings.decode("tiks_=ad") + taskId
        parts += Strings.decode("ttap_ky=se") + taskType
        return parts.joinToString(prefix = Strings.decode("RrsrhaagxatTceeE{k"), separator = ", ", postfix = Strings.decode("}"))
    }

    fun copy(taskId: Long = this.taskId, taskType: Int = this.taskType, unknownFields: ByteString = this.unknownFields): TaskInfo =
        TaskInfo(taskId, taskType, unknownFields)

    companion object {
        @JvmField val ADAPTER: ProtoAdapter<TaskInfo> = object : ProtoAdapter<TaskInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            TaskInfo::class,
            Strings.decode("tge.aoRrsr.ao..gEplmphkeiicxo/etpuasaopgTppeyca"),
            Syntax.PROTO_3,
            null,
            Strings.decode("aopputpo.p/poir")
        ) {
            override fun encodedSize(value: TaskInfo): Int {
                var size = value.unknownFields.size
                // Example: taskId 300 adds 3 bytes, one key byte and a two-byte varint, while a
                // negative id always takes a ten-byte varint plus the key.
                if (value.taskId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.taskId)
                // A negative taskType is sign-extended on the wire, so it also costs ten varint
                // bytes plus the key byte.
                if (value.taskType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.taskType)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: TaskInfo) {
                if (value.taskId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.taskId)
                if (value.taskType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.taskType)
                // Fields are written in tag order, with the preserved unknown bytes last.
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: TaskInfo) {
                // Runs in reverse of the forward encode because this writer builds output from the
                // end.
                writer.writeBytes(value.unknownFields)
                if (value.taskType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.taskType)
                if (value.taskId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.taskId)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): TaskInfo {
                var taskId = 0L
                var taskType = 0
                // A repeated tag overwrites the earlier value, and any other tag is copied into
                // the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> taskId = ProtoAdapter.INT64.decode(reader)
                        2 -> taskType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TaskInfo(taskId, taskType, unknownFields)
            }

            // Only the unknown bytes are cleared; taskId and taskType are kept.
            override fun redact(value: TaskInfo): TaskInfo =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
