/*
 * Defines ItemInfo, an immutable proto3 message with an int32 id, an int64 ctime and a string
 * item_url, and the Wire ProtoAdapter that turns it into protobuf bytes and back. The constructor,
 * copy and the adapter's decode all carry unrecognised tags in unknownFields. Encode writes them
 * back, so data from a newer schema survives a decode and re-encode. equals, hashCode and toString
 * are written out field by field, and the builder path is closed off.
 */
package moment

import app.text.StringCodec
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
 * Constructor parameters run id, ctime, item_url while their tags are 1, 3, 2, so positional calls
 * must follow this constructor order, as copy does.
 */
class ItemInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val ctime: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemUrl",
    schemaIndex = 1,
  )
  public val item_url: String = StringCodec.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * The builder type is Nothing, so no builder exists; the HIDDEN deprecation hides this from
   * Kotlin callers, and reaching it throws AssertionError, so use copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringCodec.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemInfo) return false
    // unknownFields take part in equality, so two messages whose known fields match but whose
    // preserved unknown tags differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (item_url != other.item_url) return false
    if (ctime != other.ctime) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the Message base, where 0 means not yet computed, so a hash that
    // works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash; with unknownFields hash h and
      // id 2 the running value becomes h*37+2.
      result = result * 37 + id.hashCode()
      result = result * 37 + item_url.hashCode()
      result = result * 37 + ctime.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringCodec.decode("i=d") + id
    result += StringCodec.decode("iue=lt_rm") + sanitize(item_url)
    result += StringCodec.decode("c=tmei") + ctime
    return result.joinToString(prefix = StringCodec.decode("MtrtnmcnfnCIReooetdon{eo"), separator = ", ", postfix = StringCodec.decode("}"))
  }

  /**
   * Passes arguments positionally in the constructor order (id, ctime, item_url), which differs
   * from this method's parameter order.
   */
  public fun copy(
    id: Int = this.id,
    item_url: String = this.item_url,
    ctime: Long = this.ctime,
    unknownFields: ByteString = this.unknownFields,
  ): ItemInfo = ItemInfo(id, ctime, item_url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ItemInfo> = object : ProtoAdapter<ItemInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemInfo::class, 
      StringCodec.decode("tge.ao.nonIpgspemctfoiitRoolmnen.oMdycoeamt/rpCmoe.tne"), 
      Syntax.PROTO_3, 
      null, 
      StringCodec.decode("ao.omr/pmttnoiep")
    ) {
      public override fun encodedSize(`value`: ItemInfo): Int {
        var size = value.unknownFields.size
        // Fields are counted only when they differ from the proto3 default, mirroring both encode
        // methods. For id = 5 this adds 2 bytes (key for tag 1, one varint byte), while a negative
        // id adds 11, because int32 negatives are sign-extended to a 10-byte varint.
        if (value.id != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
        if (value.item_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.item_url)
        // A ctime of 1000 adds 3 bytes: one key byte and two varint bytes.
        if (value.ctime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.ctime)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ItemInfo): Unit {
        if (value.id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
        if (value.item_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_url)
        if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ctime)
        // Known fields are written in tag order, followed by the preserved unknown bytes
        // unchanged.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ItemInfo): Unit {
        // ReverseProtoWriter builds output back to front, so writing unknowns, then 3, 2, 1 yields
        // the same byte order as the forward path.
        writer.writeBytes(value.unknownFields)
        if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ctime)
        if (value.item_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_url)
        if (value.id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): ItemInfo {
        var id: Int = 0
        var ctime: Long = 0L
        var item_url: String = StringCodec.decode("")
        // forEachTag reads to the end of the message and returns what readUnknownField collected.
        // A repeated tag overwrites the earlier value, and a missing tag keeps the local default.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT32.decode(reader)
            2 -> item_url = ProtoAdapter.STRING.decode(reader)
            3 -> ctime = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ItemInfo(
          id = id,
          item_url = item_url,
          ctime = ctime,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; no field is marked redacted, so id, item_url and ctime are
      // kept.
      public override fun redact(`value`: ItemInfo): ItemInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
