package app.config14;

import app.netcore.Checkable;
import app.util3.AppUtils;

import java.util.Map;

public final class ClientConfig extends SettingsBase implements Checkable {
    public final String tag = AppUtils.unscramble("");

    /**
     * Every ClientConfig holds the same empty map, and getValues hands it back directly.
     */
    public final Map<String, String> headers = kotlin.collections.MapsKt.emptyMap();

    @Override
    public final String getKey() {
        return this.tag;
    }

    @Override
    public final Map<String, String> getValues() {
        return this.headers;
    }
}
