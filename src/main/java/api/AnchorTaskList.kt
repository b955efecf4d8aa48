package api

import com.google.gson.annotations.SerializedName

/**
 * The answer of ApiProvider.getFlow: the texts of the anchor's tasks, one line of the scrolling task
 * view each; the JSON key is "list", as PagedList's.
 */
class AnchorTaskList {
    @SerializedName("list")
    var list: List<String>? = null

    /** The task texts; null when the server sends none. */
    fun items(): List<String>? = list
}
