/*
 * Applies bitmap and drawable transforms to an image request builder. applyTransforms puts a
 * DefaultBitmapTransform in front of the spec's bitmap entries and maps them all to Transform
 * objects. It passes them, with the drawable transforms, to buildTransforms. That method sets the
 * scale strategy option, applies the bitmap transform and registers one combined transform for
 * Drawable and BitmapDrawable results. combineTransformations reduces each list to null, its
 * single element, or a MultiTransform.
 */
package app.image3;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import bitmapcore.DefaultBitmapTransform;
import bitmapcore.DrawableTransform;
import bitmapcore.ScaleStrategy;

import collect.ListJoiner;
import collect.NoItems;

import app.events.CommonUtils;

import imagerequest.TransformEntry;
import imagerequest.TransformSpec;

import loadcore.MultiTransform;
import loadcore.OptionKey;
import loadcore.Transform;

import mappers.TransformMappers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GlideTransformsKt {
    /**
     * Applies a default bitmap transform followed by the spec's transforms to the request.
     */
    public static final com.bumptech.glide.g5<Drawable> applyTransforms(
            com.bumptech.glide.g5<Drawable> build,
            TransformSpec spec
    ) {
        ScaleStrategy.Preset strategy = ScaleStrategy.defaultPreset;
        DefaultBitmapTransform bitmapTransform = new DefaultBitmapTransform();
        List<TransformEntry> sp = spec.bitmapTransforms;
        // A null list is treated as empty, so the mapped list holds at least the default bitmap
        // transform.
        Collection collection = (Collection) (sp == null ? NoItems.INSTANCE : sp);
        // The capacity is the entry count plus one for the default transform, which is added
        // first.
        ArrayList tf = new ArrayList<>(collection.size() + 1);
        tf.add(bitmapTransform);
        tf.addAll(collection);
        return buildTransforms(
                build, strategy,
                ListJoiner.mapAll(tf, TransformMappers.toTransform),
                spec.drawableTransforms
        );
    }

    public static final com.bumptech.glide.g5 buildTransforms(
            com.bumptech.glide.g5 build,
            ScaleStrategy strategy,
            ArrayList bitmapTransforms,
            List drawableTransforms
    ) {
        // If v3 is set, the same steps run on build.clone() instead of on build; the recursion
        // ends only once a clone has v3 false.
        if (build.v3)
            return buildTransforms(build.clone(), strategy, bitmapTransforms, drawableTransforms);

        Transform bitmapTransform = combineTransformations(bitmapTransforms);
        Transform drawableTransform = drawableTransforms != null ? combineTransformations(drawableTransforms) : null;


        // With nothing to apply, the builder is returned as is, without setting the strategy
        // option.
        if (bitmapTransform == null && drawableTransform == null)
            return build;

        OptionKey option = ScaleStrategy.OPTION;
        CommonUtils.requireNonNullDefault(strategy);

        com.bumptech.glide.g5 request = (com.bumptech.glide.g5) build.sc(option, strategy);

        ArrayList wrapped = new ArrayList<>();

        if (bitmapTransform != null) {
            request = (com.bumptech.glide.g5) request.sP(bitmapTransform, false);
            // The bitmap transform is also wrapped as a DrawableTransform and placed first in the
            // list, ahead of any drawable transforms.
            wrapped.add(new DrawableTransform(bitmapTransform, false));
        }

        if (drawableTransform != null)
            wrapped.add(drawableTransform);

        Transform combined = combineTransformations(wrapped);

        if (combined != null) {
            // The same combined transform is registered for both the Drawable and BitmapDrawable
            // result classes.
            com.bumptech.glide.g5 withDrawable = (com.bumptech.glide.g5) request.AG(Drawable.class, combined, false);
            request = (com.bumptech.glide.g5) withDrawable.AG(BitmapDrawable.class, combined, false);
        }

        return request;
    }

    /**
     * Returns null for an empty list, the only element for a one-item list, and a MultiTransform
     * over the whole list otherwise; buildTransforms treats null as nothing to apply.
     */
    public static final <T> Transform<T> combineTransformations(List<? extends Transform<T>> list) {
        return list.size() > 1
                ? new MultiTransform<>((Collection) list)
                : (list.size() == 1
                ? ListJoiner.first(list)
                : null);
    }
}
