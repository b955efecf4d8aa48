package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * One signed-in session: the Koin scope that holds the session-scoped beans (AppModuleInstaller's
 * definitions), opened under the session's id with this wrapper as its source, and a coroutine
 * scope that lives as long as it. SessionHolder keeps the current one; logout closes it.
 */
class ScopeWrapper(val id: String, koin: Koin) {

    val koinScope: Scope = koin.createScope(id, named<ScopeWrapper>(), this)

    /** Cancelled by close; a failing child does not cancel the others. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** A bean of this session's scope. */
    inline fun <reified T : Any> get(): T = koinScope.get()

    fun close() {
        scope.cancel()
        koinScope.close()
    }

    companion object {
        /** The qualifier of the session's CoroutineScope binding inside the session scope. */
        @JvmStatic
        fun getScopeQualifier(): Qualifier = named<CoroutineScope>()
    }
}
