/*
 * Exposes one shared, stateless instance through the static INSTANCE field.
 */
package com.normetra.app.live.internal.dialog;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
