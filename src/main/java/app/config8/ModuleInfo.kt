package app.config8

import android.content.Context
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia
import kotlin.reflect.KProperty

/**
 * The network module's stored settings: each value is kept in this module's shared preferences
 * file under its tag's name, with the tag's alias as the value while none is stored. [ReflectMeta]
 * lists the settings in order (the route key, then the route host) and their tags; ConfigReader
 * reads the route host once a start has published [instance].
 */
class ModuleInfo private constructor() {
    /** The route key setting. */
    val routeKey: String
        get() = getString(ReflectMeta.primaryTag.name, ReflectMeta.primaryTag.alias)

    /** The route host setting. */
    val routeHost: String
        get() = getString(ReflectMeta.secondaryTag.name, ReflectMeta.secondaryTag.alias)

    /** The stored value of [name], or [alias] while none is stored. */
    fun getString(name: String, alias: String): String {
        val application = (RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication()
        return application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(name, alias) ?: alias
    }

    /** A setting's key ([name]) and the value it has while none is stored ([alias]). */
    class ReflectTag(@JvmField val name: String, @JvmField val alias: String)

    object ReflectMeta {
        @JvmField
        val primaryTag = ReflectTag("route_key", "")

        @JvmField
        val secondaryTag = ReflectTag("route_host", "")

        @JvmField
        val reflectMeta: Array<KProperty<Any>> = arrayOf(ModuleInfo::routeKey, ModuleInfo::routeHost)
    }

    companion object {
        private const val PREFS = "module_info"

        @JvmField
        val instance = ModuleInfo()
    }
}
