/*
 * Factory helpers for four-corner shapes built from dp or percent corner sizes; HALF_ROUNDED gives
 * every corner 50 percent.
 */
package ui.shape;

public final class CornerSizes {

    public static final AfterCallActionFollowData2 HALF_ROUNDED;

    public static AfterCallActionFollowData2 ofTopAndBottom(float topDp, float bottomDp) {
        // The top and bottom dp values fill the first two corner slots, and the last two get zero
        // dp.
        return new AfterCallActionFollowData2(new DpCornerSize(topDp), new DpCornerSize(bottomDp),
                new DpCornerSize(0), new DpCornerSize(0));
    }

    public static final AfterCallActionFollowData2 ofUniform(float dp) {
        // A single instance fills all four corners, which works because DpCornerSize holds only a
        // final value.
        DpCornerSize size = new DpCornerSize(dp);
        return new AfterCallActionFollowData2(size, size, size, size);
    }

    static {
        PercentCornerSize half = new PercentCornerSize(50);
        HALF_ROUNDED = new AfterCallActionFollowData2(half, half, half, half);
    }

}
