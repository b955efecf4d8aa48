/*
 * Immutable holder of a single visibility flag fixed at construction.
 */
package app.call.state;

public final class BannerSection {
    public final boolean visible;

    public BannerSection(boolean visible) {
        this.visible = visible;
    }
}
