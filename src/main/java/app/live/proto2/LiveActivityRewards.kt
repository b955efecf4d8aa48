/*
 * Holds up to four optional nested reward messages and converts them to and from the protobuf wire
 * format through the companion ADAPTER, which is handed to the Message base class. Decoding
 * collects fields by tag, keeps unrecognised tags as raw bytes in unknownFields, and builds an
 * instance from them. Encoding writes only non-null fields, so a null field and an absent field
 * look the same on the wire. equals, hashCode and toString all cover the same four fields plus the
 * unknown bytes, and no builder is offered.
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
import okio.ByteString

class LiveActivityRewards(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.live.SuperWin#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "superWin",
        schemaIndex = 0
    )
    val superWin: SuperWinResult? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.live.NewUserPartyRoomTask#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "newUserPartyRoomTask",
        schemaIndex = 1
    )
    val newUserPartyRoomTask: NewUserPartyRoomTaskList? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.api.live.HostBonus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "hostBonus",
        schemaIndex = 2
    )
    val hostBonus: Deeplink? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.api.live.InviteGifts#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "inviteGifts",
        schemaIndex = 3
    )
    val inviteGifts: GiftInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveActivityRewards, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so instances come only from the constructor, decode or redact, never from a
     * builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Unknown bytes are compared along with each field, so two messages that differ only in fields
     * this code doesn't read still compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveActivityRewards) return false
        if (unknownFields != other.unknownFields) return false
        if (superWin != other.superWin) return false
        if (newUserPartyRoomTask != other.newUserPartyRoomTask) return false
        if (hostBonus != other.hostBonus) return false
        if (inviteGifts != other.inviteGifts) return false
        return true
    }

    /**
     * Caches the hash in the base class's slot, with 0 meaning not yet computed, so a message
     * whose real hash is 0 is recomputed on every call. Fields are folded in with multiplier 37
     * and null counts as 0; for example, unknown hash 5 and only superWin with hash 2 gives 187,
     * then 6919, 256003 and 9472111.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (superWin?.hashCode() ?: 0)
            result = result * 37 + (newUserPartyRoomTask?.hashCode() ?: 0)
            result = result * 37 + (hostBonus?.hashCode() ?: 0)
            result = result * 37 + (inviteGifts?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Adds only non-null fields, in tag order, each as a label followed by the nested message's
     * own string, and joins them between fixed prefix and postfix strings; with no fields set,
     * only those two strings remain.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (superWin != null) result += AppUtils.unscramble("s_uirew=pn") + superWin
        if (newUserPartyRoomTask != null) {
            result += AppUtils.unscramble("nsartery_wpo=raem_ko_sut_") + newUserPartyRoomTask
        }
        if (hostBonus != null) result += AppUtils.unscramble("hb=ossuo_nt") + hostBonus
        if (inviteGifts != null) result += AppUtils.unscramble("ietift=igsv_n") + inviteGifts
        return result.joinToString(
            separator = AppUtils.unscramble(", "),
            prefix = AppUtils.unscramble("Gves{easiredpbLRetiUS"),
            postfix = AppUtils.unscramble("}")
        )
    }

    companion object {
    @JvmField
    val ADAPTER : ProtoAdapter<LiveActivityRewards> = object : ProtoAdapter<LiveActivityRewards>(
      FieldEncoding.LENGTH_DELIMITED, // encoding (field wire format)
      LiveActivityRewards::class, // type
      AppUtils.unscramble("tge.aieebepgspeieR.p/.SUei.LrooGaoiiylscdmpvtsavl"), // typeUrl
      Syntax.PROTO_3, // syntax
      null, // identity
      AppUtils.unscramble("airi.pplot/eov") // sourceFile
    ) {
      // Must equal the byte count encode writes: each present field adds its tag, length prefix
      // and body as sized by the nested adapter, and unknown bytes count at their raw length.
      override fun encodedSize(value: LiveActivityRewards): Int {
        var size = value.unknownFields.size
        if (value.superWin != null) size += SuperWinResult.ADAPTER.encodedSizeWithTag(1, value.superWin)
        if (value.newUserPartyRoomTask != null) {
          size += NewUserPartyRoomTaskList.ADAPTER.encodedSizeWithTag(2, value.newUserPartyRoomTask)
        }
        if (value.hostBonus != null) size += Deeplink.ADAPTER.encodedSizeWithTag(3, value.hostBonus)
        if (value.inviteGifts != null) size += GiftInfo2.ADAPTER.encodedSizeWithTag(4, value.inviteGifts)
        return size
      }

      // Writes fields in ascending tag order, skips nulls and appends retained unknown bytes last,
      // so re-encoding a decoded message keeps them.
      override fun encode(writer: ProtoWriter, value: LiveActivityRewards) {
        if (value.superWin != null) SuperWinResult.ADAPTER.encodeWithTag(writer, 1, value.superWin)
        if (value.newUserPartyRoomTask != null) {
          NewUserPartyRoomTaskList.ADAPTER.encodeWithTag(writer, 2, value.newUserPartyRoomTask)
        }
        if (value.hostBonus != null) Deeplink.ADAPTER.encodeWithTag(writer, 3, value.hostBonus)
        if (value.inviteGifts != null) GiftInfo2.ADAPTER.encodeWithTag(writer, 4, value.inviteGifts)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so these steps run in the
      // opposite order to the forward encode and produce the same layout, with unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: LiveActivityRewards) {
        writer.writeBytes(value.unknownFields)
        if (value.inviteGifts != null) GiftInfo2.ADAPTER.encodeWithTag(writer, 4, value.inviteGifts)
        if (value.hostBonus != null) Deeplink.ADAPTER.encodeWithTag(writer, 3, value.hostBonus)
        if (value.newUserPartyRoomTask != null) {
          NewUserPartyRoomTaskList.ADAPTER.encodeWithTag(writer, 2, value.newUserPartyRoomTask)
        }
        if (value.superWin != null) SuperWinResult.ADAPTER.encodeWithTag(writer, 1, value.superWin)
      }

      // Known tags 1 to 4 decode the nested message, and a repeated tag replaces the earlier
      // value. Any other tag goes to readUnknownField, and forEachTag returns those bytes for
      // unknownFields; fields never seen stay null.
      override fun decode(reader: ProtoReader): LiveActivityRewards {
        var superWin: SuperWinResult? = null
        var newUserPartyRoomTask: NewUserPartyRoomTaskList? = null
        var hostBonus: Deeplink? = null
        var inviteGifts: GiftInfo2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> superWin = SuperWinResult.ADAPTER.decode(reader)
            2 -> newUserPartyRoomTask = NewUserPartyRoomTaskList.ADAPTER.decode(reader)
            3 -> hostBonus = Deeplink.ADAPTER.decode(reader)
            4 -> inviteGifts = GiftInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveActivityRewards(
          superWin = superWin,
          newUserPartyRoomTask = newUserPartyRoomTask,
          hostBonus = hostBonus,
          inviteGifts = inviteGifts,
          unknownFields = unknownFields
        )
      }

      // Each present nested message passes through its own adapter's redact, and unknown bytes are
      // dropped, so they never survive redaction.
      override fun redact(value: LiveActivityRewards): LiveActivityRewards = LiveActivityRewards(
        superWin = value.superWin?.let(SuperWinResult.ADAPTER::redact),
        newUserPartyRoomTask = value.newUserPartyRoomTask?.let(NewUserPartyRoomTaskList.ADAPTER::redact),
        hostBonus = value.hostBonus?.let(Deeplink.ADAPTER::redact),
        inviteGifts = value.inviteGifts?.let(GiftInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
    }
}
