package app.live.feature;

import android.app.Dialog;

import app.home.ui.main.pages.permission.PermissionActivity;
import picker.PickerRequest;
import picker.PictureBuilder;
import app.support.CommonHelpers;

import com.normetra.app.live.internal.dialog.DialogResultCallback;
import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * Sets up the image picker once the dialog reports a result. Cancel does nothing.
 */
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
    final PickerRequest selector = new PictureBuilder(uploadDialogFragment.getActivity(), uploadDialogFragment).mode(1);
    selector.applyDefaults();

    final PictureSelectionConfig config = selector.config;
    config.selectionMode = 1;
    // Free-style cropping is enabled only for non-interviewees.
    if (!CommonHelpers.isInterviewee()) {
      freeStyleCrop = true;
    } else {
      freeStyleCrop = false;
    }
    config.freeStyleCropEnabled = freeStyleCrop;
    config.isGif = false;
    config.isCompress = true;
    config.compressQuality = 30;
    selector.aspectRatio(3, 4);
    config.rotateEnabled = false;
    selector.showFullScreen(true);
    config.enableCrop = true;
    // The camera is off for interviewees and whenever the dialog belongs to PermissionActivity.
    // dialog must be non-null here.
    if (CommonHelpers.isInterviewee() || dialog.getContext() instanceof PermissionActivity) {
      config.isCamera = false;
    }
    selector.listener(new UploadPickerResult(uploadDialogFragment));
  }
}
