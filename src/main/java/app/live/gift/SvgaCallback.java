/*
 * Callback tied to an SVGAImageView for a MeetMatchFragment. When y receives an SVGAVideoEntity,
 * it wraps it in an SVGADrawable built with the fragment's display config, sets that drawable on
 * the view, then calls gK on the view. onError only writes a debug log.
 */
package app.live.gift;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.util3.AppUtils;
import app.util3.Logger2;

import com.opensource.svgaplayer.SVGADrawable;

public final class SvgaCallback extends com.opensource.svgaplayer.aB {
    public final SVGAImageView imageView;
    public final MeetMatchFragment fragment;

    public SvgaCallback(SVGAImageView sVGAImageView, MeetMatchFragment meetMatchFragment) {
        super(sVGAImageView);
        this.imageView = sVGAImageView;
        this.fragment = meetMatchFragment;
    }

    @Override
    public final void y(SVGAVideoEntity sVGAVideoEntity) {
        SVGADrawable svgaDrawable = new SVGADrawable(sVGAVideoEntity, this.fragment.getDisplayConfig());
        SVGAImageView sVGAImageView = this.imageView;
        sVGAImageView.setImageDrawable(svgaDrawable);
        sVGAImageView.gK();
    }

    @Override
    public final void onError() {
        Logger2.instance.debug(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("err"));
    }
}
