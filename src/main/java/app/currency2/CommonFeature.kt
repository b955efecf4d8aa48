package app.currency2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum mcommon.CommonFeature: a feature that FeatureToggle switches and LevelUpgrade adds or removes.
 * Only its identity value is named here: it is the zero that proto3 leaves off the wire. Another
 * number decodes to null and the adapter reports it.
 */
enum class CommonFeature(
  override val `value`: Int,
) : WireEnum {
  COMMON_FEATURE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CommonFeature> =
        object : EnumAdapter<CommonFeature>(CommonFeature::class, Syntax.PROTO_3, COMMON_FEATURE_NONE) {
          override fun fromValue(`value`: Int): CommonFeature? = entries.firstOrNull { it.value == `value` }
        }
  }
}
