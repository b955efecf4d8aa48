package app.download7

import app.offlinesync.MapBuilder
import app.text.Scrambler.unscramble
import pay.LongFieldAppender

/**
 * Uses the same key order as SimpleEventParams. The last entry is keyed by the buildKey
 * result and holds the error message.
 */
class ErrorEventParams(
    val id: String,
    val page: String,
    val type: String,
    val subType: String,
    val source: String,
    val error: Throwable
) : (MapBuilder) -> Unit {
    override fun invoke(bundle: MapBuilder) {
        bundle.put(
            unscramble("tda_ig"),
            id
        )
        bundle.put(unscramble("page"), page)
        bundle.put(unscramble("type"), type)
        bundle.put(
            unscramble("spyebtu"),
            subType
        )
        bundle.put(
            unscramble("pfgmoa_re"),
            source
        )
        // A null message is replaced by unscramble(""), so this entry is written either way.
        bundle.put(
            LongFieldAppender.buildKey("10070", bundle, unscramble("e_rorocerd"), "e_aosresegrmr"),
            error.message ?: unscramble("")
        )
    }
}
