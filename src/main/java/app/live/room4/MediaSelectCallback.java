/*
 * Handles the picture selector's result. An empty selection is ignored, and a first item larger
 * than 2097152 bytes is rejected with a short toast. Otherwise the holder's loading dialog is
 * shown and an upload of that item is launched on the IO dispatcher in the holder's lifecycle
 * scope. Only the first item of the list is looked at, and onStart and onCancel do nothing.
 */
package app.live.room4;

import android.app.Dialog;

import callbacks.LoadCallback;
import com.luck.picture.lib.entity.LocalMedia;
import androidx.lifecycle.LifecycleOwnerKt;
import app.live.support.MediaUploadCoroutine;
import app.util3.AppUtils;
import app.util3.ToastUtils;
import app.gift.send.PartyViewModel;

import java.util.List;

/**
 * Picture selector callback that checks the file size of the selected media
 * and uploads it.
 */
public final class MediaSelectCallback implements LoadCallback {

    public final CoverUploadHolder owner;

    public MediaSelectCallback(CoverUploadHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {
        // No implementation
    }

    @Override
    public final void onCancel() {
        // No implementation
    }

    @Override
    public final void onSuccess(List list) {
        // Nothing selected
        if (list.isEmpty()) {
            return;
        }

        // Check file size: limit is 2097152L (2MB)
        LocalMedia media = (LocalMedia) list.get(0);
        // A null first item counts as size 0 and passes the size check. The loading dialog is then
        // still shown, but the null test below skips the upload.
        long sizeInBytes = media != null ? media.getSize() : 0L;
        // The test is strictly greater than, so a file of exactly 2097152 bytes is accepted.
        if (sizeInBytes > 2097152L) {
            kotlin.Lazy mainLooper = ToastUtils.mainLooperLazy;
            ToastUtils.showShort(AppUtils.unscramble("TmfctMaln2g >iahi e  oe ne"));
            return;
        }

        CoverUploadHolder holder = this.owner;

        // Show loading dialog
        ((Dialog) holder.lazyFragment.getValue()).show();

        // Get the selected media item
        LocalMedia selectedMedia = (LocalMedia) list.get(0);
        if (selectedMedia != null) {
            PartyViewModel viewModel = holder.viewModel12;
            if (viewModel == null) {
                viewModel = null;
            }

            String uploadType = AppUtils.unscramble("cchv_torae");

            // The upload runs in the holder lifecycle owner's scope, so it is cancelled when that
            // lifecycle is destroyed. MediaUploadCoroutine receives the media, the upload type and
            // a null continuation.
            androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(holder.getLifecycleOwner());
            viewModel.getClass();

            // Launch coroutine for upload
            kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new MediaUploadCoroutine(selectedMedia, uploadType, null));
        }
    }
}
