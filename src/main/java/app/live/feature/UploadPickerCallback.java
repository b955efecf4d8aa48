/*
 * Dialog result handler for an UploadDialogFragment. It sets up a picker request for a single,
 * compressed, cropped, non-rotating, non-GIF selection and attaches UploadPickerResult. The
 * dialog's integer result is not read, and cancelling does nothing.
 */
package app.live.feature;

import android.app.Dialog;

import app.home.ui.main.pages.permission.PermissionActivity;
import app.dialog6.qI;
import app.support.CommonHelpers;

import com.normetra.app.live.internal.dialog.DialogResultCallback;
import com.luck.picture.lib.config.PictureSelectionConfig;

public final class UploadPickerCallback implements DialogResultCallback {
  public final UploadDialogFragment fragment;

  public UploadPickerCallback(final UploadDialogFragment uploadDialogFragment) {
    this.fragment = uploadDialogFragment;
  }

  @Override
  public final void onCanceled() {
  }

  @Override
  public final void onResult(final Dialog dialog, final Integer integer) {
    boolean freeStyleCrop;
    final UploadDialogFragment uploadDialogFragment = fragment;
    final qI.Request selector = new qI(uploadDialogFragment.getActivity()).bD(1);
    selector.bD();

    final PictureSelectionConfig config = selector.y;
    config.selectionMode = 1;
    // Free-style cropping is enabled except in interviewee mode.
    if (!CommonHelpers.isInterviewee()) {
      freeStyleCrop = true;
    } else {
      freeStyleCrop = false;
    }
    config.freeStyleCropEnabled = freeStyleCrop;
    config.isGif = false;
    config.isCompress = true;
    config.compressQuality = 30;
    selector.ct(3, 4);
    config.rotateEnabled = false;
    selector.aZ(true);
    config.enableCrop = true;
    // The camera option is turned off in interviewee mode, or when the dialog's context is a
    // PermissionActivity.
    if (CommonHelpers.isInterviewee() || dialog.getContext() instanceof PermissionActivity) {
      config.isCamera = false;
    }
    selector.ab(new UploadPickerResult(uploadDialogFragment));
  }
}
