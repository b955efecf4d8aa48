/*
 * Converts sizes between two paired tables in both directions: spToDp searches fromSpValues and
 * reads toDpValues, and dpToSp does the reverse, both through Interpolation.interpolate. The
 * constructor requires equal, nonzero lengths and keeps the caller's arrays, so later writes to
 * them change the mapping. interpolate relies on binary search, so each table must be sorted
 * ascending. equals and hashCode compare array contents.
 */
package app.fontscale;

import java.util.Arrays;

public final class FontScaleConverter implements FontScaleMapping {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fArr, float[] fArr2) {
        if (fArr.length == fArr2.length) {
            if (fArr.length != 0) {
                this.fromSpValues = fArr;
                this.toDpValues = fArr2;
                return;
            }
            throw new IllegalArgumentException("Array lengths must match and be nonzero".toString());
        }
        throw new IllegalArgumentException("Array lengths must match and be nonzero".toString());
    }

    @Override // app.fontscale.FontScaleMapping
    public final float spToDp(float f) {
        float[] fArr = this.fromSpValues;
        return Interpolation.interpolate(f, fArr, this.toDpValues);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof FontScaleConverter)) {
            FontScaleConverter fontScaleConverter = (FontScaleConverter) obj;
            if (Arrays.equals(this.fromSpValues, fontScaleConverter.fromSpValues) && Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same array contents equals compares, so equal converters hash alike.
        return Arrays.hashCode(this.toDpValues) + (Arrays.hashCode(this.fromSpValues) * 31);
    }

    @Override
    public final String toString() {
        String arrays = Arrays.toString(this.fromSpValues);
        String arrays2 = Arrays.toString(this.toDpValues);
        return "FontScaleConverter{fromSpValues=" + arrays + ", toDpValues=" + arrays2 + "}";
    }

    @Override // app.fontscale.FontScaleMapping
    public final float dpToSp(float f) {
        float[] fArr = this.toDpValues;
        return Interpolation.interpolate(f, fArr, this.fromSpValues);
    }

    public static final class Interpolation {
        // Maps f from the sorted source table onto the target table; linear between entries,
        // proportional to the last entry beyond the table's end.
        public static final float interpolate(float f, float[] fArr, float[] fArr2) {
            float f2;
            float f3;
            float f4;
            float f5;
            float abs = Math.abs(f);
            float signum = Math.signum(f);
            // Only the magnitude is searched; the sign is put back on the result afterward.
            int binarySearch = Arrays.binarySearch(fArr, abs);
            if (binarySearch >= 0) {
                f4 = signum * fArr2[binarySearch];
            } else {
                // On a miss, binarySearch returns -(insertion point) - 1, so i is the index of the
                // first entry greater than abs.
                int i = -(binarySearch + 1);
                // Past the last entry, the result scales f by the last pair's ratio: tables ending
                // at 100 to 200 map 150 to 300, keeping f's sign. A last source value of 0 gives
                // 0.
                if (i - 1 >= fArr.length - 1) {
                    int length = fArr.length - 1;
                    float f6 = fArr[length];
                    float f7 = fArr2[length];
                    f4 = 0.0f;
                    if (f6 != 0.0f) {
                        return (f7 / f6) * f;
                    }
                } else {
                    // Below the first entry, the interpolation runs from (0, 0) to the first pair:
                    // a first pair of 10 to 20 maps 5 to 10.
                    if (i == 0) {
                        f5 = fArr[0];
                        f3 = fArr2[0];
                        f2 = 0.0f;
                        f4 = 0.0f;
                    } else {
                        // Between neighbours i-1 and i: pairs 10 to 20 and 20 to 30 map 15 to 25.
                        float f8 = fArr[i - 1];
                        float f9 = fArr[i];
                        float f10 = fArr2[i - 1];
                        f2 = fArr2[i];
                        f3 = f10;
                        f4 = f9;
                        f5 = f8;
                    }
                    // The fraction is clamped to [0, 1], and equal neighbouring source values give
                    // 0 rather than a division by zero.
                    float max = Math.max(0.0f, Math.min(1.0f, f5 == f4 ? 0.0f : (abs - f5) / (f4 - f5)));
                    float f11 = (max * (f2 - f3)) + f3;
                    f4 = signum * f11;
                }
            }
            return f4;
        }
    }
}
