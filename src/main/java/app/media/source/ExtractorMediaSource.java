/*
 * Reads tracks of a media file through Android's MediaExtractor. prepare opens one main extractor,
 * used only for the track count and formats, then prepareTracks opens a separate extractor per
 * track so each track seeks and reads independently. prepare also picks one track as
 * selectedTrack. For that track, setOffset, seek, read and getSampleTime cooperate to shift
 * timestamps: the offset is added to seek targets, and reported sample times ramp toward the
 * offset by frameCount times frameDuration, never moving backwards.
 */
package app.media.source;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import app.util3.AppUtils;

import app.audio2.Timestamp;

import app.marker.Marker;

import app.status2.ErrorStatus;
import app.status2.StatusValue;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;

public class ExtractorMediaSource implements BaseMessage, Marker {
    /**
     * Keyed by track index, filled by prepareTracks and emptied by releaseTracks; lookups for
     * absent indices return defaults rather than throwing.
     */
    public final LinkedHashMap<Integer, TrackState> tracks = new LinkedHashMap<>();
    public MediaExtractor extractor = null;
    public final Timestamp currentTime;
    public final Timestamp lastTime;
    public final Timestamp offset;
    public final Timestamp seekTarget;
    public final Timestamp offsetDelta;
    public final Timestamp frameDuration;
    /**
     * Counts reads on the selected track since the last seek; it drives the offset ramp in
     * getSampleTime.
     */
    public long frameCount;
    /**
     * Stays -1 when prepare finds no matching track, so the offset logic never applies.
     */
    public int selectedTrack;
    public ExtractorMediaSource() {
        this.currentTime = new Timestamp(0L);
        this.lastTime = new Timestamp(0L);
        this.offset = new Timestamp(0L);
        this.seekTarget = new Timestamp(0L);
        this.offsetDelta = new Timestamp(0L);
        this.frameDuration = Timestamp.fromMillis(0L);
        this.frameCount = 0L;
        this.selectedTrack = -1;
    }
    @Override
    public final int getTrackCount() {
        MediaExtractor currentWavFileReader = this.extractor;
        return currentWavFileReader == null ? 0 : currentWavFileReader.getTrackCount();
    }
    @Override
    public MediaFormat getTrackMediaFormat(final int index) {
        MediaExtractor extractor = this.extractor;
        return extractor == null ? null : extractor.getTrackFormat(index);
    }

    @Override
    public StatusValue prepare(String path) {
        try {
            this.extractor = new MediaExtractor();
            this.extractor.setDataSource(path);
            // On failure prepareTracks has already released the per-track extractors.
            if (!this.prepareTracks(path)) {
                return ErrorStatus.ERROR_MID;
            }
            // Remember the first video track; the offset is applied to it
            for (int i = 0; i < this.getTrackCount(); i++) {
                final MediaFormat trackFormat = this.extractor.getTrackFormat(i);
                if (trackFormat.containsKey(AppUtils.unscramble("mime"))) {
                    final String mime = trackFormat.getString(AppUtils.unscramble("mime"));
                    if (TextUtils.isEmpty(mime)) {
                        continue;
                    }
                    // Only the first track whose type equals either unscrambled string is kept;
                    // the break ignores later matches.
                    if (mime.equals(AppUtils.unscramble("v/dcvioae"))) {
                        this.selectedTrack = i;
                        break;
                    }
                    if (mime.equals(AppUtils.unscramble("v/ieoehcdv"))) {
                        this.selectedTrack = i;
                        break;
                    }
                }
            }
            return StatusValue.SUCCESS;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            if (this.extractor != null) {
                this.extractor.release();
            }
            this.extractor = null;
            return ErrorStatus.ERROR_LOW;
        }
    }

    public final void releaseTracks() {
        for (final TrackState trackState : this.tracks.values()) {
            if (trackState.trackExtractor == null) {
                continue;
            }
            trackState.trackExtractor.release();
            trackState.trackExtractor = null;
        }
        tracks.clear();
    }

    // Opens one extractor per track, each with only its own track selected
    public final boolean prepareTracks(final String path) {
        boolean success = true;
        for (int i = 0; i < this.extractor.getTrackCount(); ++i) {
            final TrackState trackState = new TrackState(i);
            trackState.trackExtractor = new MediaExtractor();
            // A failed setDataSource is only printed; the track-count check below then decides
            // success.
            try {
                trackState.trackExtractor.setDataSource(path);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // success is reset for each track and set true only once this track's index can be
            // selected in its own extractor.
            success = false;
            if (trackState.trackIndex >= 0) {
                if (trackState.trackIndex >= trackState.trackExtractor.getTrackCount()) {
                    // An out-of-range index releases this extractor here, because it was never put
                    // into the map that releaseTracks walks.
                    trackState.trackExtractor.release();
                    trackState.trackExtractor = null;
                    break;
                }
                trackState.trackExtractor.selectTrack(trackState.trackIndex);
                success = true;
            }
            if (!success) {
                break;
            }
            this.tracks.put(i, trackState);
        }
        // Any failure leaves tracks empty, so no partial set survives.
        if (!success) {
            this.releaseTracks();
        }
        return success;
    }

    @Override
    public final boolean seek(final int trackIndex, final Timestamp timestamp, final int seekMode) {
        final TrackState trackState = this.tracks.get(trackIndex);
        if (trackState == null) {
            return false;
        }
        // seekTarget is a shared scratch value. For the selected track the offset is added and the
        // result clamped at zero, so a 1 s request with a -2 s offset seeks to 0.
        this.seekTarget.nanos = timestamp.nanos;
        if (trackIndex == this.selectedTrack) {
            this.seekTarget.add(this.offset);
            if (this.seekTarget.isNegative()) {
                this.seekTarget.nanos = 0L;
            }
            // Restarts the offset ramp and clears lastTime, so sample times may move back after a
            // seek.
            this.frameCount = 0L;
            this.lastTime.nanos = 0L;
        }
        trackState.trackExtractor.seekTo(this.seekTarget.toMicros(), seekMode);
        return true;
    }

    @Override
    public final boolean setOffset(final Timestamp timestamp) {
        this.offset.nanos = timestamp.nanos;
        if (this.offset.isNegative()) {
            // The sign of frameDuration follows the offset: -10 ms or +10 ms of extra shift per
            // read, and 0 for a zero offset.
            this.frameDuration.setMillis(-10L);
        }
        else {
            this.frameDuration.setMillis(timestamp.isPositive() ? 10 : 0);
        }
        return true;
    }

    @Override
    public final int read(final int trackIndex, final ByteBuffer byteBuffer, final int flags) {
        final TrackState trackState = this.tracks.get(trackIndex);
        if (trackState == null) {
            return 0;
        }
        if (trackIndex == this.selectedTrack) {
            // Incremented before reading, so attempts that hit the end of data also advance the
            // ramp.
            ++this.frameCount;
        }
        final int sampleData = trackState.trackExtractor.readSampleData(byteBuffer, 0);
        if (sampleData >= 0) {
            // Time and flags are captured before advance, which moves the extractor on to the next
            // sample.
            trackState.startTime.setMicros(trackState.trackExtractor.getSampleTime());
            trackState.sampleFlags = trackState.trackExtractor.getSampleFlags();
            trackState.trackExtractor.advance();
        }
        return sampleData;
    }

    @Override
    public final Timestamp getSampleTime(final int trackIndex) {
        final TrackState trackState = this.tracks.get(trackIndex);
        if (trackState == null) {
            return new Timestamp(0L);
        }
        this.currentTime.nanos = trackState.startTime.nanos;
        // The offset is applied to the selected track step by step, capped at the full offset
        if (this.offset.nanos != 0L && trackIndex == this.selectedTrack) {
            // For example, a 50 ms offset after 3 reads gives 30 ms. After 6 reads the product is
            // 60 ms, which exceeds the offset and is capped to 50 ms.
            this.offsetDelta.nanos = this.frameCount * this.frameDuration.nanos;
            if (Math.abs(this.offsetDelta.nanos) > Math.abs(this.offset.nanos)) {
                this.offsetDelta.nanos = this.offset.nanos;
            }
            this.currentTime.advance(this.offsetDelta);
            if (this.lastTime.isNegative()) {
                this.lastTime.nanos = 0L;
            }
            // Keeps reported times non-decreasing between seeks on the selected track.
            if (this.lastTime.isAfter(this.currentTime)) {
                this.currentTime.nanos = this.lastTime.nanos;
            }
            this.lastTime.nanos = this.currentTime.nanos;
        }
        // Returns the shared instance, which the next call for any track overwrites.
        return this.currentTime;
    }

    @Override
    public final int getSampleFlags(final int trackIndex) {
        final TrackState trackState = this.tracks.get(trackIndex);
        return (trackState == null) ? 0 : trackState.sampleFlags;
    }

    @Override
    public final Timestamp getSampleDuration(final int trackIndex) {
        final TrackState trackState = this.tracks.get(trackIndex);
        if (trackState == null) {
            return new Timestamp(0L);
        }
        return trackState.duration;
    }

    @Override
    public final void release() {
        try {
            if (this.extractor != null) {
                this.extractor.release();
            }
            this.releaseTracks();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            // The main reference is cleared even when releasing throws.
            this.extractor = null;
        }
    }

    /**
     * Per-track extractor plus the time and flags of the last sample read from it.
     */
    public static final class TrackState implements Marker {
        public final Timestamp startTime;
        public final Timestamp duration;
        public MediaExtractor trackExtractor;
        public int sampleFlags;
        public final int trackIndex;
        
        public TrackState(final int trackIndex) {
            this.startTime = new Timestamp(0L);
            this.duration = new Timestamp(0L);
            this.trackExtractor = null;
            this.sampleFlags = 0;
            this.trackIndex = trackIndex;
        }
    }
}
