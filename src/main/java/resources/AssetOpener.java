package resources;

import android.content.res.Resources;

import java.io.InputStream;

/**
 * Opens the file behind a file-backed resource.
 */
public final class AssetOpener {
    private AssetOpener() {
    }

    public static InputStream openStream(Resources resources, int id) {
        return resources.openRawResource(id);
    }
}
