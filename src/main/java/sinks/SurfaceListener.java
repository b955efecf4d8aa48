package sinks;

/**
 * Told when a video element gets a new output surface.
 */
public interface SurfaceListener {
}
