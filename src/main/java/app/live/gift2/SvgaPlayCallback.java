/*
 * Handles the outcome of an SVGA load for the follow-guide view. On success it wraps the entity in
 * an SVGADrawable, sets that on the holder's guideSvgaView and calls gK on the same view. On error
 * it only writes a fixed error log. Exceptions raised while building or applying the drawable are
 * caught and logged together with the exception.
 */
package app.live.gift2;

import app.util3.Logger2;
import app.util3.StringDecoder2;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaPlayCallback extends com.opensource.svgaplayer.aB {
  public SvgaPlayCallback(SVGAImageView vip, WishGiftFollowHolder holder) {
    super(vip);
    this.holder = holder;
  }

  @Override
  public final void onError() {
    Logger2.instance.error(StringDecoder2.unscramble("RifCoohtroinrtlstGeonlWBm"), StringDecoder2.unscramble("pSnyrraarePEv alsndAorgo"));
  }

  @Override
  public final void y(SVGAVideoEntity entity) {
    WishGiftFollowHolder holder = this.holder;
    try {
      SVGADrawable drawable = new SVGADrawable(entity);
      // A null view skips only that step, and the field is read again below.
      ImageViewWrapper wrapper = holder.guideSvgaView;
      if (wrapper != null) {
        wrapper.setImageDrawable(drawable);
      }
      SVGAImageView svgaView = holder.guideSvgaView;
      if (svgaView != null) {
        svgaView.gK();
      }
    } catch (Exception e) {
      Logger2 logger = Logger2.instance;
      String tag = StringDecoder2.unscramble("RifCoohtroinrtlstGeonlWBm");
      LiveEventHandler.appendAndLogError("op mrlrCtIa =eaaolgeoteewmbenrsDre", new StringBuilder(), e, logger, tag);
    }
  }

  public final WishGiftFollowHolder holder;
}
