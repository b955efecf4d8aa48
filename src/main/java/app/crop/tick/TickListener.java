/*
 * Callbacks that TickPipeline sends to each listener; tickResult may throw InterruptedException or
 * JSONException.
 */
package app.crop.tick;

import org.json.JSONException;

import app.media7.PlaybackInfo;

public interface TickListener {
    public void onTick(int index);
    public int tickResult(PlaybackInfo info) throws InterruptedException, JSONException;

    public void onReset();
    public void onStartTick();
    public void onPrepare();
    public void onStopTick();
    public void onDestroy();
}
