package app.state2;

/**
 * How a video frame is fitted into an output of another shape (VideoRenderer.configureScale):
 * CENTER_CROP fills the output and cuts off what overhangs around the centre; KEEP_ASPECT shows
 * the whole frame, centred, with bars where the shapes differ.
 */
public enum ScaleMode {
    CENTER_CROP,
    KEEP_ASPECT
}
