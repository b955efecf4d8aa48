/*
 * Click handler that opens the party room fragment's panel and throttles repeat taps. It makes the
 * target image unclickable, calls showPanel, then posts a task that makes the image clickable
 * again after 600 ms.
 */
package app.live.ui5;

import android.view.View;
import android.widget.ImageView;

public final class ActionClickListener implements View.OnClickListener {
    public final View targetView;
    public final PartyRoomFragment fragment;

    public ActionClickListener(ImageView imageView, PartyRoomFragment partyRoomFragment) {
        this.targetView = imageView;
        this.fragment = partyRoomFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.targetView;
        view2.setClickable(false);
        this.fragment.showPanel();
        view2.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                view2.setClickable(true);
            }
        }, 600L);
    }
}
