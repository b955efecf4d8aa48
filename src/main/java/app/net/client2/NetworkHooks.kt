/*
 * Looks up a NetworkComponents implementation once through the RalraTia registry and keeps it, or
 * null if the lookup failed, in a ValueHolder. The three public functions read that holder and
 * apply the service's DNS, event listener or interceptor to OkHttp, using the caller's fallback or
 * adding nothing when it is absent. The first call to any of them runs the lookup.
 */
@file:JvmName("NetworkHooks")

package app.net.client2

import android.util.Log
import com.normetra.lib.ralratia.RalraTia
import app.util3.AppUtils
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.OkHttpClient
import wrapper.ValueHolder

/**
 * The lazy caches the holder even when it holds null, so a failed lookup is logged once and never
 * retried.
 */
internal val serviceLazy: Lazy<ValueHolder<NetworkComponents?>> = lazy {
    val obj = runCatching {
        val name = AppUtils.unscramble("__taaifp_tn_eojdlpu")
        // Errors from the registry or from newInstance are printed and become null, which then
        // raises the IllegalStateException below that runCatching catches.
        val service = try {
            val ralraTia = RalraTia.getInstance()
            // Prefer a cached instance; otherwise instantiate the registered implementation and cache it
            var instance = ralraTia.softRouterInstanceMap?.get(NetworkComponents::class.java, name) as? NetworkComponents
            if (instance == null) {
                // This runs only on a cache miss. newInstance needs a no-arg constructor, and a
                // class that is not a NetworkComponents gives null and is not cached.
                val implClass = ralraTia.routersMap.get(NetworkComponents::class.java, name) as Class<*>?
                instance = implClass?.newInstance() as? NetworkComponents
                if (instance != null) {
                    ralraTia.softRouterInstanceMap?.put(NetworkComponents::class.java, name, instance)
                }
            }
            instance
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        if (service == null) {
            throw IllegalStateException(
                AppUtils.unscramble("Niep dm el") + NetworkComponents::class.java.simpleName +
                        AppUtils.unscramble(" riaetfenc")
            )
        }
        Log.d(AppUtils.unscramble("ScleriteiUv"), AppUtils.unscramble("issee svieiustrcn=c c:") + service.javaClass.simpleName)
        service
    }.onFailure {
        Log.e(AppUtils.unscramble("ScleriteiUv"), AppUtils.unscramble("ie:  rtirrno") + it.message)
    }.getOrNull()
    ValueHolder(obj)
}

/**
 * The fallback is used both when no service was found and when the service's dns is null.
 */
fun resolveDns(fallback: Dns): Dns =
    (serviceLazy.value.payload as NetworkComponents?)?.dns ?: fallback

fun resolveEventListener(fallback: EventListener): EventListener =
    (serviceLazy.value.payload as NetworkComponents?)?.eventListener ?: fallback

/**
 * Each call adds the interceptor again, so calling this twice on one builder registers it twice.
 */
fun OkHttpClient.Builder.installInterceptor() {
    (serviceLazy.value.payload as NetworkComponents?)?.interceptor?.let {
        addInterceptor(it)
    }
}
