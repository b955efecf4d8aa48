/*
 * Corner size given as a percentage of the shape's smaller dimension, so it scales with the shape.
 * The percentage is range-checked when the object is built.
 */
package ui.shape;

import app.preconditions.Preconditions;
import app.system.util.SizeMath;
import ui.unit.DensityScope;

public final class PercentCornerSize implements CornerSize {

    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // The range is inclusive, so 0 and 100 pass; a NaN percent also passes because both
        // comparisons are false.
        if (percent < 0.0f || percent > 100.0f) {
            Preconditions.reportInvalidArgument("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PercentCornerSize)) return false;
        PercentCornerSize that = (PercentCornerSize) other;
        // Float.compare treats 0.0 and -0.0 as different and NaN as equal to itself, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(percent, that.percent) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(percent);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + percent + "%)";
    }

    @Override
    public float toPixels(long size, DensityScope density) {
        float per2 = percent;
        // For example, if minDimension returns 100, then 50 percent gives 100 * 0.5 = 50 pixels.
        return SizeMath.minDimension(size) * (per2 / 100.0f);
    }

}
