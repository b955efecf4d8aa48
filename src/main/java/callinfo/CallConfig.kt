package callinfo

import app.anchor.util.AnchorConfigHelper

/**
 * Call settings read from the base config. [guideEnabled] lets a call screen show its calling
 * guide and pay guide (MicUserInfoDialog's mark 4); off unless the config's call_guide section
 * enables it. Read on each use, so a config fetched later is seen.
 */
object CallConfig {
    val guideEnabled: Boolean
        get() = AnchorConfigHelper.fetchConfig("base", "call_guide").getBoolean("enable", false)

    /** Whether a chat's voice panel shows its gift handle in the normal mode: a setting that stays off unless set. */
    @JvmField
    var handleEnabled = false
}
