/*
 * Applies an amplitude value to audio data through native code, in four forms: float or 16-bit
 * samples, each held in either a byte array or a ByteBuffer. Every public method runs the same
 * checks. A negative length or amplitude is logged and returns false, a zero length returns true
 * without calling native code, and any other input goes straight to the matching native routine.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import app.offline.resource.OfflineResourceWorker;

import util.StringDecoder;

import java.nio.ByteBuffer;

import app.marker.Marker;

public class AudioAmplitudeModifier implements Marker {

    public static final String TAG = "AudioAmplitudeModifier";

    static {
        System.loadLibrary(StringDecoder.unscramble("jl_ecgailmtanbho"));
    }

    public AudioAmplitudeModifier() {
    }

    public boolean modifyFloat(byte[] bytes, float amplitude, int length) {
        // An amplitude of exactly zero passes this check; only values below zero are refused.
        if (length < 0 || amplitude < 0) {
            OfflineResourceWorker.logDebug(StringDecoder.unscramble("AAtoeouidifmMidlurpeid"), StringDecoder.unscramble("AAtoedns<|i0mdfotz0auldm1   iiyegiMf= ui drioIn < ie6|p " ));
            return false;
        }
        // A zero length counts as success, so native code is never called for an empty range.
        if (length == 0) {
            return true;
        }
        // length is not checked against bytes.length here, so callers must keep it within the
        // array.
        native_modifyFloat(bytes, amplitude, length);
        return true;
    }

    /**
     * The buffer's position and limit are neither read nor changed here; the native side gets only
     * the buffer and the length.
     */
    public boolean modifyFloatByteBuffer(ByteBuffer data, float amplitude, int length) {
        if (length < 0 || amplitude < 0) {
            OfflineResourceWorker.logDebug(StringDecoder.unscramble("AAtoeouidifmMidlurpeid"), StringDecoder.unscramble("AAtoedlyfs<|i0mdfooer | iuifBe=guirFueaodyf0 Mainet pi i lzmd< B t" ));
            return false;
        }
        if (length == 0) {
            return true;
        }
        native_modifyFloatByteBuffer(data, amplitude, length);
        return true;
    }

    /**
     * Same checks as modifyFloat; only the native routine it calls differs.
     */
    public boolean modifyInt16(byte[] bytes, float amplitude, int length) {
        if (length < 0 || amplitude < 0) {
            OfflineResourceWorker.logDebug(StringDecoder.unscramble("AAtoeouidifmMidlurpeid"), StringDecoder.unscramble("AAtoedns<|i0mdfotz0auldm1   iiyegiMf= ui drioIn < ie6|p " ));
            return false;
        }
        if (length == 0) {
            return true;
        }
        native_modifyInt16(bytes, amplitude, length);
        return true;
    }

    /**
     * ByteBuffer form of modifyInt16; like modifyFloatByteBuffer, it leaves the buffer's position
     * untouched.
     */
    public boolean modifyInt16ByteBuffer(ByteBuffer data, float amplitude, int length) {
        if (length < 0 || amplitude < 0) {
            OfflineResourceWorker.logDebug(StringDecoder.unscramble("AAtoeouidifmMidlurpeid"), StringDecoder.unscramble("AAtoednyfs<|i0mdfoter | iuifBe=guirIueaodyf0 M1ine6 pi i lzmd< B t" ));
            return false;
        }
        if (length == 0) {
            return true;
        }
        native_modifyInt16ByteBuffer(data, amplitude, length);
        return true;
    }

    private native void native_modifyFloat(byte[] bytes, float amplitude, int length);
    private native void native_modifyFloatByteBuffer(ByteBuffer data, float amplitude, int length);
    private native void native_modifyInt16(byte[] bytes, float amplitude, int length);
    private native void native_modifyInt16ByteBuffer(ByteBuffer data, float amplitude, int length);

}
