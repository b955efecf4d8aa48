/*
 * Holds one shared default resolution of 1920 by 1080.
 */
package app.camera2;

public final class CameraConstants {

    public static final Resolution DEFAULT_RESOLUTION = new Resolution(1920, 1080);
}
