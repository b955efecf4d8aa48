/*
 * Holds a bare Lazy over the MediaProvider entry point's anchorInfo; callers read value to resolve
 * it.
 */
package app.media2

import app.inject.EntryPoints

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia

object MediaHolder {
    @JvmField
    val lazyMedia = lazy {
        (EntryPoints.get(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.application, MediaProvider::class.java)
            as MediaProvider).anchorInfo
    }
}
