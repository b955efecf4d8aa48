package events

/** Posted on the bus when the server asks to reload the live tab: its show_live_tab value. */
class LiveTabRefreshEvent(@JvmField val showLiveTab: Int)
