package app.dispatch4

import android.view.Window

/** A window's attach hook, as app.imageload.AppUtils implements it. */
interface CommonReportValue {
    fun onWindowAttached(window: Window)
}
