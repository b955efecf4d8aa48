package app.gift4

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GiftAssetsSize, named GiftResource where GiftAssets.size reads it. Only its identity value is named
 * here: it is the zero that proto3 leaves off the wire. Another number decodes to null and the
 * adapter reports it.
 */
enum class GiftResource(
  override val `value`: Int,
) : WireEnum {
  GIFT_ASSETS_SIZE_ADAPTIVE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftResource> =
        object : EnumAdapter<GiftResource>(GiftResource::class, Syntax.PROTO_3, GIFT_ASSETS_SIZE_ADAPTIVE) {
          override fun fromValue(`value`: Int): GiftResource? = entries.firstOrNull { it.value == `value` }
        }
  }
}
