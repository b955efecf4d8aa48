package app.system.util;

/**
 * Arithmetic on a size packed into a long: the width's float bits in the high 32 bits and the
 * height's in the low 32 bits.
 */
public final class SizeMath {
    private SizeMath() {
    }

    /**
     * The smaller of the width and the height, taken as absolute values.
     */
    public static float minDimension(long size) {
        float width = Float.intBitsToFloat((int) (size >>> 32));
        float height = Float.intBitsToFloat((int) size);
        return Math.min(Math.abs(width), Math.abs(height));
    }
}
