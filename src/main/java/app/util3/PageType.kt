package app.util3

import app.anchor.util.AnchorConfigHelper
import app.config.api.ConfigStore

/**
 * The pages that a stored setting can name as the one to open (WallPrefReader's wall pages,
 * DefaultMessageReader's message page), each under its key; [prefs] is the config section that the
 * page settings are read from (ArrayPrefReader, ArrayPrefReaderB, DelayPrefReader, ...).
 * The keys and the section's key are plain values of this file's choosing.
 */
enum class PageType(val key: String) {
    ImageWall("image_wall"),
    ImageWallMain("image_wall_main"),
    Message("message");

    companion object {
        /** The page settings' section of the "base" config, fetched once on first use. */
        val prefs: ConfigStore by lazy {
            AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), "page_type")
        }
    }
}
