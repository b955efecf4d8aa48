/*
 * Holds a repeated list of SplashScreen entries as an immutable proto3 message, and the companion
 * ADAPTER converts it to and from the protobuf wire format. Decoding collects every tag-1 element
 * into a list and keeps any other tag as raw unknown-field bytes, which both encode paths write
 * back out. equals and hashCode compare the list together with those bytes, and hashCode caches
 * its result in the Message base. newBuilder always throws.
 */
package app.splash3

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

class SplashScreenList(
    splash_screen: List<SplashScreen> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SplashScreenList, Nothing>(ADAPTER, unknownFields) {

  @field:WireField(
      tag = 1,
      adapter = "com.normetra.lib.hiiu.api.banner.SplashScreen#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
      jsonName = "splashScreen")
  /**
   * The list passed to the constructor is kept through immutableCopyOf rather than stored as
   * given.
   */
  val splash_screen: List<SplashScreen> = immutableCopyOf(AppUtils.unscramble("shearsncsel_p"), splash_screen)

  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SplashScreenList) return false
    if (unknownFields != other.unknownFields) return false
    if (splash_screen != other.splash_screen) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet, so a hash that really is 0 is
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + splash_screen.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With an empty list nothing is added, so the output is only the prefix followed by the
    // postfix.
    if (splash_screen.isNotEmpty()) result += AppUtils.unscramble("shelcprs=nase_") + splash_screen
    return result.joinToString(prefix = AppUtils.unscramble("GlcRthnSr{Seesaepps"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SplashScreenList> = object : ProtoAdapter<SplashScreenList>(
      FieldEncoding.LENGTH_DELIMITED, 
      SplashScreenList::class, 
      AppUtils.unscramble("tge.aa.pSnpgspnthR.p/eleei.eroorcoiaybecsmpSGsanl"),
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aa.onr/pbtreoinp")
    ) {
      override fun encodedSize(value: SplashScreenList): Int {
        var size = value.unknownFields.size
        // The size is the unknown-field bytes plus, for each element, its tag, its length prefix
        // and its body; an empty list adds 0.
        size += SplashScreen.ADAPTER.asRepeated().encodedSizeWithTag(1, value.splash_screen)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SplashScreenList) {
        SplashScreen.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.splash_screen)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing the unknown fields first puts them after
      // field 1, in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SplashScreenList) {
        writer.writeBytes(value.unknownFields)
        SplashScreen.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.splash_screen)
      }

      override fun decode(reader: ProtoReader): SplashScreenList {
        val splash_screen = mutableListOf<SplashScreen>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence is decoded as one element, so repeated occurrences append in
            // wire order.
            1 -> splash_screen.add(SplashScreen.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SplashScreenList(
          splash_screen = splash_screen,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by SplashScreen's own adapter, and the unknown fields are dropped
      // because their contents cannot be checked.
      override fun redact(value: SplashScreenList): SplashScreenList = SplashScreenList(
        splash_screen = value.splash_screen.redactElements(SplashScreen.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
