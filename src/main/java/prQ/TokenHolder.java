/*
 * Groups a key, a token and a counter as untyped final fields. They are built either from JSON
 * values or from a key string alone.
 */
package prQ;

import app.util3.AppUtils;

import app.audio2.Timestamp;

import audio.echo.VideoSurfaceProcessor;

import json.JsonObjectWrapper;
import json.JsonPrimitive2;

public final class TokenHolder {
    public final Object key;
    public final Object token;
    public final Object counter;

    public TokenHolder(JsonPrimitive2 key, JsonObjectWrapper token, Integer counter) {
        this.key = key;
        this.token = token;
        this.counter = counter;
    }

    /**
     * The string constructor derives the token from the key plus a fixed suffix and starts the
     * counter at a Timestamp of 0.
     */
    public TokenHolder(String key) {
        this.key = key;
        token = new VideoSurfaceProcessor(key.concat(AppUtils.unscramble("Rrdneree")));
        counter = new Timestamp(0L);
    }
}
