/*
 * Click handler on a gift panel icon. It reads the presenter's gift-action flag, sets the toggle
 * text to one of two labels by that flag, launches a RoomListLoader in the presenter's lifecycle
 * scope, and marks the presenter as subscribing. The icon stays unclickable for 600 ms after each
 * click.
 */
package app.live.ui5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util3.AppUtils;
import app.live.gift2.BaseRoomController;
import app.live.gift2.RoomListLoader;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Loads the records list that the presenter's gift-action state picks, through RoomListLoader. When
 * the presenter is null, only the click throttle runs.
 */
public final class ToggleSubscribeClickListener implements View.OnClickListener {
    public final View targetView;
    public final GiftPanelFragment fragment;

    public ToggleSubscribeClickListener(ImageView imageView, GiftPanelFragment giftPanelFragment) {
        this.targetView = imageView;
        this.fragment = giftPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.targetView;
        view2.setClickable(false);
        GiftPanelFragment giftPanelFragment = this.fragment;
        BaseRoomController roomListLoader = giftPanelFragment.presenter;
        if (roomListLoader != null) {
            // The flag is read once and passed to both the label choice and the loader, so the two
            // agree even if the presenter's state changes later.
            boolean giftActionEnabled = roomListLoader.isGiftActionEnabled();
            TextView textView = roomListLoader.toggleText;
            (textView != null ? textView : null).setText(giftActionEnabled ? AppUtils.unscramble("Avchrceedri oe") : AppUtils.unscramble("T'p rypeducstarsod roo"));
            // launched with default context and start
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(roomListLoader.getLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomListLoader(giftActionEnabled, roomListLoader, null));
            // This flag is set after launch returns, and launch does not wait for the loader to
            // finish.
            roomListLoader.setSubscribing(true);
        }
        // The re-enable step is posted whether or not a presenter exists.
        view2.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                view2.setClickable(true);
            }
        }, 600L);
    }
}
