/*
 * Holds the wiring for the module system: app info, presenter, loader, availability modules and an
 * initialized flag. The builder assembles it from its own values and the ServiceProviders holders.
 */
package app.module;

import app.feature.AppInfo;
import app.feature.Availability;
import app.feature.Loader;
import app.feature.Presenter;
import app.providers.ServiceProviders;

import java.util.ArrayList;
import java.util.Collection;

public final class ModuleConfig {
    public AppInfo settings;
    public Presenter presenter;
    public Loader loader;
    public ArrayList<Availability> modules;
    public boolean initialized;

    public static final class ModuleConfigBuilder {
        public Presenter presenter;
        public Boolean initialized;
        public final ArrayList<Availability> modules = new ArrayList<>();

        public ModuleConfigBuilder(ModuleManager manager) {}

        /**
         * An unset presenter falls back to the provider holder's presenter, and an unset
         * initialized flag falls back to false.
         */
        public final ModuleConfig build() {
            ModuleConfig c = new ModuleConfig();
            // The fresh list gets the builder's modules first and ServiceProviders.listeners after
            // them, so first-match scans such as AvailabilityChecker's prefer the builder's own
            // modules.
            c.modules = new ArrayList<>();
            (c.presenter) = presenter != null ? presenter : ServiceProviders.presenterHolder.getValue();
            (c.loader) = ServiceProviders.downloaderHolder.getValue();
            (c.modules).addAll(modules);
            (c.modules).addAll((Collection) ServiceProviders.listeners);
            (c.settings) = ServiceProviders.appInfoHolder.getValue();
            (c.initialized) = initialized != null ? initialized : false;
            return c;
        }
    }
}
