package enums

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; SpayClientTypeAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class SpayClientType(
  override val `value`: Int,
) : WireEnum {
  SPAY_CLIENT_TYPE_NONE(0),
  SPAY_CLIENT_TYPE_ANDROID(1),
  SPAY_CLIENT_TYPE_IOS(2),
  SPAY_CLIENT_TYPE_WEB(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpayClientType> =
        SpayClientTypeAdapter(SpayClientType::class, Syntax.PROTO_3, SPAY_CLIENT_TYPE_NONE) as ProtoAdapter<SpayClientType>
  }
}
