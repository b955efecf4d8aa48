package model4;

/**
 * Names the step that links an audio decoder to the export's source in a ConnectionResult2.
 */
public final class AudioDecoderLink {
}
