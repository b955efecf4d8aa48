package com.opensource.svgaplayer;

import android.util.Log;

/**
 * Stand-in for the SVGA player's parse callback that plays the parsed animation in its view (part of
 * the SVGA stand-in: the player is served by no registry): the view, while it is still there, shows
 * the entity and starts playing it.
 */
public class de extends aB {
    public de(SVGAImageView view) {
        super(view);
    }

    @Override
    public void y(SVGAVideoEntity videoItem) {
        SVGAImageView view = viewRef.get();
        if (view != null) {
            view.setVideoItem(videoItem);
            view.gK();
        }
    }

    @Override
    public void onError() {
        Log.w("SVGAParser", "the animation could not be parsed; its view stays as it was");
    }
}
