package photowall

import android.widget.ViewFlipper
import androidx.fragment.app.Fragment

/**
 * The photo wall page that places calls from its items (PhotoWallCallAction, RandomMatchCallHandler)
 * and shows the punish tips (LiveEventHandler). No file lays the page out: it holds the members
 * that those callers read and write.
 */
class PhotoWallFragment2 : Fragment() {
    /** Set when a call is placed from the wall. */
    var needRefresh = false

    /** The selected sub tag, sent with a call as its source tag and sort field. */
    var selectedTagEnum: String? = null

    /** The wall's sort field, sent with a call as its real sort field. */
    var sortField: String? = null

    /** The flipper that shows the punish tips. */
    @JvmField
    var tipFlipper: ViewFlipper? = null

    companion object {
        const val initialPage = 0
    }
}
