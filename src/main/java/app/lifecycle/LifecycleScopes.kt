package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import org.koin.core.module.Module
import org.koin.dsl.module

/** The coroutine scope of a lifecycle owner, cancelled when it is destroyed, and module building. */
object LifecycleScopes {
    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun of(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** The scope a subscription made for owner collects in. */
    @JvmStatic
    fun toLifecycleKey(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /**
     * Whether an incoming call sent from a video room counts as primary (IncomingCallHandler.sendMessage); off unless
     * set.
     */
    @JvmStatic
    var isEnabled: Boolean = false

    /** A Koin module whose definitions declaration makes. */
    @JvmStatic
    fun createModule(declaration: (Module) -> Unit): Module = module(moduleDeclaration = declaration)
}

/** The coroutine scope of this lifecycle, cancelled when it is destroyed. */
fun Lifecycle.asCoroutineScope(): LifecycleCoroutineScope = coroutineScope
