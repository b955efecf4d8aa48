package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's native library entry. The native engine is not part of this
 * build: load reports that it is not there, so the game steps behind it are skipped, and the GL
 * thread release has no thread to wait for.
 */
public final class Cocos2dxLib {
    /** The engine's life-cycle states, as the game bridge checks and sets them. */
    public enum aB {
        IDLE, PREPARE, LAUNCH, DESTROYING
    }

    private static volatile aB engineState = aB.IDLE;

    private Cocos2dxLib() {
    }

    /** Told how the engine's start went: 0 started, anything else failed (see getStatusMsg). */
    public interface OnGameEngineStartListener {
        void onGameEngineInitialized(int status);
    }

    /** The status a start reports when there is no runtime to start. */
    public static final int STATUS_NO_RUNTIME = -1;

    private static volatile int surfaceWidth;
    private static volatile int surfaceHeight;
    private static volatile long framesRendered;

    /** No runtime is ever launching. */
    public static boolean nativeIsLaunching() {
        return false;
    }

    /** There is no runtime to start: the listener hears at once that the start failed. */
    public static void nativeInit(int width, int height, String assetPath, OnGameEngineStartListener listener) {
        surfaceWidth = width;
        surfaceHeight = height;
        Log.i("Cocos2dxLib", "nativeInit: no Cocos runtime for " + assetPath);
        if (listener != null) {
            listener.onGameEngineInitialized(STATUS_NO_RUNTIME);
        }
    }

    public static void nativeOnSurfaceChanged(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    /** Counts the frames asked for; there is nothing to draw them with. */
    public static void nativeRender() {
        framesRendered++;
    }

    /** No runtime takes the key, so it is not consumed. */
    public static boolean nativeKeyEvent(int keyCode, boolean isPressed) {
        Log.v("Cocos2dxLib", "key " + keyCode + (isPressed ? " down" : " up") + ": no Cocos runtime");
        return false;
    }

    public static void nativeTouchesBegin(int id, float x, float y) {
        Log.v("Cocos2dxLib", "touch " + id + " begin at " + x + "," + y + ": no Cocos runtime");
    }

    public static void nativeTouchesEnd(int id, float x, float y) {
        Log.v("Cocos2dxLib", "touch " + id + " end at " + x + "," + y + ": no Cocos runtime");
    }

    public static void nativeTouchesCancel(int[] ids, float[] xs, float[] ys) {
        Log.v("Cocos2dxLib", ids.length + " touches cancelled: no Cocos runtime");
    }

    /** IDLE until a bridge moves it on; without the runtime no launch moves it by itself. */
    public static aB getEngineState() {
        return engineState;
    }

    public static void setEngineState(aB state) {
        engineState = state;
    }

    public static boolean load() {
        return false;
    }

    public static void nativeOptBcGame(String path, boolean optimize) {
        Log.i("Cocos2dxLib", "nativeOptBcGame: no Cocos runtime for " + path);
    }

    public static boolean nativeReleaseSyncGLThread() {
        return true;
    }

    /** The text that goes with an engine status code in logs and failure callbacks. */
    public static String getStatusMsg(int status) {
        return status == 0 ? "Cocos2d-x status 0: ok" : "Cocos2d-x status " + status + ": no Cocos runtime";
    }
}
