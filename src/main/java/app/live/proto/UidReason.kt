/*
 * Pairs an INT64 uid with a reason string as a proto3 message and converts it to and from wire
 * bytes through the Wire adapter in its companion. encodedSize and both encode methods skip a zero
 * uid and an empty reason, and decode leaves missing fields at their defaults while keeping
 * unknown fields for the next encode. A changed instance is made with copy, since newBuilder
 * always throws.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class UidReason(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val uid: Long = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val reason: String = Lookups.StringTable.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UidReason, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UidReason> = object : ProtoAdapter<UidReason>(
      FieldEncoding.LENGTH_DELIMITED, 
      UidReason::class, 
      Lookups.StringTable.unscramble("tge.aioErnelci.ydeos.tCggmupyphxpoia/aafihNiCop."), 
      Syntax.PROTO_3, 
      null, 
      Lookups.StringTable.unscramble("ao.otr/pntyfoiip")
    ) {
      // Only the unknown bytes are dropped, so uid and reason, including the reason text, are kept
      // in the redacted copy.
      override fun redact(value: UidReason): UidReason = value.copy(unknownFields = ByteString.EMPTY)

      // Adds the key plus value size of each non-default field to the unknown bytes. For example,
      // uid 1 gives 2 bytes and reason "abc" gives 5 bytes (key, length and three characters), for
      // a total of 7. The conditions must match both encode methods.
      override fun encodedSize(value: UidReason): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) {
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        }
        if (value.reason != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
        }
        return size
      }

      // Writes tag 1 and then tag 2, each only when it differs from its default, and finally the
      // preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: UidReason) {
        if (value.uid != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        }
        if (value.reason != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Runs in mirror order because the reverse writer fills from the end, which gives the same
      // byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UidReason) {
        writer.writeBytes(value.unknownFields)
        if (value.reason != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
        }
        if (value.uid != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        }
      }

      // A repeated tag overwrites the earlier value, and nextTag returning -1 ends the loop.
      // Unknown tags are collected through the token from beginMessage and attached to the result.
      override fun decode(reader: ProtoReader): UidReason {
        var uid = 0L
        var reason = Lookups.StringTable.unscramble("")
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> reason = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UidReason(uid, reason, reader.endMessageAndGetUnknownFields(token))
      }
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * No builder exists for this type, and every call throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
    Lookups.StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a")
  )

  /**
   * Unknown bytes count toward equality, so two messages with the same uid and reason but
   * different unrecognized fields are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UidReason) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (reason != other.reason) return false
    return true
  }

  /**
   * The hash is cached in the inherited field, and 0 means it has not been computed, so a real
   * result of 0 is recomputed on every call. Fields are combined with a multiplier of 37 in the
   * order that equals checks them.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + reason.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * uid is printed as a plain number, and only reason passes through sanitize.
   */
  override fun toString(): String {
    val parts = mutableListOf<String>()
    parts += Lookups.StringTable.unscramble("uid=") + uid.toString()
    parts += Lookups.StringTable.unscramble("rno=ase") + sanitize(reason)
    return parts.joinToString(
      prefix = Lookups.StringTable.unscramble("NyaaoxC{pnfhEedrgiCt"), 
      postfix = Lookups.StringTable.unscramble("}")
    )
  }

  /**
   * Any argument left out keeps its current value, which lets redact replace only unknownFields.
   */
  fun copy(
    uid: Long = this.uid,
    reason: String = this.reason,
    unknownFields: ByteString = this.unknownFields
  ): UidReason = UidReason(uid, reason, unknownFields)
}
