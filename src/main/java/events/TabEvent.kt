package events

/** Posted when a home tab is selected; tabId is the tab's title string id. */
data class TabEvent(val tabId: Int)
