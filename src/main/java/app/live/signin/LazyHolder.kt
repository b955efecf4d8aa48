/*
 * Lifecycle-attached view holder whose attach, detach and bind hooks all do nothing. It holds two
 * lazily evaluated values, each read from KvStore under a key that AppUtils.unscramble produces.
 * The lookup runs only on the first access of the matching Lazy. sInitialized lives in the
 * companion, so it is shared by every instance.
 */
package app.live.signin

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.base.LifecycleAttachedView
import app.storage.KvStore
import app.util3.AppUtils

class LazyHolder(
    view: View,
    owner: LifecycleOwner,
) : LifecycleAttachedView(view, owner, true) {

    private val firstLazy: Lazy<Any?> = lazy(LazyProviderFirst)

    private val secondLazy: Lazy<Any?> = lazy(LazyProviderSecond)

    companion object {
        var sInitialized: Boolean = false
    }

    override fun onAttached() = Unit

    override fun onDetached() = Unit

    override fun bindView(view: View) = Unit

    /**
     * Singleton provider handed to lazy(). Its invoke runs once, on the first read, and lazy
     * caches the result even when it is null.
     */
    private object LazyProviderFirst : Function0<Any?> {
        override fun invoke(): Any? {
            val key = AppUtils.unscramble(
                "rrontemhpfitcpgre_re_gais_ei_gogc"
            )
            return KvStore.get(key)
        }
    }

    private object LazyProviderSecond : Function0<Any?> {
        override fun invoke(): Any? {
            val key = AppUtils.unscramble(
                "rront_tg_gle_facpoicletpm_iiaoh"
            )
            return KvStore.get(key)
        }
    }
}
