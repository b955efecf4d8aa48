/*
 * Returns true only when the saved user id appears in a list read from the anchor config, and
 * false when the list is missing. SocialGate evaluates it once, lazily.
 */
package app.util3

import app.anchor.util.AnchorConfigHelper
import app.data.UserSession

object CustomListCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        val customList = AnchorConfigHelper.fetchConfig(
            AppUtils.unscramble("base"),
            AppUtils.unscramble("sn_trocefntcnhsuoei")
        ).getObject(
            List::class.java as Class<List<*>?>,
            AppUtils.unscramble("w_hietltis"),
            null
        )
        return customList != null && customList.contains(UserSession.getSavedUid())
    }
}
