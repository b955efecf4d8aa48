package model4;

/**
 * Names the step that links the sample format converter after the audio range filter in a
 * ConnectionResult2.
 */
public final class SampleFormatLink {
}
