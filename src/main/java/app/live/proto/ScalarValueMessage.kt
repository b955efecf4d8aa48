/*
 * Holds at most one scalar out of five kinds (boolean, 64-bit integer, 32-bit integer, float,
 * double) as a proto3 oneof named value, and converts it to and from protobuf wire bytes through
 * the companion ADAPTER. The init block rejects more than one non-null field, and decode builds
 * its result through the same constructor, so the check also applies to parsed input. Encoding
 * writes only the field that is set, together with any unknown tags kept from decoding. Equality
 * and the cached hash cover the five fields plus unknownFields.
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
import com.squareup.wire.internal.countNonNull
import java.io.IOException
import okio.ByteString
import text.StringDecoder

class ScalarValueMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    oneofName = "value",
    jsonName = "boolValue",
    schemaIndex = 0,
  )
  val boolValue: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    oneofName = "value",
    jsonName = "int64Value",
    schemaIndex = 1,
  )
  val int64Value: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    oneofName = "value",
    jsonName = "int32Value",
    schemaIndex = 2,
  )
  val int32Value: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    oneofName = "value",
    jsonName = "floatValue",
    schemaIndex = 3,
  )
  val floatValue: Float? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    oneofName = "value",
    jsonName = "doubleValue",
    schemaIndex = 4,
  )
  val doubleValue: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ScalarValueMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * countNonNull counts the non-null arguments. With boolValue = true and int32Value = 7 the count
   * is 2, so require throws IllegalArgumentException. All five null gives 0 and is allowed,
   * meaning no value is set.
   */
  init {
    require(countNonNull(boolValue, int64Value, int32Value, floatValue, doubleValue) <= 1) {
      StringDecoder.decode("Asebv,6li_eoa lla n o aiv v _,eeb-m l atutdvynofu_3fu_ lnluavbeto4le l_,autn,a eounmeutollno2o")
    }
  }

  /**
   * The return type Nothing and the throw mean any call fails with AssertionError, so no builder
   * exists for this type.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Checks unknownFields first, then each field in schema order. Two empty messages with equal
   * unknown bytes are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScalarValueMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (boolValue != other.boolValue) return false
    if (int64Value != other.int64Value) return false
    if (int32Value != other.int32Value) return false
    if (floatValue != other.floatValue) return false
    if (doubleValue != other.doubleValue) return false
    return true
  }

  /**
   * The hashCode field inherited from Message caches the result, and 0 means not yet computed.
   * Each step multiplies by 37 and adds the next field's hash, with absent fields adding 0, in the
   * same order equals uses.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (boolValue?.hashCode() ?: 0)
      result = result * 37 + (int64Value?.hashCode() ?: 0)
      result = result * 37 + (int32Value?.hashCode() ?: 0)
      result = result * 37 + (floatValue?.hashCode() ?: 0)
      result = result * 37 + (doubleValue?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, each as a decoded label followed by its value. With nothing set,
   * the output is just the decoded prefix and postfix.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (boolValue != null) result += StringDecoder.decode("bv=aoeuo_ll") + boolValue
    if (int64Value != null) result += StringDecoder.decode("i_e4=a6tvunl") + int64Value
    if (int32Value != null) result += StringDecoder.decode("i_e2=a3tvunl") + int32Value
    if (floatValue != null) result += StringDecoder.decode("f_et=aaovull") + floatValue
    if (doubleValue != null) result += StringDecoder.decode("deubll=aveu_o") + doubleValue
    return result.joinToString(prefix = StringDecoder.decode("CnrumoeRaolpmoeV{t"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * Keeps all five values and replaces only unknownFields; redact relies on it to drop them.
   */
  fun copy(unknownFields: ByteString): ScalarValueMessage =
    ScalarValueMessage(boolValue, int64Value, int32Value, floatValue, doubleValue, unknownFields)

  companion object {
    // The single codec for this type, passed to the Message superclass and used for sizing,
    // encoding, decoding and redaction. It declares length-delimited encoding and proto3 syntax.
    @JvmField
    val ADAPTER: ProtoAdapter<ScalarValueMessage> = object : ProtoAdapter<ScalarValueMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScalarValueMessage::class, 
      StringDecoder.decode("tge.aioRteopmhmpl.ip.eugouopsiroinlCy.eo/cmaaV"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("ao.otr/pntyfoiip")
    ) {
      // encodedSizeWithTag gives 0 for a null value, so only the set field adds bytes. For
      // example, int32Value = 1 adds a one-byte key plus a one-byte varint, 2 bytes on top of the
      // unknown bytes.
      override fun encodedSize(`value`: ScalarValueMessage): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.boolValue)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.int64Value)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.int32Value)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.floatValue)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.doubleValue)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: ScalarValueMessage) {
        // Fields go out in ascending tag order, and the unknown bytes come last.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.boolValue)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.int64Value)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.int32Value)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.floatValue)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.doubleValue)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: ScalarValueMessage) {
        // ReverseProtoWriter fills its buffer back to front, so the calls run opposite to the
        // forward encode. Unknown bytes go first, then tags 5 down to 1, giving the same final
        // byte layout.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.doubleValue)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.floatValue)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.int32Value)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.int64Value)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.boolValue)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ScalarValueMessage {
        // Locals start null so absent tags stay unset. A repeated tag simply overwrites the
        // earlier value.
        var boolValue: Boolean? = null
        var int64Value: Long? = null
        var int32Value: Int? = null
        var floatValue: Float? = null
        var doubleValue: Double? = null
        // forEachTag calls the lambda once per field key and returns the bytes of every field
        // handed to readUnknownField. Those bytes become unknownFields and are written back on
        // encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> boolValue = ProtoAdapter.BOOL.decode(reader)
            2 -> int64Value = ProtoAdapter.INT64.decode(reader)
            3 -> int32Value = ProtoAdapter.INT32.decode(reader)
            4 -> floatValue = ProtoAdapter.FLOAT.decode(reader)
            5 -> doubleValue = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Because this goes through the constructor, a payload carrying two different tags from 1
        // to 5 reaches the init check and throws IllegalArgumentException.
        return ScalarValueMessage(
          boolValue = boolValue,
          int64Value = int64Value,
          int32Value = int32Value,
          floatValue = floatValue,
          doubleValue = doubleValue,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the scalar value stays, since no field is marked redacted.
      override fun redact(`value`: ScalarValueMessage): ScalarValueMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed Java serialization version for instances of this Message.
    private const val serialVersionUID: Long = 0L
  }
}
