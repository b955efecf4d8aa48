/*
 * Receives image load callbacks keyed by URL: a result, an update carrying the load time, or a
 * GlideException failure.
 */
package app.image3;

import com.bumptech.glide.load.engine.GlideException;

import kotlin.jvm.functions.Function0;

public interface ImageLoadListener {

    void onResult(String url, Function0<String> e);
    void onUpdate(String url, String loadTime);
    void onFailure(String url, GlideException exception);
}
