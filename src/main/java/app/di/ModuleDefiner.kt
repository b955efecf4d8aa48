package app.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL

/**
 * Declares the session scope in a module: the SessionHolder singleton, whose id supplier is
 * idProvider, the current ScopeWrapper (reused while the id stays the same, else the old one is
 * closed and a new one opened), and the scope's own definitions, which declaration makes.
 */
class ModuleDefiner(
    private val idProvider: () -> Any?,
    private val declaration: (ScopeDSL) -> Unit
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single { SessionHolder { idProvider()?.toString() ?: "" } }
        module.factory<ScopeWrapper> {
            val holder = get<SessionHolder>()
            synchronized(holder) {
                val id = holder.callback.invoke()
                val current = holder.session
                if (current != null && current.id == id) {
                    current
                } else {
                    current?.close()
                    ScopeWrapper(id, getKoin()).also { holder.session = it }
                }
            }
        }
        module.scope(named<ScopeWrapper>()) { declaration(this) }
    }
}
