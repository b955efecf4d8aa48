package app.frame;

/**
 * The source that Decoder.fillFrame reads a frame from. No caller reaches a member of it, so it
 * declares none.
 */
public interface FrameExtractor {
}
