/*
 * Handles a tap that starts avatar selection from a ProfileFragment dialog. It locks the tapped
 * view and logs a page event when buildPageEvent returns one. It then dismisses the dialog, sets
 * up a picker request for one compressed, cropped, non-GIF image, and attaches a
 * MediaSelectionCallback. AvatarPickReenable makes the view clickable again 600 ms later.
 */
package app.live.feature;

import android.app.AlertDialog;
import android.view.View;

import app.analytics2.EventBuilder;
import app.dialog6.qI;
import app.log.Reporter;
import app.support.CommonHelpers;
import util.StringDecoder2;

import com.luck.picture.lib.config.PictureSelectionConfig;

public final class AvatarPickListener implements View.OnClickListener {

  public final View view;
  public final ProfileFragment fragment;
  public final AlertDialog dialog;

  public AvatarPickListener(final View view, final ProfileFragment profileFragment, final AlertDialog alertDialog) {
    this.view = view;
    this.fragment = profileFragment;
    this.dialog = alertDialog;
  }

  @Override
  public final void onClick(final View view) {
    final View view2 = this.view;
    // Blocks repeat taps until the delayed AvatarPickReenable runs; if that post were removed, the
    // view would stay unclickable.
    view2.setClickable(false);
    final ProfileFragment profileFragment = this.fragment;
    final EventBuilder eventBuilder = ProfileFragment.buildPageEvent(profileFragment);
    if (eventBuilder != null) {
      eventBuilder.putParam(StringDecoder2.scrambledString("uanceois_tr"), StringDecoder2.scrambledString("arvsat_lae"));
      Reporter.Logs.report(eventBuilder, false, 3);
    }
    this.dialog.dismiss();

    final qI.Request selector = new qI(profileFragment.getActivity()).bD(1);
    selector.bD();
    final PictureSelectionConfig config = selector.y;
    config.isCompress = true;
    // Compression uses quality 30, and only one item may be selected.
    config.compressQuality = 30;
    config.maxSelectNum = 1;
    config.isGif = false;
    config.enableCrop = true;
    selector.ct(3, 4);
    // Interviewee mode turns the camera option off.
    if (CommonHelpers.isInterviewee()) {
      config.isCamera = false;
    }
    selector.ab(new MediaSelectionCallback(profileFragment));
    view2.postDelayed(new AvatarPickReenable(view2), 600L);
  }
}
