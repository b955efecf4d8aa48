/*
 * Lazily resolves the notifier from the NotifyProvider entry point of the AppHolder application
 * and caches it.
 */
package app.notify

import app.inject.EntryPoints

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia

object NotifyHolder {
    val notify by lazy {
        (EntryPoints.get(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.application, NotifyProvider::class.java)
            as NotifyProvider).notifier
    }
}
