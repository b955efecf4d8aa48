/*
 * Records microphone audio on a background thread, reading up to 30 ms of PCM at a time and
 * passing each read through a native encoder into a file. start2 checks the record permission and
 * the idle state. prepare then picks a sample rate, opens the AudioRecord and the encoder,
 * recreates the output file and computes a byte limit, after which a thread loops over read, peak
 * tracking, encode and write. The shared state value moves from 1 (idle) to 2 (prepared) to 3
 * (recording), and either stop or a thread that ends by itself returns it to 1 through cleanup.
 * When the thread ends on its own, the listener is told on the main thread, while consumePeakLevel
 * reports the loudest positive sample seen since its last call.
 */
package com.netease.share.media;

import android.content.Context;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.log.helper.LogHelper;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.support.SystemUtil;
import com.netease.share.media.internal.audio.AudioProcessModule;

import app.util3.AppUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class AmrRecorder {
    
    /**
     * Holds one read of raw PCM. createAudioRecord sizes it as frameSize * bitsPerSample / 8 *
     * channels bytes, which is 2646 at 44100 Hz mono 16-bit.
     */
    private byte[] buffer;
    
    /**
     * Integer.MAX_VALUE disables the limit; any other value is converted by prepare into maxBytes.
     */
    private int maxSeconds;
    
    private int sampleRate;
    
    /**
     * Candidate rates for mode 1, tried in this descending order; the first one that opens is
     * kept.
     */
    private int[] sampleRates = {44100, 22050, 16000, 8000};
    
    private byte channels;
    
    private byte bitsPerSample;
    
    private int channelConfig;
    
    private int audioFormat;
    
    private int audioSource;
    
    /**
     * Upper bound for the mode 1 rate search; rates above it are skipped.
     */
    private int maxSampleRate;
    
    private int frameSize;
    
    /**
     * Always 1 or 2, as checked by the constructor and setMode. Mode 1 searches sampleRates, while
     * mode 2 fixes the rate at 8000 Hz and writes a header to the file.
     */
    private int mode;
    
    private String filePath;
    
    /**
     * PCM byte count after which the record thread stops itself with status 1.
     */
    private long maxBytes;
    
    /**
     * Each prepare replaces it with a fresh false flag, so a stop from an earlier session cannot
     * end the new one.
     */
    private AtomicBoolean stopRequested = new AtomicBoolean(false);
    
    private AudioRecord audioRecord;
    
    /**
     * Total PCM bytes read in the current session, written by the record thread and read by
     * getElapsedSeconds; null until the first prepare succeeds.
     */
    private AtomicLong bytesRecorded;
    
    /**
     * Receives the encoder output for one read before it is written to the file.
     */
    private byte[] encodeBuffer;
    
    /**
     * Lifecycle value: 1 idle, 2 prepared, 3 recording, 5 while stop runs.
     */
    private AtomicInteger state = new AtomicInteger(1);
    
    private Thread recordThread = null;
    
    private int sessionId;
    
    /**
     * The record thread posts cleanup and listener calls here so they run on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    
    /**
     * Receives onRecordStatus only when the record thread ends without stop() being called.
     */
    private SdkContext listener = null;
    
    private Context context;
    
    /**
     * Uses mode 1, the sample rate search.
     */
    public AmrRecorder(Context context, String filePath, int maxSeconds)
            throws IllegalArgumentException, UnsatisfiedLinkError {
        this(context, filePath, 1, maxSeconds);
    }
    
    /**
     * Only prepare reads this, so a new cap applies from the next start2 and only in mode 1.
     */
    public void setMaxSampleRate(int maxSampleRate) {
        this.maxSampleRate = maxSampleRate;
    }
    
    /**
     * Rejects an empty path or a mode outside 1..2, loads the native library and leaves the
     * recorder idle; nothing is opened until start2.
     */
    public AmrRecorder(Context context, String filePath, int mode, int maxSeconds)
            throws IllegalArgumentException, UnsatisfiedLinkError {
        if (LogHelper.isConsoleLogOn()) {
            Log.d(AppUtils.unscramble("ARdedrouoci"), AppUtils.unscramble("ARdauc dolocee)(lird"));
        }
        state.set(1);
        this.filePath = filePath;
        audioSource = 0;
        channelConfig = 16;
        audioFormat = 2;
        bitsPerSample = 16;
        channels = 1;
        sampleRate = 44100;
        this.mode = mode;
        this.maxSeconds = maxSeconds;
        this.maxSampleRate = 44100;
        this.context = context;
        
        if (TextUtils.isEmpty(filePath)) {
            throw new IllegalArgumentException(AppUtils.unscramble("Iitaal.p hvdn"));
        }
        if (this.mode < 1 || this.mode > 2) {
            throw new IllegalArgumentException(AppUtils.unscramble("Iidon  .adlcdcoieauv"));
        }
        
        init();
        
        sessionId = new Random().nextInt();
    }
    
    private void init() {
        SystemUtil.loadLibrarySafe(AppUtils.unscramble("nda_uoei"));
    }
    
    /**
     * On success the state becomes 2. On any failure it stays at or returns to 1, which start2
     * reports as an IllegalStateException.
     */
    private void prepare() {
        
        if (LogHelper.isConsoleLogOn()) {
            Log.d(AppUtils.unscramble("ARdedrouoci"), AppUtils.unscramble("i)ltl(dacei n"));
        }
        
        boolean success = false;
        if (mode == 1) {
            // try the supported rates from highest to lowest, up to maxSampleRate
            for (int i = 0; i < sampleRates.length; i++) {
                // The assignment inside the test keeps sampleRate at the rate being tried. With
                // maxSampleRate 16000, 44100 and 22050 are skipped, then 16000 and 8000 are tried;
                // if every attempt fails, sampleRate is left at 8000.
                if ((sampleRate = sampleRates[i]) <= maxSampleRate) {
                    if (createAudioRecord()) {
                        success = true;
                        break;
                    }
                }
            }
        } else {
            sampleRate = 8000;
            success = createAudioRecord();
        }
        
        // Passed to the encoder open call to say whether more than one core is available.
        boolean multiCore = Runtime.getRuntime().availableProcessors() < 2 ? false : true;
        if (success) {
            success = AudioProcessModule.open(sampleRate, (byte) mode, multiCore);
        }
        
        // A failed encoder open also releases the AudioRecord, which leaves the state at 1.
        if (!success) {
            releaseAudioRecord();
        }
        
        if (success) {
            File file = new File(filePath);
            // The file is recreated empty so a new session never appends to an old recording. If
            // it cannot be created, cleanup undoes the AudioRecord and the encoder.
            if (file.exists()) {
                file.delete();
            }
            try {
                boolean isOk = file.createNewFile();
                if (!isOk) {
                    cleanup();
                    return;
                }
            } catch (IOException e) {
                if (LogHelper.isConsoleLogOn()) {
                    Log.e(AppUtils.unscramble("ARdedrouoci"), AppUtils.unscramble("ceeot rirlarrefe "));
                }
                cleanup();
                return;
            }
            
            stopRequested = new AtomicBoolean(false);
            bytesRecorded = new AtomicLong(0);
            // Example at 8000 Hz, 16 bits, mono with maxSeconds 60000: 8000*16*1*60000/8000 =
            // 960000 bytes. The long cast keeps the product from overflowing int.
            if (maxSeconds == Integer.MAX_VALUE) {
                maxBytes = Long.MAX_VALUE;
            } else {
                // PCM byte count for the limit: rate * bits * channels * ms / 8000
                maxBytes = (long) sampleRate * (bitsPerSample) * (channels) * maxSeconds / 8000L;
            }
            
            state.set(2);
        }
    }
    
    private void closeEncoder() {
        
        if (LogHelper.isConsoleLogOn()) {
            Log.d(AppUtils.unscramble("ARdedrouoci"), AppUtils.unscramble("rsico(lluod dAelles)ercduaePeeoMas"));
        }
        
        AudioProcessModule.close();
    }
    
    /**
     * The null check and the reset to null let this be called repeatedly; calls after the first do
     * nothing.
     */
    private void releaseAudioRecord() {
        if (LogHelper.isConsoleLogOn()) {
            Log.d(AppUtils.unscramble("ARdedrouoci"), AppUtils.unscramble("rstdc)lesiraleR emoeydaodeSlceu(A"));
        }
        
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }
    
    /**
     * Returns false without a usable audioRecord when the constructor rejects the parameters or
     * the record does not initialise, so prepare can try the next rate.
     */
    private boolean createAudioRecord() {
        
        if (LogHelper.isConsoleLogOn()) {
            Log.d(AppUtils.unscramble("ARdedrouoci"),
                    AppUtils.unscramble("iyARdantirltuolsece(icS od)dme"));
        }
        
        // samples per 30 ms frame
        frameSize = sampleRate * 30 / 1000;
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        bufferSize *= 3;
        try {
            audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig,
                    audioFormat, bufferSize);
        } catch (IllegalArgumentException e) {
            if (LogHelper.isConsoleLogOn()) {
                Log.e(AppUtils.unscramble("ARdedrouoci"),
                        AppUtils.unscramble("ismice:yar ntodi orursreoe r dt") + e);
            }
            return false;
        }
        
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            if (LogHelper.isConsoleLogOn()) {
                Log.e(AppUtils.unscramble("ARdedrouoci"),
                        AppUtils.unscramble("ismics ryar eie trsoanudterdor toe t"));
            }
            releaseAudioRecord();
            return false;
        }
        // At 8000 Hz this is 240 samples * 2 bytes = 480 bytes per read.
        buffer = new byte[frameSize * bitsPerSample / 8 * channels];
        encodeBuffer = new byte[8820];
        return true;
    }
    
    /**
     * Exceptions from stop are printed and ignored, so the callers still go on to cleanup.
     */
    private void stopAudioRecord() {
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Called from stop, from prepare failures, after a failed startRecording, and on the main
     * thread after the record thread ends by itself.
     */
    private void cleanup() {
        releaseAudioRecord();
        closeEncoder();
        state.set(1);
        
    }
    
    /**
     * The listener is called on the main thread with the end status and the reached limit.
     */
    public void setListener(SdkContext listener) {
        this.listener = listener;
    }
    
    /**
     * Takes effect on the next start2, since prepare and the record thread read mode only at the
     * start of a session.
     */
    public void setMode(int mode) throws IllegalArgumentException {
        if (mode < 1 || mode > 2) {
            throw new IllegalArgumentException(AppUtils.unscramble("Iidon  .adlcdcoieauv"));
        }
        this.mode = mode;
    }
    
    /**
     * Returns false without changing state when the permission check gives the denied result (-1).
     * Throws IllegalStateException when the recorder is not idle or prepare fails, and throws
     * IOException after cleanup when startRecording does not reach the recording state.
     */
    public synchronized boolean start2() throws IllegalStateException, IOException {
        if (LogHelper.isConsoleLogOn()) {
            Log.d(AppUtils.unscramble("ARdedrouoci"),
                    AppUtils.unscramble("sRd)lrr dc(tiloegetnaac"));
        }
        
        if (-1 == context.checkCallingOrSelfPermission(AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"))) {
            if (LogHelper.isConsoleLogOn()) {
                Log.d(AppUtils.unscramble("ARdedrouoci"),
                        AppUtils.unscramble("sRd)sNrirr -Pstnl ocfoni>sgee oieama(t"));
            }
            return false;
        }
        if (state.get() != 1) {
            throw new IllegalStateException(AppUtils.unscramble("sRd)lnoaao(eestrco rndrt r.atirge  tcle"));
        }
        
        prepare();
        
        if (state.get() != 2) {
            throw new IllegalStateException(AppUtils
                    .unscramble("sRd)lnutzue.enaona Rto  iiidrlnlor(aeoi daeit cdricgndcA"));
        }
        
        audioRecord.startRecording();
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            cleanup();
            throw new IOException(AppUtils.unscramble("sRd)latcgliriale foeact (nddre"));
        }
        if (LogHelper.isConsoleLogOn()) {
            Log.d(AppUtils.unscramble("ARdedrouoci"), AppUtils.unscramble("sRd)ao(rikrtgcenOt "));
        }
        // The thread owns outputStream. status stays -1 unless the loop ends at the limit (1) or
        // on an error (2), and reachedSeconds is set only in the limit case.
        recordThread = new Thread(new Runnable() {
            
            private BufferedOutputStream outputStream;
            
            private boolean started = false;
            
            private int status = -1;
            
            private int reachedSeconds = -1;
            
            public void run() {
                if (LogHelper.isConsoleLogOn()) {
                    Log.d(AppUtils.unscramble("ARdedrouoci"),
                            AppUtils.unscramble("a rarsuerhtidtard ced ode ator"));
                }
                // If opening the file fails, started stays false, the loop is skipped and status 2
                // is reported.
                if (!started) {
                    try {
                        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
                        outputStream = new BufferedOutputStream(new FileOutputStream(
                                filePath), 4096);
                        // In mode 2 a fixed header is written before any encoded data.
                        if (mode == 2) {
                            outputStream.write(AppUtils.unscramble("#\n!MRA").getBytes());
                        }
                        started = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        status = 2;
                    }
                }
                
                // The loop ends when stop sets the flag, on an invalid-operation read, on an
                // encoder exception, or when maxBytes is reached.
                while (!stopRequested.get() && (audioRecord != null) && started) {
                    int len = audioRecord.read(buffer, 0, buffer.length);
                    // Only positive reads are tracked, encoded and counted; zero and other
                    // negative results just read again.
                    if (len > 0) {
                        trackPeak(buffer, len);
                        try {
                            encodeChunk(outputStream, buffer, len);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            status = 2;
                            LogFacade.logVerbose(AppUtils.unscramble("ARdedrouoci"),
                                    AppUtils.unscramble("psirlcdo:AhrobueTse aow") + e, e);
                            break;
                        }
                        // A read is counted only after it has been encoded, so the limit and the
                        // elapsed time cover only what reached the encoder.
                        bytesRecorded.addAndGet(len);
                    } else {
                        if (len == AudioRecord.ERROR_INVALID_OPERATION) {
                            status = 2;
                            break;
                        }
                    }
                    
                    // With 480-byte reads and maxBytes 960000, this stops after 2000 full reads; a
                    // shorter read can leave the count past the limit by less than one read.
                    if (bytesRecorded.get() >= maxBytes) {
                        status = 1;
                        reachedSeconds = maxSeconds;
                        break;
                    }
                }
                
                // The stream is flushed and closed on every exit path, including a stop request.
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // When stop() ended the loop, stop() itself joins and cleans up and no status is
                // sent. Only a thread that ends by itself posts cleanup and then the listener call
                // to the main thread, which runs them in that order.
                if (!stopRequested.get()) {
                    mainHandler.post(new Runnable() {
                        
                        public void run() {
                            stopAudioRecord();
                            cleanup();
                        }
                    });
                    if (status != -1 && listener != null) {
                        mainHandler.post(new Runnable() {
                            
                            public void run() {
                                listener.onRecordStatus(status, reachedSeconds);
                            }
                        });
                    }
                }
                if (LogHelper.isConsoleLogOn()) {
                    Log.d(AppUtils.unscramble("ARdedrouoci"), AppUtils
                            .unscramble("a rarsdceeorraudhidt ptoe  od"));
                }
            }
        });
        
        recordThread.start();
        
        // The state becomes 3 only after the thread has started, and consumePeakLevel reports
        // levels only in this state.
        state.set(3);
        
        return true;
    }
    
    /**
     * Inverts the maxBytes formula, so the result is in the same unit as maxSeconds: 960000 bytes
     * at 8000 Hz mono 16-bit gives 960000*8000/128000 = 60000. It keeps the last session's total
     * until the next prepare.
     */
    public int getElapsedSeconds() {
        if (bytesRecorded == null) {
            return 0;
        } else {
            return (int) (bytesRecorded.get() * 8000 / (sampleRate * bitsPerSample * channels));
        }
    }
    
    /**
     * The flag is set first so the record thread leaves its loop. From state 2 or 3 the record is
     * stopped and the thread is joined before cleanup releases what the thread reads; from any
     * other state the recorder simply goes back to 1.
     */
    public synchronized void stop() throws IllegalStateException {
        if (LogHelper.isConsoleLogOn()) {
            Log.d(AppUtils.unscramble("ARdedrouoci"), AppUtils.unscramble("sei eRnaodlc)pcrtdo(lg"));
        }
        stopRequested.set(true);
        
        if (state.get() == 5) {
            throw new IllegalStateException(AppUtils.unscramble("sei e gtor)dl tdanlpg aRclelsne(tioaolc"));
        } else {
            int oldState = state.getAndSet(5);
            if (oldState == 2 || oldState == 3) {
                stopAudioRecord();
                joinRecordThread();
                cleanup();
            } else {
                state.set(1);
            }
        }
    }
    
    /**
     * An interrupt during join restores the thread's interrupt flag and returns without waiting
     * any longer.
     */
    private void joinRecordThread() {
        if (recordThread != null) {
            try {
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
    
    /**
     * Largest positive sample seen since the last consumePeakLevel call, written by the record
     * thread.
     */
    private int peakLevel;
    
    /**
     * Reading resets the peak, so each call reports the loudest sample since the previous call;
     * outside state 3 it resets the peak and returns 0.
     */
    public int consumePeakLevel() {
        if (state.get() == 3) {
            int level = peakLevel;
            peakLevel = 0;
            return level;
        } else {
            peakLevel = 0;
            return 0;
        }
    }
    
    /**
     * Writes nothing when the encoder returns zero or a negative length for this chunk.
     */
    private void encodeChunk(OutputStream out, byte[] chunkBuffer, int chunkLen)
            throws IOException {
        int len = AudioProcessModule.encode(chunkBuffer, chunkLen, encodeBuffer);
        if (len > 0) {
            out.write(encodeBuffer, 0, len);
        }
    }
    
    /**
     * A value replaces the peak only when it is larger, and the peak restarts at 0 after each
     * consume, so negative samples never register.
     */
    private void trackPeak(byte[] chunkBuffer, int chunkLen) {
        int level = 0;
        if (bitsPerSample == 16) {
            // 16-bit little-endian samples
            for (int i = 0; i < chunkLen / 2; i++) {
                // The low byte is masked, the high byte shifted, and the result narrowed to a
                // signed short: bytes 0x10, 0x27 give 10000, while 0x00, 0x80 give -32768.
                level = (short) ((chunkBuffer[i * 2] & 0xFF) | chunkBuffer[i * 2 + 1] << 8);
                if (level > peakLevel) {
                    peakLevel = level;
                }
            }
        } else {
            // Any other bit depth treats each byte as one signed sample.
            for (int i = 0; i < chunkLen; i++) {
                level = chunkBuffer[i];
                if (level > peakLevel) {
                    peakLevel = level;
                }
            }
        }
    }
}
