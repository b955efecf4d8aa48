/*
 * Presents a WAV file read through WavReader as a one-track source with the same interface as the
 * extractor sources. prepare opens the reader, copies its decode format and computes the total
 * duration. read walks a timeline held in position, shifted by the value given to setOffset. It
 * writes silence while that shifted time is still negative, then reads whole frames from the file
 * channel, then writes silence until the total duration. lastSampleTime holds the length of the
 * last chunk, from which getSampleTime derives the sample time.
 */
package app.media.source;

import android.media.MediaFormat;

import app.util3.AppUtils;

import app.audio.AudioConfig;

import app.audio2.AudioTiming;
import app.audio2.Timestamp;

import app.marker.Marker;

import app.status2.ExtendedStatus;
import app.status2.StatusValue;

import app.wav.WavReader;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ByteBufferHelper;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class RawPcmSource implements BaseMessage, Marker {

    /**
     * Copy of the reader's decode format, taken in prepare; silence byte counts and chunk
     * durations are computed from it.
     */
    public final AudioConfig pcmFormat;
    public final WavReader fileReader;
    /**
     * Holds the timestamp passed to setOffset; read and seek add it to the timeline.
     */
    public final Timestamp frameSize;
    public final Timestamp readTime;
    public final Timestamp seekTime;
    public final Timestamp lastSampleTime;
    /**
     * Briefly holds the total length computed in prepare before it is copied to totalDuration.
     */
    public final Timestamp startTime;
    public final Timestamp totalDuration;
    public final Timestamp chunkDuration;
    public final Timestamp bufferTime;
    /**
     * One sample period in nanoseconds, truncated: 44100 Hz gives 22675.
     */
    public final Timestamp frameDurationNs;
    public final Timestamp sampleTime;
    public final Timestamp position;

    public RawPcmSource() {
        this.pcmFormat = new AudioConfig();
        this.fileReader = new WavReader();
        this.frameSize = new Timestamp(0L);
        this.readTime = new Timestamp(0L);
        this.seekTime = new Timestamp(0L);
        this.lastSampleTime = new Timestamp(0L);
        this.startTime = new Timestamp(0L);
        this.totalDuration = new Timestamp(0L);
        this.chunkDuration = new Timestamp(0L);
        this.bufferTime = new Timestamp(0L);
        this.frameDurationNs = new Timestamp(0L);
        this.sampleTime = new Timestamp(0L);
        this.position = new Timestamp(0L);
    }
    @Override
    public int getTrackCount() {
        return 1;
    }
    @Override
    public MediaFormat getTrackMediaFormat(final int trackIndex) {
        if (trackIndex != 0) {
            // Only track 0 exists; any other index throws.
            throw new IllegalArgumentException(AppUtils.unscramble("wnna ocltor vay ke"));
        }
        final WavReader wavReader = this.fileReader;
        final MediaFormat audioFormat = MediaFormat.createAudioFormat(AppUtils.unscramble("a/dwauori"), wavReader.header.sampleRate, wavReader.header.channelCount);
        // Encoding comes from the decode format's sample format, while rate and channels come from
        // the header.
        audioFormat.setInteger(AppUtils.unscramble("pnnego-mcicd"), AudioConfig.pcmEncoding(wavReader.decodeFormat.sampleFormat));
        return audioFormat;
    }

    @Override
    public StatusValue prepare(final String path) {
        try {
            final StatusValue open = this.fileReader.open(path);
            if (!open.isSuccess()) {
                return open;
            }
            AudioConfig.copyFormat(this.pcmFormat, this.fileReader.decodeFormat);
            AudioTiming.toTimestamp(this.fileReader.totalFrames, this.pcmFormat, this.startTime);
            this.totalDuration.nanos = this.startTime.nanos;
            // A zero sample rate throws ArithmeticException here, which the catch turns into
            // EXTENDED_FIRST.
            this.frameDurationNs.nanos = 1000000000L / this.pcmFormat.sampleRate;
            return StatusValue.SUCCESS;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return ExtendedStatus.EXTENDED_FIRST;
        }
    }
    @Override
    public int read(final int trackIndex, final ByteBuffer byteBuffer, final int flags) {
        int read = -1;
        // readTime is position plus offset plus one sample period, and chunkDuration is position
        // plus offset. While readTime is negative, playback is still before the data starts.
        this.readTime.nanos = this.position.nanos;
        this.readTime.add(this.frameSize);
        this.chunkDuration.nanos = this.readTime.nanos;
        this.readTime.add(this.frameDurationNs);
        // Before the offset is reached, the output is padded with silence
        if (this.readTime.isNegative()) {
            // For example, with a -500 ms offset at position 0, silence covering 500 ms is
            // requested, limited by what the buffer holds.
            this.chunkDuration.nanos = Math.abs(this.chunkDuration.nanos);
            final int writeSilence = this.writeSilence(this.chunkDuration, byteBuffer);
            // chunkDuration is recomputed from the bytes actually written, so position advances
            // only by what fit.
            AudioTiming.toTimestamp(writeSilence, this.pcmFormat, this.chunkDuration);
            this.position.add(this.chunkDuration);
            this.lastSampleTime.nanos = this.chunkDuration.nanos;
            return writeSilence;
        }
        final WavReader fileReader = this.fileReader;
        try {
            final long position = fileReader.file.getChannel().position();
            final long dataEnd = fileReader.header.dataOffset + fileReader.totalFrames;
            // Reading stops once the channel position reaches dataOffset plus totalFrames.
            if (position >= dataEnd) {
                read = -1;
            }
            else {
                final int capacity = byteBuffer.capacity();
                final AudioConfig decodeFormat = fileReader.decodeFormat;
                // Read only whole frames that fit into the buffer
                final int min = (int) Math.min(dataEnd - position, (int)(capacity / decodeFormat.sampleFormat.bytesPerSample() / decodeFormat.channelCount * 1000000000L / decodeFormat.sampleRate * decodeFormat.sampleRate / 1000000000L * decodeFormat.channelCount * decodeFormat.sampleFormat.bytesPerSample()));
                ((Buffer) byteBuffer).rewind();
                ((Buffer) byteBuffer).limit(min);
                read = fileReader.file.getChannel().read(byteBuffer);
                if (read > 0) {
                    AudioTiming.toTimestamp(read, fileReader.decodeFormat, fileReader.frameBuffer);
                }
                else {
                    fileReader.frameBuffer.nanos = 0L;
                }
                fileReader.loopStart.nanos = fileReader.frameBuffer.nanos;
                // A full read advances playbackPosition by the chunk's duration; a short one
                // resets it to timeBase.
                if (read == min) {
                    fileReader.playbackPosition.add(fileReader.loopStart);
                }
                else {
                    fileReader.playbackPosition.nanos = fileReader.timeBase.nanos;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        if (read > 0) {
            this.lastSampleTime.nanos = this.fileReader.loopStart.nanos;
            this.bufferTime.nanos = this.fileReader.playbackPosition.nanos;
            // The timeline becomes the reader's playback position, moved by the offset.
            this.position.nanos = this.bufferTime.nanos;
            this.position.advance(this.frameSize);
            return read;
        }
        // After the file data, pad with silence up to the total duration
        this.position.add(this.frameDurationNs);
        if (this.position.isAtOrAfter(this.totalDuration)) {
            return -1;
        }
        this.chunkDuration.nanos = this.totalDuration.nanos - this.position.nanos;
        final int writeSilence2 = this.writeSilence(this.chunkDuration, byteBuffer);
        // Zero bytes, when less than one frame remains or the limit is zero, also ends the stream.
        if (writeSilence2 == 0) {
            return -1;
        }
        AudioTiming.toTimestamp(writeSilence2, this.pcmFormat, this.chunkDuration);
        this.position.add(this.chunkDuration);
        this.lastSampleTime.nanos = this.chunkDuration.nanos;
        return writeSilence2;
    }

    // Zeroes whole frames covering the given duration, limited by the buffer's limit
    public final int writeSilence(final Timestamp timestamp, final ByteBuffer byteBuffer) {
        final AudioConfig pcmFormat = this.pcmFormat;
        // Bounded by the buffer's current limit, which the read branch may have narrowed. Rounding
        // down to whole frames turns 4099 bytes at 4 bytes per frame into 4096.
        final int min = Math.min((int)AudioTiming.toByteCount(timestamp, pcmFormat), byteBuffer.limit());
        final int bytesPerSample = pcmFormat.sampleFormat.bytesPerSample();
        final int channelCount = pcmFormat.channelCount;
        final int frameAligned = min / (bytesPerSample * channelCount) * (bytesPerSample * channelCount);
        ByteBufferHelper.zeroBuffer(byteBuffer, 0, frameAligned);
        return frameAligned;
    }

    @Override
    public final boolean seek(final int trackIndex, final Timestamp timestamp, final int seekMode) {
        if (trackIndex != 0) {
            throw new IllegalArgumentException(AppUtils.unscramble("wnna ocltor vay ke"));
        }
        // The target is the request plus the offset, clamped at zero, and it also becomes the new
        // timeline position.
        this.seekTime.nanos = timestamp.nanos;
        this.seekTime.add(this.frameSize);
        if (this.seekTime.isNegative()) {
            this.seekTime.nanos = 0L;
        }
        this.position.nanos = this.seekTime.nanos;
        try {
            this.fileReader.seek(this.seekTime);
            return true;
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean setOffset(final Timestamp timestamp) {
        // Only stored here; it takes effect on the next read or seek.
        this.frameSize.nanos = timestamp.nanos;
        return true;
    }

    @Override
    public final void release() {
        final WavReader fileReader = this.fileReader;
        try {
            if (fileReader.file != null) {
                fileReader.file.close();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            // The reference is cleared even when close throws.
            fileReader.file = null;
        }
    }
    @Override
    public final int getSampleFlags(final int trackIndex) {
        return 0;
    }
    @Override
    public final Timestamp getSampleTime(final int trackIndex) {
        // Computed from the timeline and the last chunk's length into the shared sampleTime, which
        // later calls overwrite.
        this.position.computeTime(this.lastSampleTime, this.sampleTime);
        return this.sampleTime;
    }
    @Override
    public final Timestamp getSampleDuration(final int trackIndex) {
        // Duration of the last chunk returned by read, whether data or silence.
        return this.lastSampleTime;
    }
}
