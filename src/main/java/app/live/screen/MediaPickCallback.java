/*
 * Receives the result of a media picker and applies the first picked item to the live room
 * fragment. It prefers the item's cut path over its original path and saves the chosen path in
 * KvStore under a fixed key. It then refreshes the preview and hides the layout; start and cancel
 * callbacks do nothing.
 */
package app.live.screen;

import com.luck.picture.lib.entity.LocalMedia;

import app.storage.KvStore;

import app.util3.Logger2;
import app.util3.AppUtils;

import callbacks.LoadCallback;

import java.util.List;

public final class MediaPickCallback implements LoadCallback {
    public final LiveRoomFragment host;

    public MediaPickCallback(LiveRoomFragment host) {
        this.host = host;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSuccess(List items) {
        // An empty result returns at once. When several items arrive, only index 0 is used.
        if (items.isEmpty()) return;
        LocalMedia local = (LocalMedia) items.get(0);

        if (local != null) {
            Logger2 logger = Logger2.INSTANCE;
            Logger2.log(AppUtils.unscramble("VRdagicladrFtUmerondoeope"),
                    AppUtils.unscramble("rtl=sue") + local);

            LiveRoomFragment room = this.host;
            room.videoPath = local.getCutPath() != null ? local.getCutPath() : local.getPath();

            String key = AppUtils.unscramble("udipl__odhvpodeetaa");
            // The value comes first and the key second in this call. A null path is replaced by a
            // fallback from AppUtils.unscramble.
            KvStore.putValue(room.videoPath != null ? room.videoPath : AppUtils.unscramble(""), key);

            room.updatePreview(false);
            room.hideLayout();
        }
    }
}
