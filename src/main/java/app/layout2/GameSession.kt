package app.layout2

import app.media7.Rect2

/**
 * The items drawn on one frame of an effect video (TextureRenderer.onTick draws [entries] in order).
 * Each entry names its item ([Entry.label], the key of the item map), where the item goes in the
 * output frame ([Entry.bounds]), where its mask lies in the decoded picture ([Entry.sizeRect]), and
 * [Entry.order]: 90 turns the mask region by a quarter.
 */
class GameSession(@JvmField val index: Int, @JvmField val entries: List<Entry>?) {
    class Entry(
        @JvmField val label: String,
        @JvmField val bounds: Rect2,
        @JvmField val sizeRect: Rect2,
        @JvmField val order: Int,
    )
}
