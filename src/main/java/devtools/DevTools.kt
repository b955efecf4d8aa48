package devtools

import android.app.Application

/** The application that the developer tools work on, set at the start when they are switched on. */
object DevTools {
    var app: Application? = null
}
