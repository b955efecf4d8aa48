/*
 * Animation listener callbacks extended with start, progress, finish, cancel, result and failure
 * events; onResult returns a boolean to its caller.
 */
package app.crop.listener;

import app.media7.PlaybackInfo;

import com.tencent.qgame.animplayer.inter.IAnimListener;

public interface CropListener extends IAnimListener {

    public void onStart2();
    public void onProgress(int progress, PlaybackInfo info);
    public void onFinish();
    public void onCancel();
    public boolean onResult(PlaybackInfo info);
    public void onFailed(int code, String message);
}
