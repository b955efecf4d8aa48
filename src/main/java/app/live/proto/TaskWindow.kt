/*
 * Holds a proto3 message with two 64-bit times, a task id and an extend string, plus unknown wire
 * bytes. The companion ADAPTER converts it to and from the wire. decode fills each field from its
 * tag, encode and encodedSize write only fields that differ from 0 or "", and redact strips the
 * unknown bytes. Equality and the cached hash include the unknown bytes, so a value decoded with
 * extra tags is not equal to one built from the same four fields.
 */
package app.live.proto

import app.text.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TaskWindow(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "startTime",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val startTime: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "endTime",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val endTime: Long,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "taskId",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val taskId: String,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val extend: String,
  unknownFields: ByteString,
) : Message<TaskWindow, Nothing>(ADAPTER, unknownFields) {
  /**
   * No-argument form: both times 0, no unknown fields, and both string fields taken from
   * StringTable.unscramble.
   */
  constructor() : this(0L, 0L, StringTable.unscramble(""), StringTable.unscramble(""), ByteString.EMPTY)

  // Same field values, with the given unknown fields.
  fun copy(unknownFields: ByteString): TaskWindow =
      TaskWindow(startTime, endTime, taskId, extend, unknownFields)

  /**
   * Builders are not offered, and any call throws AssertionError, so new values come from the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TaskWindow) return false
    if (unknownFields != other.unknownFields) return false
    if (startTime != other.startTime) return false
    if (endTime != other.endTime) return false
    if (taskId != other.taskId) return false
    if (extend != other.extend) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with each field folded in as result * 37 + its hash. A
   * total of 0 is not cached, so it is computed again on the next call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + startTime.hashCode()
      result = result * 37 + endTime.hashCode()
      result = result * 37 + taskId.hashCode()
      result = result * 37 + extend.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringTable.unscramble("s_=taemttir")}$startTime"""
    result += """${StringTable.unscramble("eid=entm_")}$endTime"""
    // String fields pass through Wire's sanitize before they are joined; the numeric fields are
    // printed as they are.
    result += """${StringTable.unscramble("tiks_=ad")}${sanitize(taskId)}"""
    result += """${StringTable.unscramble("edn=tex")}${sanitize(extend)}"""
    return result.joinToString(prefix=StringTable.unscramble("NyeogvoceneinirSrorRtdfccRe{ey"), separator=", ", postfix=StringTable.unscramble("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TaskWindow> = object : ProtoAdapter<TaskWindow>(
      FieldEncoding.LENGTH_DELIMITED, 
      TaskWindow::class, 
      StringTable.unscramble("tge.aioSnrReelci.yRiopamifegyg/Nenyihreopccptdse.ioou.crov"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.unscramble("ao.otr/pntyfoiip")
    ) {
      override fun encodedSize(`value`: TaskWindow): Int {
        var size = value.unknownFields.size
        if (value.startTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.startTime)
        if (value.endTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.endTime)
        // A string's size counts the key, the length prefix and the UTF-8 bytes, so taskId = "ab"
        // adds 4 (1 + 1 + 2). A "" value adds nothing.
        if (value.taskId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.taskId)
        if (value.extend != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.extend)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TaskWindow) {
        if (value.startTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.startTime)
        if (value.endTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.endTime)
        if (value.taskId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.taskId)
        if (value.extend != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.extend)
        // Unknown bytes come after the known fields, so tags this code does not read survive a
        // decode followed by an encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TaskWindow) {
        // The reverse writer builds its output back to front. The unknown bytes and tags 4 down to
        // 1 are written in reverse so they land in the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.extend != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.extend)
        if (value.taskId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.taskId)
        if (value.endTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.endTime)
        if (value.startTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.startTime)
      }

      override fun decode(reader: ProtoReader): TaskWindow {
        var startTime: Long = 0L
        var endTime: Long = 0L
        var taskId: String = StringTable.unscramble("")
        var extend: String = StringTable.unscramble("")
        // Each tag read overwrites its variable, so a repeated tag keeps its last value. An absent
        // tag keeps the starting value set above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> startTime = ProtoAdapter.INT64.decode(reader)
            2 -> endTime = ProtoAdapter.INT64.decode(reader)
            3 -> taskId = ProtoAdapter.STRING.decode(reader)
            4 -> extend = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TaskWindow(
          startTime = startTime,
          endTime = endTime,
          taskId = taskId,
          extend = extend,
          unknownFields = unknownFields
        )
      }

      // Keeps all four fields, including taskId and extend, and drops only the unknown bytes.
      override fun redact(`value`: TaskWindow): TaskWindow = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
