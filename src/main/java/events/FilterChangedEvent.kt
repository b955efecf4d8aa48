package events

/**
 * Posted when the photo wall filter changes: the tab it was made on (its title string id), the
 * filter's code, the value picked and the filter the server is sent ("" unless a sub tag was picked).
 */
data class FilterChangedEvent(val tab: Int, val filterCode: Int, val value: String?, val serverFilter: String)
