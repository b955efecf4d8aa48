/*
 * Plain mutable holder for video size, rotation and scale type.
 */
package yap.view;

public final class VideoLayout {
    public int videoWidth;
    public int videoHeight;
    public int videoRotation;
    public int scaleType;
}
