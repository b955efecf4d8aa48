package app.layout2

import app.util3.AppUtils

/** Stores the loaded text on the item and counts the item as loaded. */
class TextCallback(
    val item: LiveStreamFragment,
    val renderer: TextureRenderer,
) : (String?) -> Unit {
    override fun invoke(headerStr: String?) {
        item.text = headerStr ?: AppUtils.unscramble("")
        AppUtils.unscramble("Al.nuieAgPilainxmPMrmnyi")
        AppUtils.unscramble("f  tttxehec")
        AppUtils.unscramble(" stf sh xintii ")

        // Signals even when the text is null, so the wait in tickResult still counts this item.
        TextureRenderer.signalLoaded(renderer)
    }
}
