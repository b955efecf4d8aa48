package app.live.prefs

/**
 * A value that emitItem's flows follow: [transform] gives what a flow sends for a raw value, and
 * each open flow keeps its registration in [listeners] until it closes.
 */
interface AfterCallActionFollowData2<T> {
    val listeners: MutableList<ContactResult>

    fun transform(value: Any): T
}
