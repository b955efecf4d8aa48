package app.di2

import app.lifecycle.LifecycleScopes
import com.normetra.app.live.DatingApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

// Loads the application module, then the feature module, timing the latter when INFO logging is on
internal class StartupInitializer(private val application: DatingApplication, private val debugMode: Boolean) : Function1<KoinApplication, Unit> {
    override fun invoke(cfg: KoinApplication) {
        // The application module is loaded before the feature module: androidContext declares the
        // application (as Application and Context) with override allowed and no eager instances.
        cfg.androidContext(application)
        val t = listOf(LifecycleScopes.createModule(FeatureModule(debugMode)))
        // modules() times the load and logs the definition count only when the logger level is
        // INFO or more verbose; both ways it loads the same list with the application's override
        // setting.
        cfg.modules(t)
    }
}
