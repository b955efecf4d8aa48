package com.normetra.lib.images;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * The LayoutInflater for a context. WrapperViewFactory installs its factory on each activity's
 * inflater, so the layouts inflated through it get the wrapper views. The callers name it in several
 * ways; each returns the same inflater.
 */
public final class InflaterProvider {
    private InflaterProvider() {
    }

    public static LayoutInflater from(Context context) {
        return LayoutInflater.from(context);
    }

    public static LayoutInflater get(Context context) {
        return from(context);
    }

    public static LayoutInflater getInflater(Context context) {
        return from(context);
    }

    public static LayoutInflater inflater(Context context) {
        return from(context);
    }

    public static LayoutInflater inflaterFor(Context context) {
        return from(context);
    }

    public static LayoutInflater provide(Context context) {
        return from(context);
    }
}
