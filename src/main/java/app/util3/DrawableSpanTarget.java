/*
 * Glide target for loading a drawable into text. Once the drawable loads, it is stored in a shared
 * map under key and sized to width by height. It is then set as a DrawableSpan over spanStart to
 * spanEnd of the builder, and the builder is handed to callback. When Glide clears the load, the
 * key is removed from the map.
 */
package app.util3;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import app.text.span.DrawableSpan;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.LinkedHashMap;
import java.util.Map;

/** Loads a drawable into an image span of the builder and caches it by key. */
public final class DrawableSpanTarget extends CustomTarget<Object> {

    /**
     * The caller's map itself, not a copy; each load replaces any earlier drawable under the same
     * key.
     */
    public final Map<String, Drawable> cache;
    public final String key;
    public final int width;
    public final int height;
    public final SpannableStringBuilder builder;
    public final int spanStart;
    public final int spanEnd;
    public final kotlin.jvm.functions.Function1<SpannableStringBuilder, kotlin.Unit> callback;

    public DrawableSpanTarget(LinkedHashMap cache,
                              String key,
                              int width,
                              int height,
                              SpannableStringBuilder builder,
                              int spanStart,
                              int spanEnd,
                              kotlin.jvm.functions.Function1 callback) {
        this.cache = cache;
        this.key = key;
        this.width = width;
        this.height = height;
        this.builder = builder;
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
        this.callback = callback;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        cache.remove(key);
    }

    @Override
    public final void onResourceReady(Object object, Transition<? super Object> transition) {
        // The resource must be a Drawable; any other type throws ClassCastException here.
        Drawable drawable = (Drawable) object;
        cache.put(key, drawable);
        // These bounds set the span's size in pixels, whatever the drawable's intrinsic size.
        drawable.setBounds(0, 0, width, height);
        DrawableSpan span = new DrawableSpan(drawable);
        // Text inserted at either edge is not covered. The range must lie within the builder, or
        // setSpan throws.
        builder.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Runs after the span is in place, so the callback sees the updated text; it runs again on
        // each later successful load.
        callback.invoke(builder);
    }
}
