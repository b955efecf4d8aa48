/*
 * Final concrete subclass of BaseVideoSurface that adds no members.
 */
package yap.view;

public final class VideoSurfaceAdapter extends BaseVideoSurface {
}
