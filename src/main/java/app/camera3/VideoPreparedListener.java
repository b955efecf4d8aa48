/*
 * Starts video playback once the MediaPlayer is prepared. It then sets the layout height of the
 * held view's ue field so it matches the video's aspect ratio at ue's current width.
 */
package app.camera3;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.luck.picture.lib.camera.CustomCameraView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener
{
    public final CustomCameraView view;

    public VideoPreparedListener( CustomCameraView view)
    {
        this.view = view;
    }

    @Override
    public final void onPrepared(MediaPlayer mp)
    {
        int state = CustomCameraView.xK;

        CustomCameraView view = this.view;
        view.getClass();
        mp.start();
         // The aspect ratio is width over height. For example, a 1920x1080 video gives 1.777, so a
         // ue that is 1080 pixels wide gets height (int)(1080 / 1.777) = 607.
         float scale = ((float)mp.getVideoWidth() * 1.0F) / (float)mp.getVideoHeight();
         int width = view.ue.getWidth();
         ViewGroup.LayoutParams params = view.ue.getLayoutParams();
        params.height = (int)((float)width / scale);
        view.ue.setLayoutParams(params);
    }
}
