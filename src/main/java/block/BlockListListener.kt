package block

import com.normetra.app.live.lib_commons.model.BlockInfo

/**
 * Told when users are blocked or unblocked: the source of the change, the entries it touched, and
 * a flag passed on as given.
 */
interface BlockListListener {
    fun onBlocked(source: String, list: ArrayList<BlockInfo>, flag: Boolean)

    fun onUnblocked(source: String, list: ArrayList<BlockInfo>, flag: Boolean)
}
