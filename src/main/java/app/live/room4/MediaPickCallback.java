/*
 * Picker callback for LiveCoverViewHolder. On success it takes the first picked item and rejects
 * it with a toast if it is larger than 2 MiB. Otherwise it shows the owner's dialog and launches
 * MediaUploadCoroutine on the IO dispatcher in the owner's lifecycle scope, with a tag chosen by
 * type. Cancel and start do nothing.
 */
package app.live.room4;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import callbacks.LoadCallback;
import app.lifecycle.LifecycleScopes;
import app.gift.send.PartyViewModel;
import app.live.support.MediaUploadCoroutine;
import app.util3.AppUtils;
import app.util3.ToastUtils;

public final class MediaPickCallback implements LoadCallback {

    public final LiveCoverViewHolder owner;
    public final int type;

    public MediaPickCallback(LiveCoverViewHolder owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(List list) {
        // An empty pick does nothing.
        if (list.isEmpty()) {
            return;
        }
        LocalMedia localMedia = (LocalMedia) list.get(0);
        // Files larger than 2 MiB are rejected.
        if ((localMedia != null ? localMedia.getSize() : 0L) > 2097152L) {
            // 2097152 is 2 × 1024 × 1024 bytes, so a 2,100,000-byte file is rejected, while a
            // 2,000,000-byte file passes.
            kotlin.Lazy mainLooperLazy = ToastUtils.mainLooperLazy;
            ToastUtils.showShort(AppUtils.unscramble("TmfctMaln2g >iahi e  oe ne"));
            return;
        }
        LiveCoverViewHolder owner = this.owner;
        owner.dialogLazy.getValue().show();
        // A null item passes the size check as 0 bytes, and the upload below is then skipped.
        LocalMedia localMedia2 = (LocalMedia) list.get(0);
        if (localMedia2 != null) {
            int type = this.type;
            // Types 0 and 2 each map to their own fixed tag; any other type gets a fixed fallback.
            String unscramble = type != 0 ? type != 2 ? AppUtils.unscramble("") : AppUtils.unscramble("cchv_torae") : AppUtils.unscramble("cneorcmm_voo");
            PartyViewModel viewModel = owner.liveViewModel;
            PartyViewModel partyViewModel = viewModel == null ? null : viewModel;
            androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleScopes.of(owner.getLifecycleOwner());
            partyViewModel.getClass();
            coroutines.CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), null, new MediaUploadCoroutine(localMedia2, unscramble, null), 2);
        }
    }
}
