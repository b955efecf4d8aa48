package app.extractor;

import android.media.MediaFormat;

import app.audio2.Timestamp;
import app.status2.StatusValue;

import java.nio.ByteBuffer;

/**
 * A media file's demuxer as the engine reads it (Bento4MediaExtractor): open a path, read samples
 * track by track with their flags, times and durations, seek, shift the times by an offset, release.
 */
public interface BaseMediaExtractor {
    StatusValue prepare(String path);

    int read(int trackNum, ByteBuffer byteBuffer, int offset);

    int getSampleFlags(int track);

    Timestamp getSampleTime(int track);

    Timestamp getSampleDuration(int track);

    int getTrackCount();

    MediaFormat getTrackMediaFormat(int track);

    boolean seek(int track, Timestamp time, int mode);

    boolean setOffset(Timestamp offsetTime);

    void release();
}
