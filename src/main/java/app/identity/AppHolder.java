/*
 * Process-wide singleton that holds a mutable PayEvent provider reference, null until assigned.
 */
package app.identity;

import app.info.PayEvent;

public final class AppHolder {
    public static final AppHolder instance = new AppHolder();
    public PayEvent provider;
}
