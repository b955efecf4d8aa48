/*
 * Click handler that plays the profile's SVGA animation with true as its argument. It then stops
 * the view from taking clicks for 600 ms, until a posted SvgaClickableResetTask makes it clickable
 * again.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

public final class SvgaClickHandler implements View.OnClickListener {
   public final View view;
   public final UserProfileActivity viewModel;

   public SvgaClickHandler(SVGAImageView view, UserProfileActivity viewModel) {
      this.view = view;
      this.viewModel = viewModel;
   }

   @Override
   public final void onClick(View v) {
      View view = this.view;
      view.setClickable(false);
      UserProfileActivity.Companion companion = UserProfileActivity.Companion;
      this.viewModel.playSvgAnimation(true);
      Runnable resetTask = new SvgaClickableResetTask(view);
      view.postDelayed(resetTask, 600L);
   }
}
