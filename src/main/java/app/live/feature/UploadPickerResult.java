/*
 * Handles the picker result for an UploadDialogFragment using the first selected item. If the item
 * is over the size limit, a toast rejects it. Otherwise the loading dialog is shown, the
 * fragment's one-shot pending callback is run and cleared, and compressAndUpload is started on the
 * fragment's upload view model. Empty results, a null first item, onStart and onCancel do nothing.
 */
package app.live.feature;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import callbacks.LoadCallback;
import app.storage.ActivityUtils;
import app.upload2.StatusViewUtils;
import util.StringDecoder2;
import app.util3.ToastUtils;

import com.normetra.app.live.R;
import com.luck.picture.lib.entity.LocalMedia;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class UploadPickerResult implements LoadCallback {
  public final UploadDialogFragment fragment;

  public UploadPickerResult(final UploadDialogFragment uploadDialogFragment) {
    this.fragment = uploadDialogFragment;
  }

  @Override
  public final void onCancel() {
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onSuccess(final List result) {
    if (!result.isEmpty()) {
      final LocalMedia localMedia = (LocalMedia) result.get(0);
      if (localMedia != null) {
        boolean isTooLarge;
        // Files over 100 MiB are rejected.
        if (localMedia.getSize() > 104857600) {
          isTooLarge = true;
        } else {
          isTooLarge = false;
        }
        // The comparison is strict, so a file of exactly 104857600 bytes is accepted.
        if (isTooLarge) {
          final Lazy lazy = ToastUtils.mainLooperLazy;
          ToastUtils.showShort(StatusViewUtils.getString2(R.string.t6f));
        } else {
          final UploadDialogFragment uploadDialogFragment = this.fragment;
          final FragmentActivity activity = uploadDialogFragment.getActivity();
          // The loading dialog is shown only while the activity exists and is not destroyed; the
          // callback and upload still run otherwise.
          if (activity != null && !ActivityUtils.isDestroyed(activity)) {
            final Dialog loadingDialog = uploadDialogFragment.getLoadingDialog();
            if (loadingDialog != null) {
              loadingDialog.show();
            }
          }
          final Function0<Unit> function0 = uploadDialogFragment.pendingCallback;
          if (function0 != null) {
            function0.invoke();
          }
          // Clearing after the call makes the pending callback run at most once until something
          // sets it again.
          uploadDialogFragment.pendingCallback = null;
          uploadDialogFragment.uploadViewModelLiveData.getValue().compressAndUpload((LocalMedia) result.get(0), StringDecoder2.scrambledString(""));
        }
      }
    }
  }
}
