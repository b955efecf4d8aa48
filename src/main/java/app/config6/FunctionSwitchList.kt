/*
 * Holds a list of function switch codes as an immutable proto3 message, and the companion ADAPTER
 * converts it to and from wire bytes. Decoding fills a mutable list tag by tag and then passes it
 * to the constructor, which stores a read-only snapshot. Tag 1 is the only known field. Every
 * other tag, and any code number the enum adapter cannot map, is kept in unknownFields, and encode
 * writes those bytes back after the list.
 */
package app.config6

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
import okio.ByteString

class FunctionSwitchList(
    functionCodes: List<FunctionSwitchCode> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FunctionSwitchList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "com.normetra.lib.api.appfeature.FunctionSwitchCode#ADAPTER",
      jsonName = "functionCodes",
      label = WireField.Label.REPEATED,
      schemaIndex = 0
  )
  /**
   * immutableCopyOf stores a read-only snapshot of the argument, so later changes to a caller's
   * MutableList never show up in this message.
   */
  val functionCodes: List<FunctionSwitchCode> =
      immutableCopyOf(AppUtils.unscramble("fion_uctsecndo"), functionCodes)

  /**
   * This type has no builder, so newBuilder always throws; change a field through copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FunctionSwitchList) return false
    if (unknownFields != other.unknownFields) return false
    if (functionCodes != other.functionCodes) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and zero means it has not been computed yet. For example,
    // an unknownFields hash of 2 and a list hash of 5 give 2*37+5 = 79, which later calls reuse. A
    // result that is exactly 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + functionCodes.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds nothing here, so a message with no codes prints only the prefix and
    // postfix.
    if (functionCodes.isNotEmpty()) result +=
        "${AppUtils.unscramble("fiounso=ctc_end")}$functionCodes"
    return result.joinToString(separator =
        AppUtils.unscramble(", "), prefix =
        AppUtils.unscramble("LuotqFnhsiRnitcti{cweS"), postfix = AppUtils.unscramble("}"))
  }

  fun copy(
    functionCodes: List<FunctionSwitchCode> = this.functionCodes,
    unknownFields: ByteString = this.unknownFields
  ): FunctionSwitchList = FunctionSwitchList(functionCodes, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FunctionSwitchList> = object :
        ProtoAdapter<FunctionSwitchList>(
        FieldEncoding.LENGTH_DELIMITED, 
        FunctionSwitchList::class, 
        AppUtils.unscramble("tge.aptLuotqopmaustiygc.rFSel/etwesfnhapcppi.aciR.oienoi"
            ), 
        Syntax.PROTO_3, 
        null, 
        AppUtils.unscramble("al.oir/pcttnoiep")
        ) {
      override fun encodedSize(value: FunctionSwitchList): Int {
        var size = value.unknownFields.size
        // The repeated adapter sizes the whole list together with its tag, and an empty list adds
        // zero bytes.
        size += FunctionSwitchCode.ADAPTER.asRepeated().encodedSizeWithTag(1, value.functionCodes)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FunctionSwitchList) {
        FunctionSwitchCode.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.functionCodes)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. The unknown bytes go in first here so
      // that they come out last, in the same order as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, value: FunctionSwitchList) {
        writer.writeBytes(value.unknownFields)
        FunctionSwitchCode.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.functionCodes)
      }

      override fun decode(reader: ProtoReader): FunctionSwitchList {
        val functionCodes = mutableListOf<FunctionSwitchCode>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 ->try {
                // tryDecode appends the decoded value to functionCodes. A number with no matching
                // enum constant raises EnumConstantNotFoundException and is saved as an unknown
                // varint under tag 1, so re-encoding does not lose it.
                FunctionSwitchCode.ADAPTER.tryDecode(reader, functionCodes)} catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            else ->reader.readUnknownField(tag)
          }
        }
        return FunctionSwitchList(
          functionCodes = functionCodes,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields; the list of codes is kept unchanged.
      override fun redact(value: FunctionSwitchList): FunctionSwitchList = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
