/*
 * Mutable holder for one WinHintInfo reference, which is null until a caller assigns it.
 */
package app.live.model4;

public final class ConfigHolder {
    public WinHintInfo config;
}
