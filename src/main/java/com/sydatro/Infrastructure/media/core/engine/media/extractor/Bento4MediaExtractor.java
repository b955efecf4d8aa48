/*
 * Exposes a native media demuxer, reached through the long handle mHandle, as a
 * BaseMediaExtractor. prepare creates the native object and opens a path. The caller then queries
 * the track count and formats, seeks, and loops over read, getSampleTime, getSampleDuration and
 * getSampleFlags. Each method first checks that the handle is non-zero and otherwise returns a
 * neutral value, so calls after release or a failed prepare do nothing. Video timestamps can be
 * shifted by setOffset, and that shift applies only to the track that getTrackMediaFormat last
 * reported as video; until then mVideoTrack is -1 and no track is shifted.
 */
package com.sydatro.Infrastructure.media.core.engine.media.extractor;

import app.extractor.BaseMediaExtractor;

import app.marker.Marker;

import app.status2.LegacyStatus;

import app.status2.StatusValue;

import app.text.MessageBuilder;

import app.util3.AppUtils;

import app.audio2.Timestamp;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Bento4MediaExtractor implements BaseMediaExtractor, Marker {

    /**
     * Native extractor handle; zero means none exists, which isExtractorReady checks and release
     * restores.
     */
    private long mHandle;
    private static final int TRACK_TYPE_AUDIO = 0;
    private static final int TRACK_TYPE_VIDEO = 1;

    /**
     * The Timestamp fields are reused objects changed in place, and getSampleTime and
     * getSampleDuration return mSampleTime and mSampleDuration themselves, so a caller must copy a
     * value it keeps past the next call.
     */
    private final Timestamp mSampleTime = new Timestamp(0L);
    private final Timestamp mPreviousSampleTime = new Timestamp(0L);
    private final Timestamp mOffset = new Timestamp(0L);
    private final Timestamp mRealSeekTime = new Timestamp(0L);
    private final Timestamp mOffsetTimePerFrame = new Timestamp(0L);
    /**
     * Per-frame increment toward the video offset; setOffset sets it to 10 ms with the offset's
     * sign, or to 0.
     */
    private final Timestamp mOffsetStepTime = Timestamp.fromMillis(10L);
    private final Timestamp mSampleDuration = new Timestamp(0L);

    /**
     * Counts video reads since the last video seek and scales the gradual offset in getSampleTime.
     */
    private long mFrameCount = 0;
    private int mVideoTrack = -1;

    @Override
    public StatusValue prepare(String path) {
        // Already prepared: returns LEGACY_FIRST without reopening or resetting anything.
        if (isExtractorReady()) {
            return LegacyStatus.LEGACY_FIRST;
        }
        mSampleTime.nanos = 0L;
        mSampleDuration.nanos = 0L;
        // native_create returns 0 on failure, which leaves the extractor not ready and yields
        // LEGACY_SECOND.
        mHandle = native_create();
        if (!isExtractorReady()) {
            return LegacyStatus.LEGACY_SECOND;
        }
        short res = native_prepare(mHandle, path);
        // A non-zero native code is released first so the handle is zeroed, then returned as a
        // failed StatusValue carrying that code.
        if (res != 0) {
            release();
            return new StatusValue(res, false);
        }
        return StatusValue.SUCCESS;
    }

    public boolean start() {
        return true;
    }

    public boolean stop() {
        return true;
    }

    @Override
    public int read(int trackNum, ByteBuffer byteBuffer, int offset) {
        if (!isExtractorReady()) {
            return -1;
        }
        // Rewinds to position 0; the current limit is passed as the most bytes native code may
        // write.
        byteBuffer.rewind();

        final int count = native_read(mHandle, trackNum, byteBuffer, offset, byteBuffer.limit());
        // On success the limit shrinks to the sample size so the buffer covers exactly the sample;
        // since the limit stays there, a reused buffer offers only that many bytes to the next
        // read unless the caller resets it. A negative count leaves the limit alone and is
        // returned as is.
        if (count >= 0) {
            byteBuffer.limit(count);
        }

        // Counts every read call on the video track, including failed ones, which drives the
        // gradual offset in getSampleTime.
        if (trackNum == mVideoTrack) {
            mFrameCount++;
        }
        return count;
    }

    @Override
    public int getSampleFlags(int track) {
        if (!isExtractorReady()) {
            return 0;
        }
        int flags = 0;
        // Both checks are OR'ed in, so one sample may carry codec-config and end-of-stream
        // together.
        if (native_isCodecConfig(mHandle, track)) {
            flags |= MediaCodec.BUFFER_FLAG_CODEC_CONFIG;
        }
        if (native_isEndOfStream(mHandle, track)) {
            flags |= MediaCodec.BUFFER_FLAG_END_OF_STREAM;
        }
        return flags;
    }

    @Override
    public Timestamp getSampleTime(int track) {
        if (!isExtractorReady()) {
            mSampleTime.nanos = 0L;
            return mSampleTime;
        }
        long timeUs = native_getSamplePtsUs(mHandle, track);
        mSampleTime.setMicros(timeUs);

        // Only video samples are shifted, and only while a non-zero offset is set.
        if (
                mOffset.nanos != 0L &&
                        track == mVideoTrack
        ) {
            // The shift grows by one step per video read and is clamped to the full offset by
            // magnitude: offset 35 ms with step 10 ms gives 20 ms after two reads and 35 ms after
            // four (40 clamped); offset -35 ms gives -20 ms, then -35 ms.
            mOffsetTimePerFrame.nanos = mFrameCount * mOffsetStepTime.nanos;
            if (Math.abs(mOffsetTimePerFrame.nanos) > Math.abs(mOffset.nanos)) {
                mOffsetTimePerFrame.nanos = mOffset.nanos;
            }
            mSampleTime.add(mOffsetTimePerFrame);

            // Keeps shifted video times non-decreasing: a previous time below zero counts as 0,
            // and a sample earlier than the previous one is raised to it, so previous 120 ms and
            // current 115 ms returns 120 ms.
            if (mPreviousSampleTime.isNegative()) {
                mPreviousSampleTime.nanos = 0L;
            }
            if (mPreviousSampleTime.isAfter(mSampleTime)) {
                mSampleTime.nanos = mPreviousSampleTime.nanos;
            }
            mPreviousSampleTime.nanos = mSampleTime.nanos;
        }
        return mSampleTime;
    }

    @Override
    public Timestamp getSampleDuration(int track) {
        if (!isExtractorReady()) {
            mSampleDuration.nanos = 0L;
            return mSampleDuration;
        }
        long durationUs = native_getSampleDurationUs(mHandle, track);
        mSampleDuration.setMicros(durationUs);
        return mSampleDuration;
    }

    @Override
    public int getTrackCount() {
        if (!isExtractorReady()) {
            return 0;
        }
        return native_getTrackCount(mHandle);
    }

    @Override
    public MediaFormat getTrackMediaFormat(int track) {
        if (!isExtractorReady()) {
            return new MediaFormat();
        }
        String mime = native_getTrackMimeType(mHandle, track);
        // A track without a MIME type cannot be described, so this throws instead of returning an
        // empty format.
        if (mime == null) {
            throw new RuntimeException(MessageBuilder.build("Giya:mplttemf i e e de", new StringBuilder(), track));
        }
        int trackType = native_getTrackType(mHandle, track);
        MediaFormat format;
        switch (trackType) {
            case TRACK_TYPE_AUDIO: format = MediaFormat.createAudioFormat(
                    mime,
                    native_getAudioSampleRate(mHandle, track),
                    native_getAudioChannelCount(mHandle, track)
            );
                // Bit depth 16 maps to ENCODING_PCM_16BIT and 32 to ENCODING_PCM_FLOAT; any other
                // depth makes getAndroidPcmEncoding throw IllegalArgumentException.
                int encoding = getAndroidPcmEncoding(native_getAudioSampleSize(mHandle, track));
                format.setInteger(AppUtils.unscramble("pnnego-mcicd"), encoding);
                long encodeDelay = native_getAudioEncodeDelay(mHandle, track);
                format.setInteger(AppUtils.unscramble("eeloedyd-acrn"), (int) encodeDelay);
                break;
            case TRACK_TYPE_VIDEO:
                // Remembers this track for seek, read and getSampleTime, which apply the offset
                // and frame count only to it; a later video track replaces it.
                mVideoTrack = track;
                format = MediaFormat.createVideoFormat(
                        mime,
                        native_getVideoWidth(mHandle, track),
                        native_getVideoHeight(mHandle, track)
                );
                int frameRate = native_getVideoFrameRate(mHandle, track);
                format.setInteger(AppUtils.unscramble("f-raemreat"), frameRate);
                break;
            // Unknown track types get an empty MediaFormat below, with no duration or header.
            default: format = null;
        }
        if (format != null) {
            long durationMs = native_getTrackDurationMs(mHandle, track);
            // Native duration is in milliseconds and is stored in microseconds, so 2500 ms becomes
            // 2,500,000.
            format.setLong(AppUtils.unscramble("diuntaosrU"), durationMs * 1000L);

            // The codec header is read into a 128-byte scratch buffer and copied into a buffer of
            // exactly its length; a length above 128 makes limit throw and a negative one makes
            // allocateDirect throw, both IllegalArgumentException.
            ByteBuffer codecInfoBuffer = ByteBuffer.allocateDirect(128).order(ByteOrder.nativeOrder());
            int length = native_readHeader(mHandle, track, codecInfoBuffer, codecInfoBuffer.limit());
            ByteBuffer csd = ByteBuffer.allocateDirect(length).order(ByteOrder.nativeOrder());
            codecInfoBuffer.rewind();
            codecInfoBuffer.limit(length);
            csd.put(codecInfoBuffer);
            csd.rewind();
            format.setByteBuffer(AppUtils.unscramble("cs-0d"), csd);
        } else {
            format = new MediaFormat();
        }
        return format;
    }

    @Override
    public boolean seek(int track, Timestamp time, int mode) {
        if (!isExtractorReady()) {
            return false;
        }
        // Copies the requested time so the caller's Timestamp is left unchanged.
        mRealSeekTime.nanos = time.nanos;

        // For the video track the whole offset is added and a negative result is clamped to 0:
        // seeking to 1000 ms with offset -200 ms asks for 800 ms, and 100 ms becomes 0. The frame
        // counter and previous time restart so the gradual shift begins again.
        if (track == mVideoTrack) {
            mRealSeekTime.add(mOffset);
            if (mRealSeekTime.isNegative()) {
                mRealSeekTime.nanos = 0L;
            }
            mFrameCount = 0;
            mPreviousSampleTime.nanos = 0L;
        }
        // Native seek takes milliseconds and returns 0 on success.
        return native_seek(mHandle, track, mRealSeekTime.toMillis(), mode) == 0;
    }

    @Override
    public boolean setOffset(Timestamp offsetTime) {
        // A positive offset steps by 10 ms, a negative one by -10 ms and zero by 0; the method
        // always returns true.
        mOffset.nanos = offsetTime.nanos;
        if (mOffset.isNegative()) {
            mOffsetStepTime.setMillis(-10L);
        } else if (offsetTime.isPositive()) {
            mOffsetStepTime.setMillis(10L);
        } else {
            mOffsetStepTime.setMillis(0L);
        }
        return true;
    }

    @Override
    public void release() {
        if (!isExtractorReady()) {
            return;
        }
        try {
            // The finally clears the handle even if native release throws, so a second release
            // returns at once.
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    private boolean isExtractorReady() {
        return mHandle != 0;
    }

    private int getAndroidPcmEncoding(int bitDepth) {
        switch(bitDepth) {
            case 16: return AudioFormat.ENCODING_PCM_16BIT;
            case 32: return AudioFormat.ENCODING_PCM_FLOAT;
            default: throw new IllegalArgumentException(MessageBuilder.build("Updpinrassee  zo t:lmepsu", new StringBuilder(), bitDepth));
        }
    }

    //region Native

    private native short native_prepare(long handle, String path);
    private native long native_create();
    private native int native_seek(long handle, int trackNum, long time, int mode);
    private native int native_read(long handle, int trackNum, ByteBuffer byteBuffer, int offset, int limit);

    private native void native_release(long handle);
    private native int native_getTrackCount(long handle);
    private native int native_getTrackType(long handle, int trackNum);
    private native String native_getTrackMimeType(long handle, int trackNum);
    private native int native_readHeader(long handle, int trackNum, ByteBuffer buffer, int csdBufferLimit);

    private native int native_getAudioSampleRate(long handle, int trackNum);
    private native int native_getAudioSampleSize(long handle, int trackNum);
    private native int native_getAudioChannelCount(long handle, int trackNum);
    private native long native_getAudioEncodeDelay(long handle, int trackNum);

    private native int native_getVideoWidth(long handle, int trackNum);
    private native int native_getVideoHeight(long handle, int trackNum);
    private native int native_getVideoFrameRate(long handle, int trackNum);
    private native long native_getTrackDurationMs(long handle, int trackNum);

    private native long native_getSampleDurationUs(long handle, int trackNum);
    private native long native_getSamplePtsUs(long handle, int trackNum);
    private native boolean native_isCodecConfig(long handle, int trackNum);
    private native boolean native_isEndOfStream(long handle, int trackNum);

    //endregion

    static {
        // Loads the native library at class initialization, before any native method here can run.
        System.loadLibrary(AppUtils.unscramble("jl_ecgailmtanbho"));
    }
}
