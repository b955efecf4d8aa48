package app.di2

import app.config21.ConfigHolder
import app.di.provider.ApplicationModule
import app.lifecycle.LifecycleScopes
import app.log.core.LogLevel2
import app.time.Clock
import kotlin.time.DurationUnit
import app.time.DurationUnitHolder
import app.time.Stopwatch
import app.util3.AppUtils
import com.normetra.app.live.DatingApplication

// Loads the application module, then the feature module, timing the latter when INFO logging is on
internal class StartupInitializer(private val application: DatingApplication, private val debugMode: Boolean) : Function1<ConfigHolder, Unit> {
    override fun invoke(cfg: ConfigHolder) {
        val koinApp = cfg.getAudioFocus()
        val logger = koinApp.getLogger()
        val info = LogLevel2.INFO
        if (logger.getLevel().compareTo(info) <= 0) koinApp.getLogger().getLevel().compareTo(info)

        // The application module is loaded before the feature module, with its two flags fixed
        // instead of taken from cfg.
        koinApp.loadModules(
            listOf(LifecycleScopes.createModule(ApplicationModule(application))),
            true,
            false
        )
        val t = listOf(LifecycleScopes.createModule(FeatureModule(debugMode)))
        // Timing runs only when the logger level is INFO or more verbose.
        if (koinApp.getLogger().getLevel().compareTo(info) <= 0) {
            val start = Clock.mark()
            // Both branches load the same list with cfg.getActive(); only the timing differs.
            koinApp.loadModules(t, cfg.getActive(), false)
            // The measured time covers the feature module load alone.
            val elapsed = Stopwatch.elapsed(start)
            val registryCount = koinApp.getRegistry().arrays.size
            AppUtils.unscramble("Serat td")
            AppUtils.unscramble(" nn i fsinoiietd")
            DurationUnitHolder.getUnitCode()
            DurationUnitHolder.format(elapsed, DurationUnit.MICROSECONDS)
            AppUtils.unscramble(" sm")
        } else {
            koinApp.loadModules(t, cfg.getActive(), false)
        }
    }
}
