package layoutdata

import android.util.SparseArray
import app.layout2.GameSession
import app.media7.Rect2
import org.json.JSONArray
import org.json.JSONObject

/**
 * The frames of an effect video that carry mixed-in items, read from its playback config
 * (PlaybackInfo.format): [value] maps a frame index to that frame's GameSession.
 * Layout (keys are the snake case of the fields they fill):
 * `{"frames": [{"index": 0, "entries": [{"label": "1", "bounds": [l, t, w, h], "size_rect": [l, t, w, h],
 * "order": 0}]}]}`; rectangles go in the order TextureRenderer builds its own: left, top, width, height.
 */
class Signal(format: JSONObject) {
    @JvmField
    val value = SparseArray<GameSession>()

    init {
        val frames = format.optJSONArray("frames")
        if (frames != null) {
            for (i in 0 until frames.length()) {
                val frame = frames.optJSONObject(i) ?: continue
                val index = frame.optInt("index", i)
                val entries = ArrayList<GameSession.Entry>()
                val list = frame.optJSONArray("entries")
                if (list != null) {
                    for (j in 0 until list.length()) {
                        val entry = list.optJSONObject(j) ?: continue
                        val label = entry.optString("label")
                        val bounds = rect(entry.optJSONArray("bounds")) ?: continue
                        val sizeRect = rect(entry.optJSONArray("size_rect")) ?: continue
                        entries.add(GameSession.Entry(label, bounds, sizeRect, entry.optInt("order")))
                    }
                }
                value.put(index, GameSession(index, entries))
            }
        }
    }

    private fun rect(array: JSONArray?): Rect2? {
        if (array == null || array.length() < 4) return null
        return Rect2(array.optInt(0), array.optInt(1), array.optInt(2), array.optInt(3))
    }
}
