/*
 * Receives the result of a picture picker for ImageUploadFragment and starts an upload. onSuccess
 * takes the first selected item and rejects anything over 3 MiB with a toast. It shows the
 * fragment's loading dialog while the activity is alive, runs and clears the fragment's
 * pendingCallback, then hands the item to the upload view model to compress and upload. onCancel
 * only clears pendingCallback.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;
import com.luck.picture.lib.entity.LocalMedia;

import app.live.upload.UploadViewModel;
import app.storage.ActivityUtils;
import app.upload2.StatusViewUtils;
import app.util3.StringDecoder2;
import app.util3.ToastUtils;
import callbacks.LoadCallback;

import java.util.List;

public final class PictureSelectCallback implements LoadCallback {
    public final ImageUploadFragment fragment;

    public PictureSelectCallback(ImageUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCancel() {
        fragment.pendingCallback = null;
    }

    @Override
    public void onSuccess(List list) {
        // An empty list or a null first item returns here, before pendingCallback is cleared.
        if (list.isEmpty()) return;
        LocalMedia media = (LocalMedia) list.get(0);
        if (media == null) {
            return;
        }
        // 3 * 1024 * 1024 is 3,145,728 bytes: a file of exactly that size passes, one byte more is
        // rejected, and the rejection leaves pendingCallback set.
        if (media.getSize() > 3 * 1024 * 1024) {
            rCY.nu_2 instanceLazy = ToastUtils.instanceLazy;
            ToastUtils.showShort(StatusViewUtils.getString2(R.string.t6f));
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        // When there is no activity, or it is finishing or destroyed, the loading dialog is
        // skipped but the upload still starts.
        if (activity != null && !ActivityUtils.isFinishingOrDestroyed(activity)) {
            Dialog dialog = (Dialog) fragment.loadingDialog.getValue();
            if (dialog != null) {
                dialog.show();
            }
        }
        rQa.aB<rCY.qI> callback = fragment.pendingCallback;
        if (callback != null) {
            callback.invoke();
        }
        // Cleared after running, so the callback fires at most once per successful selection.
        fragment.pendingCallback = null;
        UploadViewModel viewModel = (UploadViewModel) fragment.uploadViewModel.getValue();
        String folder = StringDecoder2.unscramble("");
        // The item is read from the list again; it is the same first element already checked
        // above.
        viewModel.compressAndUpload((LocalMedia) list.get(0), folder);
    }
}
