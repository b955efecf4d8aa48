/*
 * Fixed corner size in dp, converted through the density no matter how large the shape is.
 * Equality uses DpUtils.isEqual and hashing uses the raw float.
 */
package ui.shape;

import ui.unit.DensityScope;
import ui.unit.DpUtils;

public final class DpCornerSize implements CornerSize {

    public final float dp;

    public DpCornerSize(float dp) {
        this.dp = dp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DpCornerSize)) return false;
        DpCornerSize that = (DpCornerSize) other;
        if (!DpUtils.isEqual(this.dp, that.dp)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(dp);
    }

    public String toString() {
        // For example, 4f prints as "CornerSize(size = 4.0.dp)".
        return "CornerSize(size = " + dp + ".dp)";
    }

    @Override
    public float toPixels(long size, DensityScope density) {
        return density.dpToPx(dp);
    }

}
