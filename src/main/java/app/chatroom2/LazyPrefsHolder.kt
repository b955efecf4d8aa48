/*
 * Reads one Long from the AnchorConfigHelper config once, on first access, with 0 passed as the
 * default.
 */
package app.chatroom2

import app.anchor.util.AnchorConfigHelper
import app.util3.AppUtils

object LazyPrefsHolder {
    val lazyPrefs = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fo_uimcels_aang"))
            .getLong(AppUtils.unscramble("cg_rsdiiaofn_oqe_vnlesnrect"), 0L)
    }
}
