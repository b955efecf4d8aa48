/*
 * A proto3 message holding a type, an int64 amount and a repeated list of RobotVideo items, with
 * ADAPTER converting it to and from wire bytes. The type and the amount are left out when writing
 * if they sit at FREE_CARD_TYPE_NONE or 0, and encodedSize, both encode overloads and decode must
 * agree on tags 1, 2 and 3. Decoding keeps fields it does not recognise, including type numbers
 * the enum adapter rejects, so re-encoding preserves them. Instances are immutable: copy and
 * redact build new ones, and newBuilder cannot be used.
 */
package api.freecard

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class FreeCardDetail(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.freecard.FreeCardType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val type: BaseMessage = BaseMessage.FREE_CARD_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "availableAmount",
        schemaIndex = 1
    )
    val availableAmount: Long = 0L,
    videoDetail: List<RobotVideo> = listOf(),
    unknown: ByteString = ByteString.EMPTY
) : com.squareup.wire.Message<FreeCardDetail, Nothing>(ADAPTER, unknown) {
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.api.freecard.VideoDetail#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "videoDetail",
        schemaIndex = 2
    )
    /**
     * Stored as an unmodifiable copy, so the mutable list built in decode or passed by a caller
     * cannot change the message afterwards.
     */
    val videoDetail: List<RobotVideo> = immutableCopyOf(AppUtils.unscramble("v_ioleeddait"), videoDetail)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FreeCardDetail> = object : ProtoAdapter<FreeCardDetail>(
            FieldEncoding.LENGTH_DELIMITED,
            FreeCardDetail::class,
            AppUtils.unscramble("tge.airraelci.aioipFDpp.elahdo/esegCm.youti"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("arari_p/rocp.eedtfo")
        ) {
            // Must match the bytes encode produces. For example, availableAmount = 300 adds 3
            // bytes (one key byte for tag 2 plus a two-byte varint), while any negative amount
            // costs 11 because an int64 varint of a negative number takes ten bytes.
            override fun encodedSize(value: FreeCardDetail): Int {
                var size = value.unknownFields.size
                if (value.type != BaseMessage.FREE_CARD_TYPE_NONE) size += BaseMessage.ADAPTER.encodedSizeWithTag(
                    1,
                    value.type
                )
                if (value.availableAmount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    2,
                    value.availableAmount
                )
                // The repeated adapter sizes each video separately, with its own key, length
                // prefix and body; an empty list adds nothing.
                size += RobotVideo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.videoDetail)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FreeCardDetail) {
                if (value.type != BaseMessage.FREE_CARD_TYPE_NONE) BaseMessage.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.type
                )
                if (value.availableAmount != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    2,
                    value.availableAmount
                )
                RobotVideo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.videoDetail)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are emitted in the
            // opposite order to give the same byte layout as the forward encoder: known fields in
            // tag order, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: FreeCardDetail) {
                writer.writeBytes(value.unknownFields)
                RobotVideo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.videoDetail)
                if (value.availableAmount != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    2,
                    value.availableAmount
                )
                if (value.type != BaseMessage.FREE_CARD_TYPE_NONE) BaseMessage.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.type
                )
            }

            // Fields may arrive in any order and may repeat: a later tag 1 or 2 overwrites the
            // earlier value, while each tag 3 appends one video.
            override fun decode(reader: ProtoReader): FreeCardDetail {
                var type: BaseMessage = BaseMessage.FREE_CARD_TYPE_NONE
                var availableAmount = 0L
                val videoDetail = mutableListOf<RobotVideo>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> try {
                            type = BaseMessage.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // A type number the enum adapter does not know is kept as an unknown
                            // varint under tag 1, so it survives re-encoding; type stays at
                            // FREE_CARD_TYPE_NONE unless another occurrence sets it.
                            reader.addUnknownField(
                                tag,
                                FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }
                        2 -> availableAmount = ProtoAdapter.INT64.decode(reader)
                        3 -> videoDetail.add(RobotVideo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }

                // endMessageAndGetUnknownFields takes the token from beginMessage and is called
                // only after nextTag has returned -1 for this message.
                return FreeCardDetail(
                    type = type,
                    availableAmount = availableAmount,
                    videoDetail = videoDetail,
                    unknown = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction keeps type and amount, redacts each video through its own adapter and
            // drops unknown fields.
            override fun redact(value: FreeCardDetail): FreeCardDetail = value.copy(
                videoDetail = value.videoDetail.redactElements(RobotVideo.ADAPTER),
                unknown = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }

    // Same type and amount, with the given video details and unknown fields.
    fun copy(videoDetail: List<RobotVideo>, unknown: ByteString): FreeCardDetail =
        FreeCardDetail(type, availableAmount, videoDetail, unknown)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FreeCardDetail) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (availableAmount != other.availableAmount) return false
        if (videoDetail != other.videoDetail) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the inherited cache, where 0 means not yet computed; a message whose hash
        // really works out to 0 is therefore recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + availableAmount.hashCode()
            result = result * 37 + videoDetail.hashCode()
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Type and amount are always listed, even at their defaults, while the video list appears
        // only when it has entries.
        result += AppUtils.unscramble("tye=p") + type
        result += AppUtils.unscramble("aaatlmve=_inualob") + availableAmount
        if (videoDetail.isNotEmpty()) result += AppUtils.unscramble("v_ieao=telddi") + videoDetail
        return result.joinToString(
            prefix = AppUtils.unscramble("Fatrdlr{eCeDiea"),
            separator = AppUtils.unscramble(", "),
            postfix = AppUtils.unscramble("}")
        )
    }


}
