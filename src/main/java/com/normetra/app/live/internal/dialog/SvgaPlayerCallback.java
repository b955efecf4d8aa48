/*
 * Receives a parsed SVGA animation, wraps it in an SVGADrawable and sets it on the image view,
 * then calls gK on that view. ab returns null and onError does nothing, so a parse failure leaves
 * the view unchanged.
 */
package com.normetra.app.live.internal.dialog;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaPlayerCallback implements com.opensource.svgaplayer.SVGAParser.de {
    public final SVGAImageView imageView;

    public SvgaPlayerCallback(SVGAImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public com.opensource.svgaplayer.SVGAParser.de.aB ab() {
        return null;
    }

    @Override
    public void y(SVGAVideoEntity videoItem) {
        com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(videoItem);
        imageView.setImageDrawable(drawable);

        // Called only after the new drawable is in place on the view.
        imageView.gK();
    }

    @Override public void onError() {}
}
