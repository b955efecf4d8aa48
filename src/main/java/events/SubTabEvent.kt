package events

/** Posted when a launch intent names an inner tab; the screens that hold that tab select it. */
data class SubTabEvent(val tab: SubTab)
