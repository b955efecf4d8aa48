/*
 * Immutable holder of a single visibility flag fixed at construction.
 */
package app.call.state;

public final class BannerHolder {
    public final boolean visible;

    public BannerHolder(boolean visible) {
        this.visible = visible;
    }
}
