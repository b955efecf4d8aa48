/*
 * Pairs a default_ string at tag 1 with an i18n string-to-string map at tag 2 as a proto3 Wire
 * message. All byte work is delegated to a separate I18NStringAdapter held as ADAPTER, which also
 * backs CREATOR for parceling. The map comes in through the constructor argument map and is
 * exposed as the i18n property, so copy hands its i18n value back through that parameter.
 */
package com.normetra.lib.pbspay

import android.os.Parcelable
import app.util3.AppUtils
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

@Suppress("DEPRECATION")
public class I18NString(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val default_: String = AppUtils.unscramble(""),
  map: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<I18NString, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  /**
   * Built from the constructor argument through immutableCopyOf, so readers go through i18n rather
   * than the map the caller passed in.
   */
  public val i18n: Map<String, String> = immutableCopyOf(AppUtils.unscramble("i18n"), map)

  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is I18NString) return false
    if (unknownFields != other.unknownFields) return false
    if (default_ != other.default_) return false
    // Map equality ignores entry order, so maps decoded from differently ordered entries still
    // compare equal.
    if (i18n != other.i18n) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + default_.hashCode()
      result = result * 37 + i18n.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "default=" + sanitize(default_)
    // default is always printed, while the map appears only when it has entries.
    if (i18n.isNotEmpty()) result += "i18n=" + i18n
    return result.joinToString(prefix = AppUtils.unscramble("It{r8gn1SiN"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  public fun copy(
    default_: String = this.default_,
    i18n: Map<String, String> = this.i18n,
    unknownFields: ByteString = this.unknownFields,
  ): I18NString = I18NString(default_, i18n, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<I18NString> = I18NStringAdapter(FieldEncoding.LENGTH_DELIMITED, 
        I18NString::class, Syntax.PROTO_3)

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<I18NString> = AndroidMessage.newCreator(ADAPTER)
  }
}
