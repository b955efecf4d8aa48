/*
 * Carries one task record for a party room as a proto3 message (an enum code, an int status and
 * six string fields), plus the Wire ProtoAdapter that converts it to and from bytes. decode fills
 * local variables tag by tag and builds one immutable instance. encodedSize, the forward encoder
 * and the reverse encoder each skip fields still at their defaults, and all three must keep
 * identical conditions. Unrecognised tags, and enum numbers outside NewUserPartyRoomTaskCode, are
 * kept in unknownFields and written after the known fields, so they round-trip unchanged.
 */
package app.live.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString
import strings.StringDecoder

/**
 * Every property defaults to its proto3 identity value, so an instance built with no arguments
 * encodes to zero bytes unless unknownFields is non-empty.
 */
class NewUserPartyRoomTask(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.live.NewUserPartyRoomTaskCode#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskCode",
        schemaIndex = 0,
    )
    val taskCode: NewUserPartyRoomTaskCode = NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskName",
        schemaIndex = 1,
    )
    val taskName: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskDesc",
        schemaIndex = 2,
    )
    val taskDesc: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskIcon",
        schemaIndex = 3,
    )
    val taskIcon: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskStatus",
        schemaIndex = 4,
    )
    val taskStatus: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskBgIcon",
        schemaIndex = 5,
    )
    val taskBgIcon: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskButtonColor",
        schemaIndex = 6,
    )
    val taskButtonColor: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskCodeStr",
        schemaIndex = 7,
    )
    val taskCodeStr: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NewUserPartyRoomTask, Nothing>(ADAPTER, unknownFields) {
    // The builder type is Nothing, so this always throws; use copy to change fields.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NewUserPartyRoomTask) return false
        // Comparison starts with the preserved unknown bytes and then checks the eight fields one
        // by one, returning false at the first difference.
        if (unknownFields != other.unknownFields) return false
        if (taskCode != other.taskCode) return false
        if (taskName != other.taskName) return false
        if (taskDesc != other.taskDesc) return false
        if (taskIcon != other.taskIcon) return false
        if (taskStatus != other.taskStatus) return false
        if (taskBgIcon != other.taskBgIcon) return false
        if (taskButtonColor != other.taskButtonColor) return false
        if (taskCodeStr != other.taskCodeStr) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero in super.hashCode means not yet computed, so the hash is cached after the first
        // call, except a hash that comes out as 0, which is recomputed each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash. For
            // example, a running value of 2 followed by taskStatus 5 gives 2 * 37 + 5 = 79, since
            // Int.hashCode is the value itself; overflow wraps silently.
            result = result * 37 + taskCode.hashCode()
            result = result * 37 + taskName.hashCode()
            result = result * 37 + taskDesc.hashCode()
            result = result * 37 + taskIcon.hashCode()
            result = result * 37 + taskStatus.hashCode()
            result = result * 37 + taskBgIcon.hashCode()
            result = result * 37 + taskButtonColor.hashCode()
            result = result * 37 + taskCodeStr.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("tcad_ko=se") + taskCode
        // String fields go through sanitize before being appended, while the enum and taskStatus
        // are appended as they are; each label comes from StringDecoder.decode.
        result += StringDecoder.decode("tnam_ka=se") + sanitize(taskName)
        result += StringDecoder.decode("tdas_ke=sc") + sanitize(taskDesc)
        result += StringDecoder.decode("tiao_kc=sn") + sanitize(taskIcon)
        result += StringDecoder.decode("tss_=akstuat") + taskStatus
        result += StringDecoder.decode("tbokc_=i_nsga") + sanitize(taskBgIcon)
        result += StringDecoder.decode("tbnokoruo_ltsatc=_") + sanitize(taskButtonColor)
        result += StringDecoder.decode("tcssea__=rkdto") + sanitize(taskCodeStr)
        // Entries are joined with a comma and a space and wrapped in a decoded prefix and a
        // closing brace.
        return result.joinToString(prefix = StringDecoder.decode("NetmDlsyaaURkererTwsa{iPoto"), separator = ", ", postfix = "}")
    }

    // All parameters default to the current values, so copy(taskStatus = 1) changes only the
    // status and keeps the preserved unknown bytes.
    fun copy(
        taskCode: NewUserPartyRoomTaskCode = this.taskCode,
        taskName: String = this.taskName,
        taskDesc: String = this.taskDesc,
        taskIcon: String = this.taskIcon,
        taskStatus: Int = this.taskStatus,
        taskBgIcon: String = this.taskBgIcon,
        taskButtonColor: String = this.taskButtonColor,
        taskCodeStr: String = this.taskCodeStr,
        unknownFields: ByteString = this.unknownFields,
    ): NewUserPartyRoomTask = NewUserPartyRoomTask(taskCode, taskName, taskDesc, taskIcon, taskStatus, taskBgIcon,
        taskButtonColor, taskCodeStr, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // The adapter is LENGTH_DELIMITED because a nested message is written as a length-prefixed
        // blob; it follows proto3 rules and passes null as the identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<NewUserPartyRoomTask> = object : ProtoAdapter<NewUserPartyRoomTask>(
            FieldEncoding.LENGTH_DELIMITED, 
            NewUserPartyRoomTask::class, 
            StringDecoder.decode("tge.aieryTeyoi/vUrmteameeoD.s.soiliPsopaacwllaokNpg.Rpt"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("airi.pplot/eov")
        ) {
            override fun encodedSize(value: NewUserPartyRoomTask): Int {
                // Starts from the raw size of the preserved unknown bytes, then adds the tag size
                // plus the payload size for each non-default field. Example: taskStatus 5 alone
                // adds 2 bytes, one for the tag-5 varint key and one for the value.
                var size = value.unknownFields.size
                if (value.taskCode != NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_NONE) size += NewUserPartyRoomTaskCode.ADAPTER.encodedSizeWithTag(1, value.taskCode)
                if (value.taskName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.taskName)
                if (value.taskDesc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.taskDesc)
                if (value.taskIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.taskIcon)
                // A negative taskStatus is encoded by INT32 as a ten-byte sign-extended varint, so
                // together with its key it adds eleven bytes.
                if (value.taskStatus != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.taskStatus)
                if (value.taskBgIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.taskBgIcon)
                if (value.taskButtonColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.taskButtonColor)
                if (value.taskCodeStr != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.taskCodeStr)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: NewUserPartyRoomTask) {
                if (value.taskCode != NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_NONE) NewUserPartyRoomTaskCode.ADAPTER.encodeWithTag(writer, 1, value.taskCode)
                if (value.taskName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.taskName)
                if (value.taskDesc != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.taskDesc)
                if (value.taskIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.taskIcon)
                if (value.taskStatus != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.taskStatus)
                if (value.taskBgIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.taskBgIcon)
                if (value.taskButtonColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.taskButtonColor)
                if (value.taskCodeStr != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.taskCodeStr)
                // Unknown bytes are copied verbatim after the known fields, which matches the
                // layout the reverse encoder produces.
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: NewUserPartyRoomTask) {
                // The reverse writer prepends, so fields are written in descending tag order,
                // starting from the unknown bytes. The finished buffer then reads tags 1 through 8
                // followed by the unknown bytes, the same as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.taskCodeStr != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.taskCodeStr)
                if (value.taskButtonColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.taskButtonColor)
                if (value.taskBgIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.taskBgIcon)
                if (value.taskStatus != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.taskStatus)
                if (value.taskIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.taskIcon)
                if (value.taskDesc != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.taskDesc)
                if (value.taskName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.taskName)
                if (value.taskCode != NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_NONE) NewUserPartyRoomTaskCode.ADAPTER.encodeWithTag(writer, 1, value.taskCode)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): NewUserPartyRoomTask {
                // Locals start at the defaults, so a tag absent from the input leaves its field at
                // the identity value, matching how the encoders omitted it.
                var taskCode: NewUserPartyRoomTaskCode = NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_NONE
                var taskName: String = ""
                var taskDesc: String = ""
                var taskIcon: String = ""
                var taskStatus: Int = 0
                var taskBgIcon: String = ""
                var taskButtonColor: String = ""
                var taskCodeStr: String = ""
                // forEachTag reads each tag until the message ends and returns the unknown bytes
                // gathered along the way; any tag outside 1 to 8 goes into that buffer, and when a
                // tag appears twice the later value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            taskCode = NewUserPartyRoomTaskCode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number unknown to NewUserPartyRoomTaskCode is stored again
                            // as a tag-1 varint in unknownFields while taskCode stays at NONE, so
                            // re-encoding still emits the original number.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> taskName = ProtoAdapter.STRING.decode(reader)
                        3 -> taskDesc = ProtoAdapter.STRING.decode(reader)
                        4 -> taskIcon = ProtoAdapter.STRING.decode(reader)
                        5 -> taskStatus = ProtoAdapter.INT32.decode(reader)
                        6 -> taskBgIcon = ProtoAdapter.STRING.decode(reader)
                        7 -> taskButtonColor = ProtoAdapter.STRING.decode(reader)
                        8 -> taskCodeStr = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NewUserPartyRoomTask(
                    taskCode = taskCode,
                    taskName = taskName,
                    taskDesc = taskDesc,
                    taskIcon = taskIcon,
                    taskStatus = taskStatus,
                    taskBgIcon = taskBgIcon,
                    taskButtonColor = taskButtonColor,
                    taskCodeStr = taskCodeStr,
                    unknownFields = unknownFields
                )
            }

            // Redaction only clears the preserved unknown bytes; none of the eight fields is
            // marked redacted, so all their values stay in the result.
            override fun redact(value: NewUserPartyRoomTask): NewUserPartyRoomTask = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
