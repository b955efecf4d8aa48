/*
 * Two-way size conversion, implemented by FontScaleConverter's table interpolation.
 */
package app.fontscale;

public interface FontScaleMapping {
    float dpToSp(float f);

    float spToDp(float f);
}
