/*
 * Sizes a view so the whole image fits inside the container with its aspect ratio kept, centered
 * with empty bands on the shorter side. computeLayout stores the fitted size in the params and in
 * the width and height fields read by getSize.
 */
package app.display2;

import android.view.Gravity;
import android.widget.FrameLayout;

import kotlin.Pair;

public final class FitCenterScaler implements ImageScaler {
    public int height;
    public int width;

    @Override
    public final FrameLayout.LayoutParams computeLayout(int containerWidth, int containerHeight,
                                                  int imageWidth, int imageHeight,
                                                        FrameLayout.LayoutParams layoutParams) {

        int w = containerWidth;
        int h = containerHeight;
        float imgRatio = (float) imageWidth / (float) imageHeight;
        float boxRatio = (float) w / (float) h;

        int newW, newH;
        // Example: a 1000x500 container (ratio 2.0) with a 400x400 image (ratio 1.0) takes this
        // branch and gives 500x500, centered with space left and right.
        if (boxRatio > imgRatio) {
            newH = h;
            newW = (int) (h * imgRatio);
        } else {
            newW = w;
            newH = (int) (w / imgRatio);
        }
        Pair<Integer, Integer> newPair = new Pair<>(newW, newH);
        int calcWidth = newPair.getFirst().intValue();
        int calcHeight = newPair.getSecond().intValue();
        // Only when both computed sizes are zero or negative are the params returned unchanged and
        // the fields left as they were.
        if (!(calcWidth > 0 || calcHeight > 0)) {
            return layoutParams;
        }
        width = calcWidth;
        height = calcHeight;

        layoutParams.width = calcWidth;
        layoutParams.height = calcHeight;
        layoutParams.gravity = Gravity.CENTER;

        return layoutParams;
    }

    @Override
    public final Pair<Integer, Integer> getSize()  {
        return new Pair<>(Integer.valueOf(width), Integer.valueOf(height));
    }
}
