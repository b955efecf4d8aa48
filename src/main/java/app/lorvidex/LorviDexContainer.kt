/*
 * Holds a proto3 message with one optional nested LorviDexGift at tag 1. Unknown fields are kept
 * as raw bytes, so they survive a decode-then-encode round trip. The companion ADAPTER does all
 * the wire work: it sizes, writes, reads and redacts the message, and it writes the nested value
 * only when it is non-null.
 */
package app.lorvidex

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

class LorviDexContainer(
    @field:WireField(
      tag = 1,
      adapter = "com.normetra.lib.api.lorvidex.LorviDexInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "lorviDex",
      schemaIndex = 0
  )
  val lorviDex: LorviDexGift? = null,
  unknownBytes: ByteString = ByteString.EMPTY
  ) : Message<LorviDexContainer, Nothing>(ADAPTER, unknownBytes)
{
  /**
   * Any call throws an AssertionError, because this type has no builder. New instances must come
   * from the constructor.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LorviDexContainer) return false
    if (unknownFields != other.unknownFields) return false
    if (lorviDex != other.lorviDex) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where zero means "not yet computed", so a real
    // hash of 0 is recomputed on each call. With no unknown fields and a null lorviDex, the result
    // is ByteString.EMPTY's hash times 37, plus 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (lorviDex?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    lorviDex?.let { result += AppUtils.unscramble("croi_na=in")  + it }
    return result.joinToString(prefix = AppUtils.unscramble("NyRrrtiTefieCionigang{od"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LorviDexContainer> = object : ProtoAdapter<LorviDexContainer>(
      FieldEncoding.LENGTH_DELIMITED, 
      LorviDexContainer::class, 
      AppUtils.unscramble("tge.aoitoigdopmcnfRiygc..CTel/ryresnieainppi.agirooiNnoa"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aoari_p/iorp.nintco")
    ) {
      override fun encodedSize(value: LorviDexContainer): Int {
        var size = value.unknownFields.size
        // A null value adds nothing. Otherwise the nested adapter counts the key byte, the length
        // prefix and the body, so even an empty nested message costs at least two bytes.
        if (value.lorviDex != null) size += LorviDexGift.ADAPTER.encodedSizeWithTag(1, value.lorviDex)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LorviDexContainer) {
        if (value.lorviDex != null) LorviDexGift.ADAPTER.encodeWithTag(writer, 1, value.lorviDex)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknown bytes first places
      // them last in the output, in the same order the forward overload produces.
      override fun encode(writer: ReverseProtoWriter, value: LorviDexContainer) {
        writer.writeBytes(value.unknownFields)
        if (value.lorviDex != null) LorviDexGift.ADAPTER.encodeWithTag(writer, 1, value.lorviDex)
      }

      override fun decode(reader: ProtoReader): LorviDexContainer {
        var lorviDex: LorviDexGift? = null
        // forEachTag returns the bytes of every field given to readUnknownField. If tag 1 appears
        // twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> lorviDex = LorviDexGift.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LorviDexContainer(
          lorviDex = lorviDex,
          unknownBytes = unknownFields
        )
      }

      // Only the redacted nested message is kept, and unknown bytes are dropped.
      override fun redact(value: LorviDexContainer): LorviDexContainer = LorviDexContainer(
        lorviDex = value.lorviDex?.let{ LorviDexGift.ADAPTER.redact(it) },
        unknownBytes = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
