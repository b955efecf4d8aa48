/*
 * Defines an immutable proto3 message that holds a repeated UserInfo2 list at tag 1 and two Long
 * times at tags 2 and 3, along with its ProtoAdapter. Encoding writes every sponsor in list order
 * and skips a time equal to 0L. Decoding appends each tag-1 entry and keeps unmatched tags as
 * unknownFields. Redaction runs each sponsor through UserInfo2.ADAPTER. equals, hashCode and copy
 * treat the list, both times and the unknown bytes together as the message's value.
 */
package app.gift4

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
 * sponsors comes in as a plain constructor parameter and is stored through the property declared
 * in the body, while the two times carry their JSON names in jsonName.
 */
public class SponsorPeriod(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "startTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1)
  public val start_time: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "endTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2)
  public val end_time: Long = 0L,
  sponsors: List<UserInfo2> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SponsorPeriod, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.pbrevenue.UserInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0)
  /**
   * This property shadows the constructor parameter, so every reader sees the list returned by
   * immutableCopyOf, labelled with the unscrambled name.
   */
  public val sponsors: List<UserInfo2> = immutableCopyOf(AppUtils.unscramble("sonosspr"), sponsors)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * No builder type exists for this message, so this can only throw, and Kotlin callers are
   * stopped at compile time.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SponsorPeriod> = object : ProtoAdapter<SponsorPeriod>(
      FieldEncoding.LENGTH_DELIMITED, 
      SponsorPeriod::class, 
      AppUtils.unscramble("tge.peGpryoi/nfsogceioeprtnlbSpo..vImfesaunoo"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("pbpv/.ou/utr/efoigtrpfiaoenroet")
    ) {
      // Adds up the same pieces that encode writes, and an empty sponsors list adds nothing. A
      // varint time is costly when negative: start_time = -1 needs 1 key byte plus 10 value bytes,
      // 11 in total, while 0L adds nothing at all.
      override fun encodedSize(value: SponsorPeriod): Int {
        var size = value.unknownFields.size
        if (value.start_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.start_time)
        if (value.end_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.end_time)
        size += UserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.sponsors)
        return size
      }

      // Writes tags in the order 1, 2, 3 and then the unknown bytes, with sponsors kept in list
      // order.
      override fun encode(writer: ProtoWriter, value: SponsorPeriod) {
        UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sponsors)
        if (value.start_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.start_time)
        if (value.end_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.end_time)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the end, so the steps run in the opposite order
      // to yield the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SponsorPeriod) {
        writer.writeBytes(value.unknownFields)
        if (value.end_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.end_time)
        if (value.start_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.start_time)
        UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.sponsors)
      }

      // A missing time stays 0L and a repeated time tag keeps its last value. Each tag-1 entry is
      // appended, so sponsors end up in wire order.
      override fun decode(reader: ProtoReader): SponsorPeriod {
        var startTime: Long = 0L
        var endTime: Long = 0L
        val sponsors = mutableListOf<UserInfo2>()
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 once this message's bytes are used up.
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Each occurrence decodes one complete sponsor message and appends it.
            1 -> sponsors.add(UserInfo2.ADAPTER.decode(reader))
            2 -> startTime = ProtoAdapter.INT64.decode(reader)
            3 -> endTime = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list goes to the constructor, which passes it through immutableCopyOf before
        // it is stored.
        return SponsorPeriod(
          start_time = startTime,
          end_time = endTime,
          sponsors = sponsors,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction recurses into each sponsor through UserInfo2.ADAPTER and drops unknown fields;
      // both times are kept.
      override fun redact(value: SponsorPeriod): SponsorPeriod = value.copy(
        sponsors = value.sponsors.redactElements(UserInfo2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * List equality compares sponsors element by element in order, so the same sponsors in a
   * different order make the messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SponsorPeriod) return false
    if (unknownFields != other.unknownFields) return false
    if (sponsors != other.sponsors) return false
    if (start_time != other.start_time) return false
    if (end_time != other.end_time) return false
    return true
  }

  /**
   * The cached hash uses 0 to mean not yet computed, so a message whose hash comes out as 0
   * recomputes it on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sponsors.hashCode()
      result = result * 37 + start_time.hashCode()
      result = result * 37 + end_time.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * sponsors is left out when the list is empty, while both times are always printed, even when
   * they are 0.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (sponsors.isNotEmpty()) result += AppUtils.unscramble("soo=spsrn") + sponsors
    result += AppUtils.unscramble("s_=taemttir") + start_time
    result += AppUtils.unscramble("eid=entm_") + end_time
    return result.joinToString(prefix =
        AppUtils.unscramble("Gpr{ontISoosffni"), separator = ", ", postfix =
        AppUtils.unscramble("}"))
  }

  /**
   * Parameters that are left out keep this instance's values; the parameter order differs from the
   * tag order, with sponsors third.
   */
  public fun copy(
    start_time: Long = this.start_time,
    end_time: Long = this.end_time,
    sponsors: List<UserInfo2> = this.sponsors,
    unknownFields: ByteString = this.unknownFields
  ): SponsorPeriod = SponsorPeriod(start_time, end_time, sponsors, unknownFields)
}
