package app.util.misc;

import r1C.qI;

import rYo.asE;

/**
 * Exposes qI.y as a static field, read once when this class is initialised.
 */
public final class ProviderHolder {
    public static final asE scheduler;

    static {
        scheduler = qI.y;
    }
}
