/*
 * Callback bound to an SVGAImageView for a CallButtonHolder. Given a video entity, it wraps it in
 * an SVGADrawable, sets it on the holder's svgaImage and calls a further method on that same view.
 * Its error callback only writes a log line.
 */
package app.live.room3;

import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.aB;

import app.util3.AppUtils;
import app.util3.Logger2;

public final class SvgaAnimationCallback extends aB {
    public final CallButtonHolder host;

    public SvgaAnimationCallback(SVGAImageView sVGAImageView, CallButtonHolder callButtonHolder) {
        super(sVGAImageView);
        this.host = callButtonHolder;
    }

    @Override
    public final void y(SVGAVideoEntity sVGAVideoEntity) {
        // Both uses of host.svgaImage are null-checked, so a holder without that view drops the
        // drawable and skips the follow-up call.
        SVGADrawable drawable = new SVGADrawable(sVGAVideoEntity);
        CallButtonHolder host = this.host;
        ImageViewWrapper imageViewWrapper = host.svgaImage;
        if (imageViewWrapper != null) {
            imageViewWrapper.setImageDrawable(drawable);
        }
        SVGAImageView sVGAImageView = host.svgaImage;
        if (sVGAImageView != null) {
            sVGAImageView.gK();
        }
    }

    @Override
    public final void onError() {
        // Only logs; the holder's view is left as it was.
        Logger2.INSTANCE.e(AppUtils.unscramble("dolol-aClotomnqnRrBltrCe"), AppUtils.unscramble("pSd rsnorgyaPrAoavelErn"));
    }
}
