package app.util3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.Iterator;
import java.util.List;

/** Gradient-backed bitmaps. */
public final class GradientBitmaps {

    /**
     * Shared instance; every method is static, so this instance holds no state.
     */
    public static final GradientBitmaps INSTANCE = new GradientBitmaps();

    /**
     * Horizontal gradient across a 100x1 bitmap. Returns null if drawing the
     * gradient fails; a color string that can't be parsed throws.
     */
    public static Bitmap createGradientBitmap(List colorStrings, float[] stops) {
        // 1) Map each color string to an ARGB int by parsing its hex/name.
        java.util.ArrayList<Integer> intColors = new java.util.ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(colorStrings, 10));
        // Colors keep the list order, so the first string is the color at the first stop.
        Iterator stops2 = colorStrings.iterator();
        while (stops2.hasNext()) {
            String s = (String) stops2.next();
            intColors.add(Color.parseColor(s));
        }
        int[] colorsArray = kotlin.collections.CollectionsKt.toIntArray(intColors);  // Integer list → int[]

        // 2) Build a 100x1 ARGB bitmap and paint a horizontal LinearGradient
        //    using the per-stop positions in `stops`.
        Object built;
        try {
            // The 100 pixels map the stops, which run from 0 to 1, onto x; a stop of 0.25 lands at
            // x = 25.
            Bitmap bitmap = Bitmap.createBitmap(100, 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint p = new Paint();
            // LinearGradient throws on fewer than two colors or on a stops array of a different
            // length; the catch below turns that into a null return.
            p.setShader(new LinearGradient(
                    0f, 0f, 100f, 0f, colorsArray, stops, Shader.TileMode.CLAMP));
            canvas.drawRect(0f, 0f, 100f, 1f, p);
            built = bitmap;
        } catch (Throwable t) {
            built = kotlin.ResultKt.createFailure(t);
        }
        // The failure wrapper is reduced to null, so callers never see the Throwable.
        if (built instanceof kotlin.Result.Failure) {
            return null;
        }
        return (Bitmap) built;
    }
}
