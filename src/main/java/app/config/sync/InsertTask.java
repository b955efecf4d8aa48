/*
 * Runnable that carries a provider, a URI and content values. When it runs, it waits until
 * ConfigManager is ready and then passes the URI and values to ConfigProvider.processUri.
 */
package app.config.sync;

import android.content.ContentValues;
import android.net.Uri;

import com.normetra.lib.cloudconfig.core.ConfigManager;
import com.normetra.lib.cloudconfig.ipc.ConfigProvider;

public final class InsertTask implements Runnable {

    public InsertTask(ConfigProvider provider, Uri uri, ContentValues values) {
        this.provider = provider;   this.uri = uri; this.values = values;
    }

    public final ConfigProvider provider;
    public final Uri uri;
    public final ContentValues values;

    @Override
    public final void run() {
        // Blocks until ConfigInitializer.run opens readyCondition, so the URI is processed only
        // after the persisted config has been restored.
        ConfigManager.readyCondition.block();
        ConfigProvider.processUri(uri, values);
    }


}
