/*
 * Wraps one optional nested UserRelation2 message under tag 1 in a proto3 message, and its
 * companion holds a Wire ProtoAdapter that sizes, writes, reads and redacts it. A null
 * relationInfo is the unset state, so it is left out of the encoded bytes, the size and the
 * toString output. Unknown fields read during decode are carried along and appended on encode.
 * There is no copy and newBuilder always throws, so any new value must come from the constructor.
 */
package app.relation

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

class RelationInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.relation.UserRelationInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "relationInfo",
        schemaIndex = 0,
    )
    val relationInfo: UserRelation2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RelationInfo, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RelationInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (relationInfo != other.relationInfo) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode is the Message cache, where zero means not yet computed, so a hash that comes
    // out as zero is computed again on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For null, Kotlin's nullable hashCode returns 0, so an unset field adds nothing beyond the
      // multiply by 37.
      result = result * 37 + relationInfo.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a set field is listed, so an unset message prints as just the prefix and the postfix.
    if (relationInfo != null)
        result += AppUtils.unscramble("rinl_eit=oanfo") + relationInfo
    return result.joinToString(prefix = AppUtils.unscramble("Avdtsrni{BapRRipleoenpo"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RelationInfo> = object : ProtoAdapter<RelationInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      RelationInfo::class, 
      AppUtils.unscramble("tge.aeopBeoyoi/l.vRneamapni.s.AdsliraopoRcnprlotipgtipe"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aeoo/itlprrtipa.on")
    ) {
      public override fun encodedSize(value: RelationInfo): Int {
        var size = value.unknownFields.size
        // Presence decides the size, not content: the size with tag counts a key byte and a length
        // prefix, so even an all-default nested message adds 2 bytes.
        if (value.relationInfo != null) size += UserRelation2.ADAPTER.encodedSizeWithTag(1, value.relationInfo)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: RelationInfo) {
        if (value.relationInfo != null) UserRelation2.ADAPTER.encodeWithTag(writer, 1, value.relationInfo)
        writer.writeBytes(value.unknownFields)
      }

      // With a single field, the reverse order simply writes the unknown bytes first, so they end
      // up after field 1 in the output.
      public override fun encode(writer: ReverseProtoWriter, value: RelationInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.relationInfo != null) UserRelation2.ADAPTER.encodeWithTag(writer, 1, value.relationInfo)
      }

      public override fun decode(reader: ProtoReader): RelationInfo {
        var relationInfo: UserRelation2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each time tag 1 appears, it replaces the earlier value instead of merging with it.
            1 -> relationInfo = UserRelation2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RelationInfo(
          relationInfo = relationInfo,
          unknownFields = unknownFields
        )
      }

      // The nested message goes through its own adapter's redact, so whatever that adapter clears
      // is cleared here too; null stays null and unknown bytes are dropped.
      public override fun redact(value: RelationInfo): RelationInfo = RelationInfo(
        relationInfo = value.relationInfo?.let(UserRelation2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
