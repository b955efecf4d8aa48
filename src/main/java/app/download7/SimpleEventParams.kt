/*
 * Writes id, page, type, subtype and source into an event map under fixed keys and ends with a
 * constant entry. ErrorEventParams uses the same order but ends with a buildKey-keyed error
 * message.
 */
package app.download7

import app.offlinesync.MapBuilder
import app.text.Scrambler.unscramble

class SimpleEventParams(
    val id: String,
    val page: String,
    val type: String,
    val subType: String,
    val source: String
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
        bundle.put(unscramble("e_rorocerd"), unscramble("0"))
    }
}
