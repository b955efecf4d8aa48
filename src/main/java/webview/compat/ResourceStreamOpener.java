/*
 * Opens an app resource as a stream from a path of the form type/name.ext, such as
 * drawable/icon.svgz, and looks the resource up by type and name in the app's own package. A
 * leading slash is dropped and the extension is removed before lookup. Files ending in .svgz are
 * wrapped in a GZIPInputStream so callers read decompressed data.
 */
package webview.compat;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import resources.AssetOpener;

public final class ResourceStreamOpener {
    public final Context context;

    public ResourceStreamOpener(Context context) {
        this.context = context;
    }

    public InputStream openResource(String assetPath)
            throws Resources.NotFoundException, IOException {
        if (assetPath.length() > 1 && assetPath.charAt(0) == '/') {
            assetPath = assetPath.substring(1);
        }
        String[] items = assetPath.split("/", -1);
        // Exactly one slash must remain: "drawable/a.png" splits into two parts, while "a.png" or
        // "raw/x/a.png" throws.
        if (items.length != 2) {
            throw new IllegalArgumentException("Incorrect resource path: " + assetPath);
        }

        String resource = items[0];
        String fileName = items[1];
        int index = fileName.lastIndexOf('.');
        String resourceName = index != -1 ? fileName.substring(0, index) : fileName;
        int identifier =
                context.getResources().getIdentifier(resourceName, resource, context.getPackageName());

        TypedValue value = new TypedValue();
        context.getResources().getValue(identifier, value, true);

        // Only resources whose resolved value is a string are accepted; any other type raises
        // IOException before a stream is opened.
        if (value.type != TypedValue.TYPE_STRING) {
            throw new IOException(
                    String.format(
                            "Expected %s resource to be of TYPE_STRING but was %d", assetPath, value.type));
        }

        InputStream inputStream = AssetOpener.openStream(context.getResources(), identifier);
        return assetPath.endsWith(".svgz") ? new GZIPInputStream(inputStream) : inputStream;
    }
}
