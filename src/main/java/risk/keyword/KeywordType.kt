package risk.keyword

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: what a KeywordQuery checks. KeywordRemoteSource gives the numbers: 0 none, 1 user, 2 pay channel.
 */
enum class KeywordType(
  override val `value`: Int,
) : WireEnum {
  KEYWORD_TYPE_NONE(0),
  KEYWORD_TYPE_USER(1),
  KEYWORD_TYPE_PAY_CHANNEL(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KeywordType> =
        object : EnumAdapter<KeywordType>(KeywordType::class, Syntax.PROTO_3, KEYWORD_TYPE_NONE) {
          override fun fromValue(`value`: Int): KeywordType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
