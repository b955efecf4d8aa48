package app.chat.protocol

import com.normetra.lib.scommon.FilterCond
import com.normetra.lib.scommon.Op

/**
 * Checks a notification's filter condition (RspNotifyControl.notify_filter_in / _out). A condition
 * with sub-conditions matches when all of them match. Op names only OP_NONE, so a single
 * condition carries no comparison this client can make, and matches nothing. A check that is not
 * immutable keeps its result under the condition's name until reset, and a later check of the
 * same name gives that result.
 */
class AuditScene {
    private val results = HashMap<String, Boolean>()

    fun reset() {
        results.clear()
    }

    fun matches(cond: FilterCond, immutable: Boolean): Boolean {
        results[cond.name]?.let { return it }
        val result = if (cond.sub_conds.isNotEmpty()) {
            cond.sub_conds.all { matches(it, immutable) }
        } else {
            cond.op != Op.OP_NONE
        }
        if (!immutable && cond.name.isNotEmpty()) results[cond.name] = result
        return result
    }
}
