package layoutdata

import android.graphics.Color
import app.layout2.LiveStreamFragment
import org.json.JSONObject

/**
 * The items an effect video mixes in, read from its playback config (PlaybackInfo.format): [y] maps
 * each item's name to the item (TextureRenderer's loader fills its bitmap or text).
 * Layout (keys are the snake case of LiveStreamFragment's fields):
 * `{"items": [{"name": "1", "item_type": "IMG"|"TXT", "scale_mode": "CENTER_FULL", "width": 100,
 * "height": 100, "color": "#FFFFFFFF", "style": "BOLD", "text": ""}]}`.
 */
class ItemMap(format: JSONObject) {
    /** The items by name (the field name is the one TextureRenderer reads). */
    @JvmField
    val y = HashMap<String, LiveStreamFragment>()

    init {
        val items = format.optJSONArray("items")
        if (items != null) {
            for (i in 0 until items.length()) {
                val json = items.optJSONObject(i) ?: continue
                val item = LiveStreamFragment()
                item.name = json.optString("name")
                item.itemType = LiveStreamFragment.ItemType.values().firstOrNull { it.name.equals(json.optString("item_type"), true) }
                item.scaleMode = LiveStreamFragment.ScaleMode.values().firstOrNull { it.name.equals(json.optString("scale_mode"), true) }
                item.width = json.optInt("width")
                item.height = json.optInt("height")
                val color = json.optString("color")
                if (color.isNotEmpty()) {
                    item.color = try { Color.parseColor(color) } catch (e: IllegalArgumentException) { 0 }
                }
                item.style = LiveStreamFragment.BadgeStyle.values().firstOrNull { it.name.equals(json.optString("style"), true) }
                item.text = json.optString("text")
                y[item.name] = item
            }
        }
    }
}
