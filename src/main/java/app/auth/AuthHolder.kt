/*
 * Lazily resolves and caches the service from the ServiceProvider entry point of the AppHolder
 * application.
 */
package app.auth

import app.inject.EntryPoints

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia

object AuthHolder {
    val auth by lazy {
        (EntryPoints.get(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.application, ServiceProvider::class.java)
            as ServiceProvider).service
    }
}
