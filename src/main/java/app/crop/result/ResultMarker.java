/*
 * Empty interface; BitmapCropTask stores its callback under this type and casts it back.
 */
package app.crop.result;

public interface ResultMarker {
}
