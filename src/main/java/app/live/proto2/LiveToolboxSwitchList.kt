/*
 * Wraps a repeated list of nested switch messages for protobuf transport through the companion
 * ADAPTER. The constructor keeps an immutable copy of the given list, decode gathers every tag-1
 * element in arrival order, and encode writes them back one record each, with unknown bytes last.
 * An empty list and a missing field are the same on the wire, and no builder is provided.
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

class LiveToolboxSwitchList(
    switchList: List<LiveToolboxSwitch> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveToolboxSwitchList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.live.LiveToolboxSwitch#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "switchList",
        schemaIndex = 0
    )
    /**
     * An immutable copy, so later changes to the caller's list, including the mutable list decode
     * builds, can't alter this message.
     */
    val switchList: List<LiveToolboxSwitch> = immutableCopyOf(AppUtils.unscramble("sht_isiwclt"), switchList)

    /**
     * Always throws; instances are built directly through the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveToolboxSwitchList) return false
        if (unknownFields != other.unknownFields) return false
        if (switchList != other.switchList) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // 0 marks the cached hash as not yet computed; the list's hash depends on element order,
        // matching equals.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + switchList.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a message with no elements prints only the prefix and
        // postfix.
        if (switchList.isNotEmpty()) result += AppUtils.unscramble("shtc=lti_swi") + switchList
        return result.joinToString(
            separator = AppUtils.unscramble(", "),
            prefix = AppUtils.unscramble("GvlieyeTxlRLbbsesroEtiitVon{op"),
            postfix = AppUtils.unscramble("}")
        )
    }

    companion object {
    @JvmField
    val ADAPTER : ProtoAdapter<LiveToolboxSwitchList> = object : ProtoAdapter<LiveToolboxSwitchList>(
      FieldEncoding.LENGTH_DELIMITED, // encoding (field wire format)
      LiveToolboxSwitchList::class, // type
      AppUtils.unscramble("tge.aieebsERelci.vobrpamvixepg/GolyilonopTtptisl.Loie.Vsoy"), // typeUrl
      Syntax.PROTO_3, // syntax
      null, // identity
      AppUtils.unscramble("airi.pplot/eov") // sourceFile
    ) {
      override fun encodedSize(value: LiveToolboxSwitchList): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each element as its own tag-1 record, so an empty list adds 0 bytes and
        // two elements add two tag headers, two length prefixes and both bodies.
        size += LiveToolboxSwitch.ADAPTER.asRepeated().encodedSizeWithTag(1, value.switchList)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LiveToolboxSwitchList) {
        LiveToolboxSwitch.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.switchList)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknown bytes are written first here to land
      // last, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: LiveToolboxSwitchList) {
        writer.writeBytes(value.unknownFields)
        LiveToolboxSwitch.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.switchList)
      }

      // Every tag-1 occurrence appends one element, so elements scattered through the stream are
      // joined in order; other tags are kept as unknown bytes.
      override fun decode(reader: ProtoReader): LiveToolboxSwitchList {
        val switchList = mutableListOf<LiveToolboxSwitch>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> switchList.add(LiveToolboxSwitch.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveToolboxSwitchList(
          switchList = switchList,
          unknownFields = unknownFields
        )
      }

      // Redacts each element with the element adapter and drops unknown bytes.
      override fun redact(value: LiveToolboxSwitchList): LiveToolboxSwitchList = LiveToolboxSwitchList(
        switchList = value.switchList.redactElements(LiveToolboxSwitch.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
    }
}
