package com.tencent.qgame.animplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;

import java.io.File;

/**
 * Stand-in for the VAP animation player's view (a video renderer that no registry serves): an
 * empty frame that keeps its settings and plays nothing. play(file) reports the end at once to the
 * listener, on the view's thread, so that code waiting for the end goes on; a file that does not
 * exist is reported as a failure instead.
 */
public class AnimView extends FrameLayout {
    public final AnimPlayer player = new AnimPlayer();
    private IAnimListener animListener;
    private IFetchResource fetchResource;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private int loop = 1;
    private int videoMode;
    private boolean mute;

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener animListener) {
        this.animListener = animListener;
    }

    public void setFetchResource(IFetchResource fetchResource) {
        this.fetchResource = fetchResource;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void play(final File file) {
        final IAnimListener listener = animListener;
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (file == null || !file.exists()) {
                    listener.onFailed(-1, "file not found: " + file);
                } else {
                    listener.onFinish();
                }
            }
        });
    }
}
