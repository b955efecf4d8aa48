package com.netease.nimlib.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection steps of the IM code: a is the one-method transform that callers implement; c tells
 * an empty collection or maps one, d keeps the items the transform accepts, a joins them as text.
 */
public final class f {
    private f() {
    }

    public interface a<T, R> {
        R transform(T t);
    }

    /** True for a null or empty collection. */
    public static boolean c(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    /** Each item transformed, in order; empty for a null collection. */
    public static <T, R> List<R> c(Collection<T> items, a<T, R> mapper) {
        List<R> out = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                out.add(mapper.transform(item));
            }
        }
        return out;
    }

    /** The items the transform answers true for, in order; empty for a null collection. */
    public static <T> List<T> d(Collection<T> items, a<T, Boolean> filter) {
        List<T> out = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (Boolean.TRUE.equals(filter.transform(item))) {
                    out.add(item);
                }
            }
        }
        return out;
    }

    /** The transformed items as text, separated by separator; empty for a null collection. */
    public static <T> String a(Collection<T> items, String separator, a<T, ?> mapper) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (T item : items) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(mapper.transform(item));
            }
        }
        return sb.toString();
    }
}
