/*
 * Holds a process-wide Context that callers may set; getContext falls back to the Application
 * registered in Koin's global container when none is set.
 */
package appcontext

import android.app.Application
import android.content.Context
import org.koin.core.context.GlobalContext

object AppContext {
    @JvmField
    var context : Context? = null

    @JvmStatic
    fun getContext() : Context {
        return context ?: GlobalContext.get().get<Application>()
    }
}
