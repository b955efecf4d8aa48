package app.bootstrap

import android.content.Context
import android.os.ConditionVariable
import app.config15.Config
import appcontext.AppContext

/**
 * The statistics engine's start state: the engine ([Holder.instance]) with its [config], whether it
 * was [initialized], and [initLock], which stays closed until the application has set the config,
 * so that inserts wait for it. [ContextAccess] gives the engine the application context.
 */
class Bootstrap {
    @JvmField
    @Volatile
    var config: Config? = null

    object Holder {
        @JvmField
        val instance = Bootstrap()
    }

    object ContextAccess {
        @JvmStatic
        fun getContext(): Context = AppContext.getContext()
    }

    companion object {
        @JvmField
        val companion: ContextAccess = ContextAccess

        @JvmField
        @Volatile
        var initialized = false

        @JvmField
        val initLock = ConditionVariable()
    }
}
