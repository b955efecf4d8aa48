/*
 * Defines an immutable proto3 message for one call evaluation choice: three strings, an evaluation
 * type enum and a selected flag, plus unknown fields carried over from decoding. The companion
 * ADAPTER does all the wire work. decode builds an instance from a ProtoReader. encodedSize and
 * the two encode overloads write it back, skipping any field that holds its proto3 identity value.
 * equals and hashCode cover the same five fields and the raw unknown bytes, so both stay
 * consistent with what the adapter reads and writes.
 */
package app.live.proto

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
import text.StringCodec

class CallEvaluationOption(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val content: String = StringCodec.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val icon: String = StringCodec.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.api.hiiu.CallEvaluationType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "evaluationType",
    schemaIndex = 2
  )
  val evaluation_type: CallEvaluationType = CallEvaluationType.CALL_EVALUATION_TYPE_NONE,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isSelected",
    schemaIndex = 3
  )
  val is_selected: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val code: String = StringCodec.decode(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CallEvaluationOption, Nothing>(ADAPTER, unknownFields) {
  /**
   * newBuilder always throws, so this message has no builder; make changed instances through the
   * constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringCodec.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Two messages are equal only when all five fields and the raw unknown-field bytes match, so an
   * unrecognised tag present in only one of them makes them differ.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallEvaluationOption) return false
    if (unknownFields != other.unknownFields) return false
    if (content != other.content) return false
    if (icon != other.icon) return false
    if (evaluation_type != other.evaluation_type) return false
    if (is_selected != other.is_selected) return false
    if (code != other.code) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed; a hash that really
   * comes out as 0 is simply recomputed on each call. Fields are folded in declaration order with
   * multiplier 37, starting from the unknown-field hash.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + evaluation_type.hashCode()
      result = result * 37 + is_selected.hashCode()
      result = result * 37 + code.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The three strings pass through sanitize, but the enum and boolean are appended as they are;
   * unknown fields are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringCodec.decode("cntne=ot") + sanitize(content)
    result += StringCodec.decode("icn=o") + sanitize(icon)
    result += StringCodec.decode("ea_=tyltuenopaiv") + evaluation_type
    result += StringCodec.decode("ilde=cs_eest") + is_selected
    result += StringCodec.decode("coe=d") + sanitize(code)
    return result.joinToString(prefix = StringCodec.decode("Cvtaalat{lMaiiulnaEorle"),
        separator = ", ", postfix = StringCodec.decode("}"))
  }

  /** Returns a copy of this message carrying the given unknown fields. */
  fun copy(unknownFields: ByteString): CallEvaluationOption = CallEvaluationOption(content, icon,
      evaluation_type, is_selected, code, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    // The single adapter handed to the Message base by every instance, declared as a
    // length-delimited proto3 type with a null identity value.
    @JvmField
    val ADAPTER: ProtoAdapter<CallEvaluationOption> = object :
        ProtoAdapter<CallEvaluationOption>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallEvaluationOption::class, 
      StringCodec.decode("tge.aiaaitlopmhluMaosiCaeei.Enpcutyolrav.ii.laogpl/"), 
      Syntax.PROTO_3, 
      null, 
      StringCodec.decode("aari.ppcot/lol")
    ) {
      // Sums the unknown bytes and, for each non-identity field, its key plus payload. For
      // example, content "ab" with is_selected true and nothing else gives 1 key byte + 1 length
      // byte + 2 data bytes, plus 1 key byte + 1 value byte, for 6 bytes in all.
      override fun encodedSize(value: CallEvaluationOption): Int {
        var size = value.unknownFields.size
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
        if (value.evaluation_type != CallEvaluationType.CALL_EVALUATION_TYPE_NONE) size +=
            CallEvaluationType.ADAPTER.encodedSizeWithTag(3, value.evaluation_type)
        if (value.is_selected != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.is_selected)
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.code)
        return size
      }

      // Writes fields in ascending tag order and appends unknown fields last. The skip checks must
      // match encodedSize exactly, because callers rely on that size for the bytes actually
      // written.
      override fun encode(writer: ProtoWriter, value: CallEvaluationOption) {
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.evaluation_type != CallEvaluationType.CALL_EVALUATION_TYPE_NONE)
            CallEvaluationType.ADAPTER.encodeWithTag(writer, 3, value.evaluation_type)
        if (value.is_selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_selected)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.code)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so the steps run backwards: unknown
      // fields first and tag 1 last. This yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CallEvaluationOption) {
        writer.writeBytes(value.unknownFields)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.code)
        if (value.is_selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_selected)
        if (value.evaluation_type != CallEvaluationType.CALL_EVALUATION_TYPE_NONE)
            CallEvaluationType.ADAPTER.encodeWithTag(writer, 3, value.evaluation_type)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
      }

      // Each local starts at its field's default, so absent tags keep their defaults; if a tag
      // repeats, the last value read wins.
      override fun decode(reader: ProtoReader): CallEvaluationOption {
        var content: String = StringCodec.decode("")
        var icon: String = StringCodec.decode("")
        var evaluationType: CallEvaluationType = CallEvaluationType.CALL_EVALUATION_TYPE_NONE
        var isSelected: Boolean = false
        var code: String = StringCodec.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> content = ProtoAdapter.STRING.decode(reader)
            2 -> icon = ProtoAdapter.STRING.decode(reader)
            // An enum number unknown to CallEvaluationType is not dropped. It is stored as a
            // varint unknown field so a re-encode writes it back, while evaluationType stays
            // CALL_EVALUATION_TYPE_NONE.
            3 -> try {
              evaluationType = CallEvaluationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> isSelected = ProtoAdapter.BOOL.decode(reader)
            5 -> code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallEvaluationOption(
          content = content,
          icon = icon,
          evaluation_type = evaluationType,
          is_selected = isSelected,
          code = code,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; all five declared fields are copied unchanged.
      override fun redact(value: CallEvaluationOption): CallEvaluationOption = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
