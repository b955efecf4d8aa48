/*
 * Supplies default audio capture settings: a list of four capture names, the recording source and
 * an ear-loop amplitude multiplier, all written by getDefault into one shared static instance that
 * every call returns.
 */
package com.sydatro.Infrastructure.media.core.engine.config.entity.capture;

import android.media.MediaRecorder;

import com.sydatro.Infrastructure.media.core.engine.config.entity.ApplyConfig;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioCaptureConfig extends ApplyConfig {

    private static final AudioCaptureConfig mDefault = new AudioCaptureConfig();

    private java.util.List<String> mCaptureList;
    private Integer mSource;
    private Float mEarLoopAmplitudeMultiplier;

    public static AudioCaptureConfig getDefault() {
        mDefault.mCaptureList = new ArrayList<>();
        mDefault.mCaptureList.addAll(Arrays.asList(
                AppUtils.unscramble("CNAYMPO"),
                AppUtils.unscramble("AIDOAU_"),
                AppUtils.unscramble("OLPNSE"),
                AppUtils.unscramble("A_RODEIDROUC")
                ));
        // VOICE_RECOGNITION is the MediaRecorder source used by default; a multiplier of 1.0f
        // leaves ear-loop amplitude unscaled.
        mDefault.mSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;
        mDefault.mEarLoopAmplitudeMultiplier = 1.0f;
        return mDefault;
    }

    /**
     * Unboxes the wrapper field, so getDefault must have filled the instance first; getSource has
     * the same precondition.
     */
    public float getEarLoopAmplitudeMultiplier() {
        return mEarLoopAmplitudeMultiplier;
    }

    public int getSource() {
        return mSource;
    }

    public List<String> getCaptureList() {
        return mCaptureList;
    }
}
