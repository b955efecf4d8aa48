/*
 * Holds an immutable proto3 message with two repeated fields, a list of NewUserPartyRoomTask
 * entries and a list of RechargeReward entries, plus an int task status, and converts it to and
 * from the wire format through the companion ADAPTER. Each list is passed through immutableCopyOf
 * in the constructor, which both copy and decode go through. Nested entries are sized, written,
 * read and redacted by the element types' own adapters; asRepeated applies the element adapter to
 * every entry in a list. encodedSize, both encode overloads and decode must agree on tags 1 to 3.
 */
package app.live.proto2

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

/**
 * list and reward_list are plain constructor parameters, not properties; the body properties below
 * hold the results of immutableCopyOf on them.
 */
class NewUserPartyRoomTaskList(
        list: List<NewUserPartyRoomTask> = emptyList(),
        reward_list: List<RechargeReward> = emptyList(),
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "taskStatus",
                schemaIndex = 2
        )
        val task_status: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<NewUserPartyRoomTaskList, Nothing>(ADAPTER,
        unknownFields) {
    /**
     * Repeated fields carry their annotations on the body properties, because those properties,
     * not the raw parameters, are what the message exposes.
     */
    @field:WireField(
            tag = 1,
            adapter = "com.normetra.lib.api.live.NewUserPartyRoomTaskDetail#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 0
    )
    val list: List<NewUserPartyRoomTask> = immutableCopyOf(AppUtils.unscramble("list"), list)

    @field:WireField(
            tag = 2,
            adapter = "com.normetra.lib.api.live.NewUserPartyRoomTaskReward#ADAPTER",
            label = WireField.Label.REPEATED,
            jsonName = "rewardList",
            schemaIndex = 1
    )
    val reward_list: List<RechargeReward> = immutableCopyOf(AppUtils.unscramble("rdt_wsierla"), reward_list)

    /**
     * Always throws; derive changed instances with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NewUserPartyRoomTaskList) return false
        // List equality is element by element and in order, so the same entries in a different
        // order make two messages unequal.
        return unknownFields == other.unknownFields &&
                list == other.list &&
                reward_list == other.reward_list &&
                task_status == other.task_status
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, with 0 meaning not yet computed; the list hashes
        // also depend on element order.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list.hashCode()
            result = result * 37 + reward_list.hashCode()
            result = result * 37 + task_status.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists are left out of the text, while task_status always appears. For example,
        // with no tasks, no rewards and status 2, only the status entry is joined.
        if (list.isNotEmpty()) result += "${AppUtils.unscramble("lit=s")}$list"
        if (reward_list.isNotEmpty()) result += "${AppUtils.unscramble("rdtr=law_sei")}$reward_list"
        result += "${AppUtils.unscramble("tss_=akstuat")}$task_status"
        return result.joinToString(prefix = AppUtils.unscramble("Netm{rRssoerkyUaTwaoP"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    /**
     * Lists passed here go through immutableCopyOf again in the constructor, like any others.
     */
    fun copy(
            list: List<NewUserPartyRoomTask> = this.list,
            reward_list: List<RechargeReward> = this.reward_list,
            task_status: Int = this.task_status,
            unknownFields: ByteString = this.unknownFields
    ): NewUserPartyRoomTaskList = NewUserPartyRoomTaskList(list, reward_list, task_status, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NewUserPartyRoomTaskList> = object :
                ProtoAdapter<NewUserPartyRoomTaskList>(
                        FieldEncoding.LENGTH_DELIMITED,
                        NewUserPartyRoomTaskList::class,
                        AppUtils.unscramble("tge.aieryTpgspesta.p/.Poei.UoooNRoiaylmcrmkewsavl"),
                        Syntax.PROTO_3,
                        null,
                        AppUtils.unscramble("airi.pplot/eov")
                ) {
            override fun encodedSize(value: NewUserPartyRoomTaskList): Int {
                var size = value.unknownFields.size
                // asRepeated sizes each element as its own tag-1 record, and an empty list adds 0,
                // so no presence check is needed.
                size += NewUserPartyRoomTask.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
                size += RechargeReward.ADAPTER.asRepeated().encodedSizeWithTag(2, value.reward_list)
                // 0 is the default and is skipped. INT32 is a plain varint, so a negative
                // task_status takes 10 bytes after its key.
                if (value.task_status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
                        value.task_status)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NewUserPartyRoomTaskList) {
                // Each entry is written as a separate tag-1 record.
                NewUserPartyRoomTask.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
                RechargeReward.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.reward_list)
                if (value.task_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                        value.task_status)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: NewUserPartyRoomTaskList) {
                // Written back to front for ReverseProtoWriter: unknown bytes first, then tags
                // from highest to lowest, so the result matches the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.task_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                        value.task_status)
                RechargeReward.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.reward_list)
                NewUserPartyRoomTask.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
            }

            override fun decode(reader: ProtoReader): NewUserPartyRoomTaskList {
                // Each occurrence of tag 1 or tag 2 appends one decoded entry. Entries of the two
                // lists may arrive interleaved and still keep their relative order within each
                // list.
                val list = mutableListOf<NewUserPartyRoomTask>()
                val rewardList = mutableListOf<RechargeReward>()
                var taskStatus: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> list.add(NewUserPartyRoomTask.ADAPTER.decode(reader))
                        2 -> rewardList.add(RechargeReward.ADAPTER.decode(reader))
                        // A repeated tag 3 overwrites the earlier value, so the last one wins.
                        3 -> taskStatus = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above are handed to the constructor, which passes them
                // through immutableCopyOf.
                return NewUserPartyRoomTaskList(
                        list = list,
                        reward_list = rewardList,
                        task_status = taskStatus,
                        unknownFields = unknownFields
                )
            }

            // Each nested entry is redacted by its own adapter, then the unknown bytes are
            // dropped; task_status is kept unchanged.
            override fun redact(value: NewUserPartyRoomTaskList): NewUserPartyRoomTaskList = value.copy(
                    list = value.list.redactElements(NewUserPartyRoomTask.ADAPTER),
                    reward_list = value.reward_list.redactElements(RechargeReward.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
