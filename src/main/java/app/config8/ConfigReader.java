/*
 * Reads one string setting on demand. getValue returns null while the static config is unset. Once
 * config is set, it asks ModuleInfo.instance for a string, using the name and alias of
 * ModuleInfo.ReflectMeta.secondaryTag.
 */
package app.config8;

import kotlin.reflect.KProperty;

public final class ConfigReader {
    public static ModuleInfo config;

    public static final ConfigReader INSTANCE;

    static {
        INSTANCE = new ConfigReader();
    }

    public final String getValue() {
        String value = null;
        ModuleInfo config = ConfigReader.config;
        // The static field is copied to a local so the null check sees a single read; the lookup
        // itself goes through ModuleInfo.instance.
        if (config != null) {
            final KProperty<Object> property = ModuleInfo.ReflectMeta.reflectMeta[1];
            final ModuleInfo.ReflectTag secondaryTag = ModuleInfo.ReflectMeta.secondaryTag;

            final String name = secondaryTag.name;
            final String alias = secondaryTag.alias;

            return ModuleInfo.instance.getString(name, alias);
        }

        return value;
    }
}
