/*
 * Runnable whose mode chooses between two jobs, with target and owner cast to different types for
 * each. Mode 0 shows a LiveVideoPanel overlay and passes its measured height and the remote uid to
 * setPanelHeight. If the overlay has no height yet, it defers that to a LayoutHeightListener
 * instead. Any other mode ends a mic magic gift animation: it puts the gift image back to full
 * scale and opacity and hides it, clears the view's animating flag and calls processQueue.
 */
package app.live.room3;

import android.view.View;
import android.view.ViewGroup;

import com.normetra.app.live.lib_commons.model.gift.MicMagicAnimData;
import com.normetra.app.live.lib_commons.model.gift.StreamerGift;
import com.normetra.app.live.live.view.MicMagicAnimView;

import Hashing.ListAppender;
import app.storage.UiUtils;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class MicMagicRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final int value;
    public final Object owner;

    public MicMagicRunnable(Object target, int value, int mode, Object owner) {
        this.mode = mode;
        this.target = target;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int value = this.value;
        Object owner = this.owner;
        Object target = this.target;
        // Target and owner must match the mode's expected types, or the casts throw
        // ClassCastException.
        switch (mode) {
            case 0:
                ViewGroup group = (ViewGroup) target;
                LiveVideoPanel liveVideoPanel = (LiveVideoPanel) owner;
                UiUtils.setVisibleIfTrue((View) group, true);
                String str = LiveVideoPanel.TAG;
                Logger2.info(str, ListAppender.append("rrokidhP=nnerucdiAeL,nk", new StringBuilder(), value));
                int measuredHeight = group.getMeasuredHeight();
                if (measuredHeight > 0) {
                    liveVideoPanel.setPanelHeight(measuredHeight, value);
                    return;
                }
                // 尚未测量时等待布局完成再设置高度
                group.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(value, group, liveVideoPanel));
                return;
            default:
                MicMagicAnimData data = (MicMagicAnimData) target;
                MicMagicAnimView micMagicAnimView = (MicMagicAnimView) owner;
                int animCount = MicMagicAnimView.$stable;
                StreamerGift item = data.getItem();
                Logger2.instance.debug(AppUtils.unscramble("MgiamcMciniA"), AppUtils.unscramble("cNnol a lodkitel=eocmesg =tDPfbxaicey hsaAyenpIm isd") + (item != null ? item.getComboId() : null) + AppUtils.unscramble(" nm=u") + value);
                // The flag is cleared and the image reset before processQueue, so the next queued
                // animation starts from a fresh view state.
                micMagicAnimView.setAnimating(false);
                View giftImageView = data.getGiftImageView();
                if (giftImageView != null) {
                    giftImageView.setScaleY(1.0f);
                    giftImageView.setScaleX(1.0f);
                    giftImageView.setAlpha(1.0f);
                    giftImageView.setVisibility(View.GONE);
                }
                micMagicAnimView.processQueue();
                return;
        }
    }
}
