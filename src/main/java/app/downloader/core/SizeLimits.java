/*
 * Holds three size limits; nothing here sets or checks them.
 */
package app.downloader.core;

public final class SizeLimits {
    public long largeLimit;
    public long mediumLimit;
    public long smallLimit;
}
