package ui.unit;

/**
 * The screen density that a size in dp is turned into pixels with.
 */
public interface DensityScope {
    float dpToPx(float dp);
}
