/*
 * Parser callback for a user card's avatar frame animation. On a parsed entity, y wraps it in a
 * drawable, sets that on the card's avatarFrameSvg view, calls gK on the same view and copies
 * autoPlay into the card's isInRoom field. onError and ab do nothing.
 */
package app.live.audit;

import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import com.opensource.svgaplayer.SVGADrawable;

public final class GiftAnimationCallback implements com.opensource.svgaplayer.SVGAParser.de {
    public final UserCardDialog fragment;
    public final boolean autoPlay;

    public GiftAnimationCallback(UserCardDialog userCardDialog, boolean z) {
        this.fragment = userCardDialog;
        this.autoPlay = z;
    }

    @Override
    public final com.opensource.svgaplayer.SVGAParser.de.aB ab() {
        return null;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void y(SVGAVideoEntity entity) {
        // A new drawable is built from each parsed entity passed to y.
        SVGADrawable drawable = new SVGADrawable(entity);
        UserCardDialog userCardDialog = this.fragment;
        ImageViewWrapper imageViewWrapper = userCardDialog.avatarFrameSvg;
        if (imageViewWrapper == null) {
            imageViewWrapper = null;
        }
        imageViewWrapper.setImageDrawable(drawable);
        SVGAImageView sVGAImageView = userCardDialog.avatarFrameSvg;
        (sVGAImageView != null ? sVGAImageView : null).gK();
        // isInRoom is set only after the drawable is in place, taking the flag given to this
        // callback.
        userCardDialog.isInRoom = this.autoPlay;
    }
}
