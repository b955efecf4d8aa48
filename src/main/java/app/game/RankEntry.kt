/*
 * Wire proto3 message that holds a rank, a uid and an avatar_url string, plus unrecognised bytes.
 * Its companion ADAPTER decodes from a ProtoReader and encodes through two writers. encodedSize
 * and both encode methods share the rule that a zero number or an empty string is left off the
 * wire, and decode restores those same defaults. Instances are immutable and are made through the
 * constructor or copy; newBuilder always throws, and hashCode is cached once computed.
 */
package app.game

import app.util3.AppUtils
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

/**
 * Every default (0, 0, empty string) is an OMIT_IDENTITY value, so decoding cannot tell it apart
 * from a missing field; unknownFields keeps bytes for unlisted tags.
 */
class RankEntry(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val rank: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val uid: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "avatarUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val avatar_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RankEntry, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to derive a changed entry.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Any argument left out keeps the current value, unknownFields included.
   */
  fun copy(
    rank: Long = this.rank,
    uid: Long = this.uid,
    avatar_url: String = this.avatar_url,
    unknownFields: ByteString = this.unknownFields,
  ): RankEntry = RankEntry(rank, uid, avatar_url, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RankEntry) return false
    if (unknownFields != other.unknownFields) return false
    if (rank != other.rank) return false
    if (uid != other.uid) return false
    if (avatar_url != other.avatar_url) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Computed once and stored in the base class, with 0 meaning not yet computed. The fields are
    // mixed in the order unknownFields, rank, uid, avatar_url.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rank.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + avatar_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.decodeString("rak=n") + rank
    result += AppUtils.decodeString("uid=") + uid
    result += AppUtils.decodeString("ar=_alrvaut") + sanitize(avatar_url)
    return result.joinToString(separator = ", ", prefix = AppUtils.decodeString("GaiteuanDRaGmake{d"), postfix = AppUtils.decodeString("}"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<RankEntry> = object : ProtoAdapter<RankEntry>(
      FieldEncoding.LENGTH_DELIMITED,
      RankEntry::class,
      AppUtils.decodeString("tge.aaandaopmgmGa.ip.ktgoeupsmioialGy.eR/ceDae"),
      Syntax.PROTO_3,
      null,
      AppUtils.decodeString("aari.ppgot/eom")
    ) {
      // Example: rank = 5, uid = 0 and an empty avatar_url give 1 key byte plus 1 varint byte = 2.
      // uid is skipped here just as both encode methods skip it, which keeps the size and the
      // bytes in step.
      override fun encodedSize(value: RankEntry): Int {
        var size = value.unknownFields.size
        if (value.rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.rank)
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.uid)
        if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar_url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RankEntry) {
        if (value.rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.rank)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
        if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar_url)
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front, so tags run from 3 down to 1 after the unknown bytes; the output
      // matches the forward order of rank, uid, avatar_url, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: RankEntry) {
        writer.writeBytes(value.unknownFields)
        if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar_url)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
        if (value.rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.rank)
      }

      // Unlisted tags are read and kept in unknownFields; a tag seen twice keeps its last value.
      override fun decode(reader: ProtoReader): RankEntry {
        var rank: kotlin.Long = 0L
        var uid: kotlin.Long = 0L
        var avatar_url: kotlin.String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rank = ProtoAdapter.INT64.decode(reader)
            2 -> uid = ProtoAdapter.INT64.decode(reader)
            3 -> avatar_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RankEntry(
          rank = rank,
          uid = uid,
          avatar_url = avatar_url,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so only the unknown bytes are dropped.
      override fun redact(value: RankEntry): RankEntry = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
