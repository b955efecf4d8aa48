/*
 * Stretches the view to fill its container on both axes, ignoring the image's aspect ratio; the
 * image size arguments are not used.
 */
package app.display2;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Pair;

public final class FitXYScaler implements ImageScaler {
    public int height;
    public int width;

    @Override
    public final FrameLayout.LayoutParams computeLayout(int containerWidth, int containerHeight, int imageWidth, int imageHeight,
                                                        FrameLayout.LayoutParams params) {
        // MATCH_PARENT lets the parent set the size, while the fields record the container size
        // for getSize.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.width = containerWidth;
        this.height = containerHeight;
        return params;
    }

    @Override
    public final Pair<Integer, Integer> getSize() {
        return new Pair<>(Integer.valueOf(width), Integer.valueOf(height));
    }
}
