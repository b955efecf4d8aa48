/*
 * Defines the event message sent to the gateway, together with its Wire adapter. It carries an
 * EventType in tag 1 and an optional LoginData in tag 100. Encoding omits eventType when it equals
 * EVENT_TYPE_NONE, the proto3 identity value, and omits loginData when it is null. The forward and
 * reverse writers produce the same byte order. Decoding tolerates enum numbers it does not know by
 * keeping them as unknown fields.
 */
package app.events7

import app.events7.EventType.EVENT_TYPE_NONE
import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class YunxinEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.yunxin.EventType#ADAPTER",
    jsonName = "eventType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val eventType: EventType = EVENT_TYPE_NONE,
  @field:WireField(
    tag = 100,
    adapter = "com.normetra.lib.api.yunxin.YunxinLoginData#ADAPTER",
    jsonName = "loginData",
    schemaIndex = 1,
    oneofName = "data",
  )
  public val loginData: LoginData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<YunxinEvent, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is YunxinEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (eventType != other.eventType) return false
    if (loginData != other.loginData) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and cached in Message's hashCode field, where 0 means not yet
    // computed. A message whose hash comes out as 0 is therefore recomputed on every call. Each
    // step multiplies by 37. With an unknown-field hash of 1, an eventType hash of 2 and no
    // loginData, the result is (1*37+2)*37+0 = 1443.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + eventType.hashCode()
      result = result * 37 + (loginData?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("e_=teepvtyn") + eventType
    // loginData appears only when it is set, while eventType is always listed, even when it is
    // EVENT_TYPE_NONE.
    if (loginData != null) result += AppUtils.unscramble("l_=dgatonai") + loginData
    return result.joinToString(prefix = AppUtils.unscramble("ERe{qvten"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  /**
   * eventType is not a parameter, so every copy keeps the receiver's event type.
   */
  public fun copy(
    loginData: LoginData? = this.loginData,
    unknownFields: ByteString = this.unknownFields,
  ): YunxinEvent = YunxinEvent(eventType, loginData, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<YunxinEvent> = object : ProtoAdapter<YunxinEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      YunxinEvent::class, 
      AppUtils.unscramble("tge.au.tpgspxeyloyvepiE.ciqmnanien.Ro/o"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("au.onr/pytnioixp")
    ) {
      // Wire's encodedSizeWithTag returns 0 for a null value, so an absent loginData adds nothing.
      // eventType's tag and value are counted only when it differs from EVENT_TYPE_NONE, which
      // matches what encode writes.
      public override fun encodedSize(value: YunxinEvent): Int {
        var size = value.unknownFields.size
        if (value.eventType != EVENT_TYPE_NONE) size += EventType.ADAPTER.encodedSizeWithTag(1, value.eventType)
        size += LoginData.ADAPTER.encodedSizeWithTag(100, value.loginData)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: YunxinEvent) {
        if (value.eventType != EVENT_TYPE_NONE) EventType.ADAPTER.encodeWithTag(writer, 1, value.eventType)
        LoginData.ADAPTER.encodeWithTag(writer, 100, value.loginData)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in the opposite
      // order to the forward encoder. The resulting bytes are identical: tag 1, then tag 100, then
      // the unknown fields.
      public override fun encode(writer: ReverseProtoWriter, value: YunxinEvent) {
        writer.writeBytes(value.unknownFields)
        LoginData.ADAPTER.encodeWithTag(writer, 100, value.loginData)
        if (value.eventType != EVENT_TYPE_NONE) EventType.ADAPTER.encodeWithTag(writer, 1, value.eventType)
      }

      public override fun decode(reader: ProtoReader): YunxinEvent {
        // Fields missing from the input keep these defaults. If a tag repeats, the last occurrence
        // overwrites the earlier ones.
        var eventType: EventType = EVENT_TYPE_NONE
        var loginData: LoginData? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number not known to EventType is kept as an unknown varint field, so
            // re-encoding preserves it. In that case eventType stays EVENT_TYPE_NONE.
            1 -> try {
              eventType = EventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            100 -> loginData = LoginData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return YunxinEvent(
          eventType = eventType,
          loginData = loginData,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps eventType, redacts a present loginData through its own adapter and drops
      // the unknown fields.
      public override fun redact(value: YunxinEvent): YunxinEvent = value.copy(
        loginData = value.loginData?.let(LoginData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
