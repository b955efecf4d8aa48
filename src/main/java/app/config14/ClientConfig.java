package app.config14;

import app.netcore.Checkable;
import app.util3.AppUtils;

import java.util.Map;

public final class ClientConfig extends SettingsBase implements Checkable {
    public final String tag = AppUtils.unscramble("");

    /**
     * Every ClientConfig holds the same rFU.vv_2.INSTANCE, and getHeaders hands it back directly.
     */
    public final rFU.vv_2 headers = rFU.vv_2.INSTANCE;

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return this.headers;
    }
}
