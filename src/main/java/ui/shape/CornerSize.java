/*
 * Strategy that converts a corner size to pixels from the shape size and the display density.
 */
package ui.shape;

import ui.unit.DensityScope;

public interface CornerSize {
    float toPixels(long size, DensityScope density);
}
