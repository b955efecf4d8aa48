package app.layout2

import android.graphics.Bitmap

/**
 * One resource that TextureRenderer mixes into a frame: an image or a text of a given size, drawn
 * into its own texture. The loaders fill [text] (TextCallback) or [bitmap] (BitmapCallback); a text
 * item's bitmap is drawn by AppUtils.drawTextBitmap from its size, colour, style and text.
 */
class LiveStreamFragment {
    enum class ItemType { IMG, TXT }

    enum class ScaleMode { CENTER_FULL }

    enum class BadgeStyle { BOLD }

    /** The key the item is stored under in TextureRenderer's map; its loader's caches use it too. */
    var name: String = ""
    var itemType: ItemType? = null
    var scaleMode: ScaleMode? = null
    var width: Int = 0
    var height: Int = 0

    /** ARGB colour of a text item; TextureRenderer also tints the text overlay with it. */
    var color: Int = 0

    /** Bold text when BOLD; null draws the plain typeface. */
    var style: BadgeStyle? = null
    var text: String = ""
    var bitmap: Bitmap? = null

    /** The GL texture the bitmap was uploaded to; 0 until then. */
    var textureId: Int = 0
}
