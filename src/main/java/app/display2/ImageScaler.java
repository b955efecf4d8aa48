/*
 * Contract shared by the scaling strategies: computeLayout adjusts and returns layout params for a
 * given container and image size, and getSize reports the size the most recent call settled on.
 */
package app.display2;

import android.widget.FrameLayout;

import kotlin.Pair;

public interface ImageScaler {
    FrameLayout.LayoutParams computeLayout(int containerWidth,
                                           int containerHeight,
                                           int imageWidth,
                                           int imageHeight,
                                           FrameLayout.LayoutParams current);
    Pair<Integer, Integer> getSize();
}
