/*
 * Holds a repeated ResourceRef list under tag 1 and an int64 version under tag 2 as an immutable
 * Wire message with its own adapter. The adapter sizes, writes and reads the two fields in tag
 * order, keeps any tag it does not know as unknownFields, and leaves version off the wire when it
 * is zero. Equality and the cached hash cover the list, the version and the unknown bytes
 * together, so two values with the same fields but different unknown bytes are not equal.
 */
package app.chat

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

class ResourceItemList(
  list: List<ResourceRef> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val version: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ResourceItemList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.resource.ResourceItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * The constructor argument goes through immutableCopyOf, so later changes to the caller's list
   * do not show up in this message.
   */
  val list: List<ResourceRef> = immutableCopyOf(AppUtils.unscramble("list"), list)

  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResourceItemList) return false
    return unknownFields == other.unknownFields
        && list == other.list
        && version == other.version
  }

  override fun hashCode(): Int {
    // hashCode is a cached field on the Message base where 0 means not yet computed, so a hash
    // that really works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      // Long.hashCode folds the high and low 32 bits together; a version of 5 contributes 5.
      result = result * 37 + version.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is shown only when non-empty, while version is printed even when it is 0.
    if (list.isNotEmpty()) result += AppUtils.unscramble("lit=s") + list
    result += AppUtils.unscramble("vosri=en") + version
    return result.joinToString(prefix = AppUtils.unscramble("FAseelr{RRhclpuoscet"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  /**
   * Keeps this message's version and replaces only the list and the unknown bytes; redact depends
   * on that to keep the version.
   */
  fun copy(list: List<ResourceRef>, unknownFields: ByteString): ResourceItemList = ResourceItemList(list, version, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0

    @JvmField
    val ADAPTER: ProtoAdapter<ResourceItemList> = object : ProtoAdapter<ResourceItemList>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResourceItemList::class, 
      AppUtils.unscramble("tge.aectlus.ao.rceeep/oespgmuAcop.ooihycllepFsRrisRr"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aeco/rtsprruipo.oe")
    ) {
      override fun encodedSize(value: ResourceItemList): Int {
        var size = value.unknownFields.size
        // An empty list adds nothing, so no guard is needed; each element adds a tag byte, a
        // length varint and its own encoded size.
        size += ResourceRef.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        // Zero is the proto3 default and is never written. As a varint, version 1 costs one tag
        // byte plus one data byte, 300 costs one plus two, and any negative value costs one plus
        // ten.
        if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.version)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ResourceItemList) {
        ResourceRef.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so the fields are written in reverse
      // here to come out as list, version, then unknown bytes, the same order as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: ResourceItemList) {
        writer.writeBytes(value.unknownFields)
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
        ResourceRef.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      override fun decode(reader: ProtoReader): ResourceItemList {
        val list = mutableListOf<ResourceRef>()
        var version: Long = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record appends one element, so entries keep their wire order; if tag 2
            // appears more than once, the last value read wins.
            1 -> list.add(ResourceRef.ADAPTER.decode(reader))
            2 -> version = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResourceItemList(
          list = list,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Each list element is redacted through its own adapter and the unknown bytes are dropped,
      // while the version is kept unchanged.
      override fun redact(value: ResourceItemList): ResourceItemList = value.copy(
        list = value.list.redactElements(ResourceRef.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
