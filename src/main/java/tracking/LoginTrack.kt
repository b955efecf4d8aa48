package tracking

import app.analytics.Analytics

/**
 * Login screen tracking for LoginActivity: each tap on a login method sends one event with the
 * method and whether the login method list had been fetched. The event and key names are in snake
 * case.
 */
object LoginTrack {
    @JvmStatic
    fun onMethodClick(method: String, methodListFetched: String) {
        val event = Analytics.event("login_method_click")
        event.put("method", method)
        event.put("method_list_fetched", methodListFetched)
        event.build()
    }
}
