/*
 * Encodes 16-bit PCM through a native encoder reached by the handle in mHandle. prepare creates
 * and configures that encoder at a fixed bit rate and builds a MediaFormat, including a header
 * read from the native side, which callers get from getMediaFormatExternalData. encode and
 * drainEncodedData write output into a caller buffer, then refresh the consumed-sample count.
 * updateTimestamp turns that count into a time offset from the segment start set by newSegment.
 * flush resets the count, and release frees the handle.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.encoder;

import android.media.MediaFormat;

import app.offline.resource.OfflineResourceWorker;

import util.StringDecoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.audio2.Timestamp;

import app.encoder.Encoder;

import app.marker.Marker;

import media.FormatHolder;

import audio.AudioConfig;

public class FdkAudioEncoder implements Encoder, Marker {

    private static final String TAG = "FdkAudioEncoder";

    /**
     * Capacity of the direct buffer that receives the native header in prepare; its remaining size
     * is passed as the most the native side may write.
     */
    private static final int MAX_HEADER_SIZE = 64;

    /**
     * Bit rate handed to native_prepare for every encoder instance; 128000 is 128 kbit/s.
     */
    private static final int ENCODE_BIT_RATE = 128000;

    static {
        System.loadLibrary(StringDecoder.unscramble("jl_ecgailmtanbho"));
    }

    private long mHandle;

    /**
     * Start time of the current segment; updateTimestamp adds the elapsed sample time to it.
     */
    private final Timestamp mNewSegmentTime = new Timestamp(0);
    private final Timestamp mTimestamp = new Timestamp(0);

    /**
     * Native count of consumed samples, in units where dividing by sampleRate times channelCount
     * gives seconds.
     */
    private long mConsumedSamplesCount = 0;

    private long mSampleRate;
    private int mChannelCount;

    private final FormatHolder mMediaFormatExternalPackage = new FormatHolder();

    public FdkAudioEncoder() {
    }

    /**
     * Sets the timestamp to the segment start plus consumed samples scaled to nanoseconds. For
     * example, 88200 samples at 44100 Hz stereo gives 88200 * 1000000000 / 88200 = 1000000000, one
     * second after the segment start.
     */
    private void updateTimestamp() {
        mTimestamp.nanos = mNewSegmentTime.nanos;
        mTimestamp.nanos += new Timestamp(mConsumedSamplesCount * 1000000000 / (mSampleRate * mChannelCount)).nanos;
    }

    @Override
    public int drainEncodedData(ByteBuffer encodeBuffer) {
        if (mHandle == 0) {
            return -1;
        }
        ((Buffer) encodeBuffer).rewind();
        ((Buffer) encodeBuffer).limit(encodeBuffer.capacity());
        // The timestamp is refreshed before the native call, so it reflects input consumed up to
        // the previous call, not this one.
        updateTimestamp();
        // The buffer was rewound and its limit reset to capacity just above, so output is written
        // from index zero and the full capacity is offered. A negative result is logged below and
        // returned unchanged.
        int encodedSize = native_drainEncodedData(mHandle, encodeBuffer, encodeBuffer.remaining());
        // Read after every call so the next timestamp includes the input this call consumed.
        mConsumedSamplesCount = native_getConsumedSamplesCount(mHandle);
        if (encodedSize < 0) {
            OfflineResourceWorker.logError(StringDecoder.unscramble("FdcdoeirnuAEdko"), StringDecoder.unscramble("d eairln :iadf" ) + encodedSize);
        }
        return encodedSize;
    }

    @Override
    public int encode(ByteBuffer input, int inputLength, ByteBuffer encodeBuffer) {
        if (mHandle == 0) {
            return -1;
        }
        ((Buffer) encodeBuffer).rewind();
        ((Buffer) encodeBuffer).limit(encodeBuffer.capacity());
        updateTimestamp();
        // Input is read from its current position with inputLength as the length; this method does
        // not move the input's position.
        int encodedSize = native_encode(mHandle, input, input.position(), inputLength, encodeBuffer, encodeBuffer.remaining());
        mConsumedSamplesCount = native_getConsumedSamplesCount(mHandle);
        if (encodedSize < 0) {
            OfflineResourceWorker.logError(StringDecoder.unscramble("FdcdoeirnuAEdko"), StringDecoder.unscramble("eelnf:  idoadce") + encodedSize);
        }
        return encodedSize;
    }

    @Override
    public int flush() {
        if (mHandle == 0) {
            return -1;
        }
        // With the count at zero, the next timestamp falls back to the segment start.
        mConsumedSamplesCount = 0;
        return native_flush(mHandle);
    }

    public int getEncodeFrameLength() {
        // Unlike the other guarded methods, a missing handle gives 0 here rather than -1.
        if (mHandle == 0) {
            return 0;
        }
        return native_getEncodeFrameLength(mHandle);
    }

    public int getEncodeDelaySamples() {
        int size = native_getEncodeDelaySamples(mHandle);
        // Any negative native result is reported as -1.
        return size < 0 ? -1 : size;
    }

    @Override
    public FormatHolder getMediaFormatExternalData() {
        // The same holder instance is returned every time, so a later successful prepare replaces
        // the format that earlier callers already hold.
        return mMediaFormatExternalPackage;
    }

    @Override
    public Timestamp getTimestamp() {
        // Returns the live object, which encode and drainEncodedData overwrite in place through
        // updateTimestamp.
        return mTimestamp;
    }

    @Override
    public void newSegment(Timestamp startTime) {
        // Only the segment start changes; the consumed-sample count is not reset here.
        mNewSegmentTime.nanos = startTime.nanos;
    }

    @Override
    public int prepare(AudioConfig config) {
        if (mHandle != 0) {
            // A second prepare on a live encoder fails rather than reconfiguring it.
            return -1;
        }
        // Any encoding other than 16-bit PCM is refused before a native object is created.
        if (config.encoding != AudioConfig.Encoding.PCM_16_BIT) {
            return -1;
        }
        mHandle = native_create();
        mSampleRate = config.sampleRate;
        mChannelCount = config.channelCount;
        int ret = native_prepare(mHandle, config.sampleRate, config.channelCount, ENCODE_BIT_RATE);
        // Zero from native_prepare means success. Any other value is logged, the handle is
        // released, and the value is returned to the caller.
        if (ret == 0) {
            MediaFormat format = MediaFormat.createAudioFormat(StringDecoder.unscramble("a/-uptmmaoi4adl"), config.sampleRate, config.channelCount);
            format.setInteger(StringDecoder.unscramble("areocliapf-"), 2);
            // Computed from the input PCM rate, e.g. 44100 Hz * 2 channels * 2 bytes * 8 =
            // 1411200.
            format.setInteger(StringDecoder.unscramble("btaetri"), config.sampleRate * config.channelCount * config.encoding.bytesPerSample() * 8);
            ByteBuffer header = ByteBuffer.allocateDirect(MAX_HEADER_SIZE);
            int headerLength = native_readHeader(mHandle, header, header.remaining());
            // Only a positive header length is used; the limit is trimmed so the format holds just
            // those bytes.
            if (headerLength > 0) {
                ((Buffer) header).limit(headerLength);
                format.setByteBuffer(StringDecoder.unscramble("cs-0d"), header);
            }
            format.setInteger(StringDecoder.unscramble("itds-as"), 1);
            format.setInteger(StringDecoder.unscramble("pnnego-mcicd"), 2);
            // Reaches native code through getEncodeDelaySamples, so it must run while the handle
            // is live; a negative delay is stored as -1.
            format.setInteger(StringDecoder.unscramble("eeloedyd-acrn"), getEncodeDelaySamples());
            format.setInteger(StringDecoder.unscramble("eedn-nrgadopicd"), 0);
            mMediaFormatExternalPackage.format = format;
        } else {
            OfflineResourceWorker.logError(StringDecoder.unscramble("FdcdoeirnuAEdko"), StringDecoder.unscramble("pri eepla:afde r" ) + ret);
            // Releasing here leaves mHandle zero, so prepare can be retried.
            release();
        }
        return ret;
    }

    @Override
    public int release() {
        if (mHandle == 0) {
            return -1;
        }
        int ret = -1;
        try {
            ret = native_release(mHandle);
        } finally {
            // Cleared even if native_release throws, so the handle is never reused.
            mHandle = 0;
        }
        if (ret < 0) {
            OfflineResourceWorker.logError(StringDecoder.unscramble("FdcdoeirnuAEdko"), StringDecoder.unscramble("rsi eeela:afdl e" ) + ret);
        }
        return ret;
    }

    private native long native_create();
    private native int native_prepare(long handle, int sampleRate, int channelCount, int bitRate);
    private native int native_encode(long handle, ByteBuffer data, int dataOffset, int dataLength, ByteBuffer encodedData, int encodedLength);
    private native int native_drainEncodedData(long handle, ByteBuffer encodedData, int encodedLength);
    private native int native_flush(long handle);
    private native int native_readHeader(long handle, ByteBuffer header, int headerLength);
    private native int native_getEncodeFrameLength(long handle);
    private native int native_getEncodeDelaySamples(long handle);
    private native int native_getConsumedSamplesCount(long handle);
    private native int native_release(long handle);

}
