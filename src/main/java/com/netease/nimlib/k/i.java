/*
 * Keeps one instance per interface type, creating it through g.a on first request. A non-interface
 * type throws IllegalArgumentException.
 */
package com.netease.nimlib.k;

import app.util3.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 按接口类型缓存由 g 创建的实例
 */

public final class i {
    private final Map<Class<?>, Object> a = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException(AppUtils.unscramble("oateeypr ctn ce:nc ialf")+service);
        }
        Object instance;
        // Lookup and insert happen under one lock, so concurrent first requests receive the same
        // instance.
        synchronized (a) {
            instance = a.get(service);
            if (instance == null) {
                instance = g.a(service);
                a.put(service, instance);
            }
        }
        return (T) instance;
    }
}
