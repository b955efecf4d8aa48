package app.live.gift2;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

import qnV.aZ_2;

/**
 * The SVGA view's callback: when a play ends (ab), advances the gift panel through the holder's
 * giftState. Other states and callbacks do nothing.
 */
public final class GiftAnimationListener implements aZ_2 {
  public GiftAnimationListener(WishGiftButtonHost holder) {
    this.holder = holder;
  }

  @Override
  public final void jv() {}

  @Override
  public final void onPause() {}

  @Override
  public final void ab() {
    WishGiftButtonHost holder = this.holder;
    WishGiftButtonHost.State state = holder.giftState;
    switch (state) {
      case Repeat:
        {
          // Play the animation once more, then finish on the next round
          View panel = holder.getGiftPanel();
          // While the panel is hidden, the state stays Repeat and nothing restarts.
          if (panel != null && panel.getVisibility() == View.VISIBLE) {
            SVGAImageView resultData = holder.getGiftPanel();
            if (resultData != null) {
              resultData.gK();
            }
            holder.giftState = WishGiftButtonHost.State.Finish;
          }
          break;
        }
      // The state stays Finish after this, so later steps keep calling eN(false) and hiding the
      // panel.
      case Finish:
        {
          SVGAImageView dataReporter = holder.getGiftPanel();
          if (dataReporter != null) {
            dataReporter.eN(false);
          }
          View hiddenPanel = holder.getGiftPanel();
          if (hiddenPanel == null) {
            break;
          }
          hiddenPanel.setVisibility(View.GONE);
          break;
        }
      default:
        break;
    }
  }

  @Override
  public final void eN() {}

  public final WishGiftButtonHost holder;
}
