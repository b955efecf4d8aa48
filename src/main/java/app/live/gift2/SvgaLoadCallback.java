/*
 * Callback for SVGA loading. On success, y wraps the loaded SVGAVideoEntity in an SVGADrawable,
 * sets it on the stored SVGAImageView and then calls that view's gK. On failure, onError logs an
 * error line.
 */
package app.live.gift2;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.util3.AppUtils;
import app.util3.Logger2;

public final class SvgaLoadCallback extends com.opensource.svgaplayer.aB {
   public final SVGAImageView imageView;

   @Override
   public final void onError() {
      Logger2 log = Logger2.INSTANCE;
      String tag = AppUtils.unscramble("dcnnlAItrooqflreChnoo-r");
      String message = AppUtils.unscramble("pSd rsnorgyaPrAoavelErn");
      log.error(tag, message);
   }

   @Override
   public final void y(SVGAVideoEntity videoItem) {
      SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
      SVGAImageView target = imageView;
      target.setImageDrawable(svgaDrawable);
      target.gK();
   }

   public SvgaLoadCallback(SVGAImageView imageView) {
      // The same image view goes to the superclass constructor and is also kept here for y.
      super(imageView);
      this.imageView = imageView;
   }
}
