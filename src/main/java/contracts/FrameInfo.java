/*
 * Marker contract reporting a frame's key-frame flag, size, plane layout and timestamp.
 */
package contracts;

import app.marker.Marker;

public interface FrameInfo extends Marker {

    boolean isKeyFrame();

    short height();
    
    short width();

    short planeCount();

    short rowStride();

    long timestamp();

}
