package ui.unit;

/**
 * Comparisons of sizes in dp.
 */
public final class DpUtils {
    private DpUtils() {
    }

    /**
     * Two dp values are equal when their floats compare equal, so NaN equals NaN.
     */
    public static boolean isEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
