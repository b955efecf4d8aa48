package com.opensource.svgaplayer;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the SVGA player's parser (an animation renderer that no registry serves): it decodes
 * nothing. Each request logs the file, URL or stream that it could not decode and reports it
 * through the caller's failure callback, onError().
 */
public class SVGAParser {
    private static final String TAG = "SVGAParser";

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    /** The callback of decodeFromAssets and decodeFromURL. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** The callback of y, ab and bD: y receives the entity, ab the size wanted, or null. */
    public interface de {
        void y(SVGAVideoEntity videoItem);

        void onError();

        aB ab();

        /** The size that a callback asks for; no caller reads one. */
        interface aB {
        }
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        Log.w(TAG, "cannot decode asset " + name);
        if (callback != null) {
            callback.onError();
        }
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        Log.w(TAG, "cannot decode " + url);
        if (callback != null) {
            callback.onError();
        }
    }

    /** Decodes the SVGA file that url names. */
    public void bD(URL url, de callback) {
        fail(String.valueOf(url), callback);
    }

    /** Decodes the asset file name with parser. */
    public static void y(SVGAParser parser, String name, de callback) {
        parser.fail("asset " + name, callback);
    }

    /** Decodes the stream with parser, cached under cacheKey; the stream is closed. */
    public static void ab(SVGAParser parser, InputStream stream, String cacheKey, de callback) {
        try {
            stream.close();
        } catch (IOException e) {
            Log.w(TAG, e);
        }
        parser.fail("stream " + cacheKey, callback);
    }

    private void fail(String source, de callback) {
        Log.w(TAG, "cannot decode " + source);
        if (callback != null) {
            callback.onError();
        }
    }
}
