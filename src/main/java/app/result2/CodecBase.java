package app.result2;

import android.media.MediaFormat;

import app.audio.graph.AudioFilter;

import java.util.Vector;

/**
 * A media graph source that reads a file's tracks (CodecResult): after prepare, formats holds the
 * MediaFormat of each track it offers, in the order of its output pins.
 */
public abstract class CodecBase extends AudioFilter {
    /** Which of the file's tracks the source offers. */
    public enum Mode { VIDEO, AUDIO, BOTH }

    public final Vector<MediaFormat> formats = new Vector<>();

    public CodecBase(String name) {
        super(name);
    }
}
