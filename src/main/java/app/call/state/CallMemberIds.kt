package app.call.state

/** Posted on the bus when members are picked for a call (SelectionResultObserver): the picked members' ids. */
class CallMemberIds(
    @JvmField val ids: List<*>,
)
