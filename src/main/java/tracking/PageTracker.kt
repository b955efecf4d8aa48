package tracking

/** The class name of the screen the user is on, kept for the reports that name the page. */
object PageTracker {
    var currentPage: String? = null
}
