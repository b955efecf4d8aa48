/*
 * Pairs a trigger status enum with optional display details as a proto3 message, plus the Wire
 * adapter that reads and writes it. The status is written only when it differs from
 * TRIGGER_FAKE_CALL_STATUS_NONE, and display_info only when it is non-null; after decoding, an
 * absent field falls back to that default. Decoding keeps unrecognised tags, and unrecognised
 * status numbers, in unknownFields so they survive a re-encode. Redaction clears those bytes and
 * redacts display_info through its own adapter.
 */
package app.fakecall2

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

class FakeCallTrigger(
  @field:WireField(
    tag = 1,
    adapter = "com.example.lib.api.fakecall.TriggerFakeCallStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val status: TriggerFakeCallStatus = TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_NONE,
  @field:WireField(
    tag = 2,
    adapter =
        "com.example.lib.api.fakecall.FakeCallDisplayInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "displayInfo",
    schemaIndex = 1
  )
  public val display_info: FakeCallDisplayInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FakeCallTrigger, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported here; every call throws AssertionError.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FakeCallTrigger) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    // A null display_info on both sides counts as equal, but null against non-null does not.
    if (display_info != other.display_info) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + status.hashCode()
      // A missing display_info contributes 0, so the hash is still defined in the null case. The
      // result is cached in super.hashCode unless it computes to 0.
      result = result * 37 + (display_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("ssu=att") + status
    // When display_info is null it is left out of the text entirely rather than shown as null.
    if (display_info != null) result += AppUtils.unscramble("dafpnl=i_osyi") +
        display_info
    return result.joinToString(separator = AppUtils.unscramble(", "), prefix =
        AppUtils.unscramble("TeeRialgC{krlFrapgs"), postfix = AppUtils.unscramble("}"))
  }

  public fun copy(
    status: TriggerFakeCallStatus = this.status,
    display_info: FakeCallDisplayInfo? = this.display_info,
    unknownFields: ByteString = this.unknownFields,
  ): FakeCallTrigger = FakeCallTrigger(status, display_info, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FakeCallTrigger> = object :
        ProtoAdapter<FakeCallTrigger>(
      FieldEncoding.LENGTH_DELIMITED, 
      FakeCallTrigger::class, 
      AppUtils.unscramble("tge.aaliFapopmflgesosiaelei.Tkpceryo.lar.kRclCagpg/"),
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aalo/atkpfrcipe.ol")
    ) {
      public override fun encodedSize(value: FakeCallTrigger): Int {
        var size = value.unknownFields.size
        if (value.status != TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_NONE) size +=
            TriggerFakeCallStatus.ADAPTER.encodedSizeWithTag(1, value.status)
        // The nested message size comes from its own adapter and includes the tag and length
        // prefix; a null value adds nothing.
        size += if (value.display_info != null) FakeCallDisplayInfo.ADAPTER.encodedSizeWithTag(2, value.display_info) else 0
        return size
      }

      public override fun encode(writer: ProtoWriter, value: FakeCallTrigger) {
        if (value.status != TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_NONE)
            TriggerFakeCallStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
        if (value.display_info != null) FakeCallDisplayInfo.ADAPTER.encodeWithTag(writer, 2,
            value.display_info)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: FakeCallTrigger) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer needs the reverse order, display_info (tag 2) before status (tag 1),
        // so the final bytes match the forward encoder.
        if (value.display_info != null) FakeCallDisplayInfo.ADAPTER.encodeWithTag(writer, 2,
            value.display_info)
        if (value.status != TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_NONE)
            TriggerFakeCallStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
      }

      public override fun decode(reader: ProtoReader): FakeCallTrigger {
        var status: TriggerFakeCallStatus = TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_NONE
        var display_info: FakeCallDisplayInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              status = TriggerFakeCallStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 replaces the earlier value rather than being combined with it.
            2 -> display_info = FakeCallDisplayInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FakeCallTrigger(
          status = status,
          display_info = display_info,
          unknownFields = unknownFields
        )
      }

      // status is kept as is. display_info, when present, goes through its own adapter's redact,
      // and the top-level unknown bytes are dropped.
      public override fun redact(value: FakeCallTrigger): FakeCallTrigger = value.copy(
        display_info = value.display_info?.let(FakeCallDisplayInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
