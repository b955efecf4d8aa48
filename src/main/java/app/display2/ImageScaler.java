package app.display2;

import android.widget.FrameLayout;

import Unit.Pair2;

/**
 * Sizes an image view inside a container; getSize reports the size stored by the last
 * computeLayout.
 */
public interface ImageScaler {
    FrameLayout.LayoutParams computeLayout(int containerWidth,
                                           int containerHeight,
                                           int imageWidth,
                                           int imageHeight,
                                           FrameLayout.LayoutParams current);
    Pair2<Integer, Integer> getSize();
}
