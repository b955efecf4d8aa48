/*
 * Runs once per layout, on the first pre-draw in which the given ConstraintLayout has a non-zero
 * screen position, then unregisters itself. It may clear the host's fast-start animation flag and
 * post a StateResult. When too little vertical space is left below the layout, it puts the host
 * into a pending state, switches the mic list into game mode and posts a BoolOptions event on the
 * EventBus. Every frame is still allowed to draw.
 */
package app.live.ui5;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.display.ScreenMetrics;
import app.events5.EventBus;
import app.live.BoolOptions;
import app.live.dialog2.MicListHolder;
import app.live.mic.MicAdapter;
import app.storage.UiUtils;
import app.userdata.StateResult;

import com.normetra.app.live.lib_commons.model.live.GameInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

public final class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ConstraintLayout layout;
    public final RoomFragment host;

    public LayoutPreDrawListener(ConstraintLayout layout, RoomFragment host) {
        this.layout = layout;
        this.host = host;
    }

    @Override
    public final boolean onPreDraw() {
        int[] location = new int[2];
        layout.getLocationOnScreen(location);

        // A layout still at (0, 0) counts as not placed yet, so the listener stays registered and
        // tries again on the next pre-draw.
        boolean ready = location[0] > 0 || location[1] > 0;

        if (ready) {
            // The listener is removed before any other work, so the checks below run at most once
            // per registration.
            layout.getViewTreeObserver().removeOnPreDrawListener(this);

            if (host.roomParams != null) {
                // Clearing shouldAnimate before posting means the 77844 StateResult goes out only
                // while that flag was still true.
                if (host.roomParams.isFastStart() && host.getShouldAnimate()) {
                    host.setShouldAnimate(false);
                    EventBus.post(new StateResult(77844, null));
                }
            }

            float screenHeight = ScreenMetrics.INSTANCE.getScreenHeight();
            // Space left is the screen height minus the layout's top, a block as tall as the
            // screen width, and 60dp; it is compared with 170dp. Example: height 2000, width 1080,
            // top 300, with 60dp as 180 and 170dp as 510 gives 2000-300-1080-180 = 440, which is
            // below 510, so the branch runs. With top 200 the result is 540 and nothing happens.
            if (screenHeight - location[1] - ScreenMetrics.INSTANCE.getScreenWidth() - UiUtils.dpToPxFloat(60) < UiUtils.dpToPxFloat(170)) {
                host.setPendingState(true);

                MicListHolder recyclerHelper = host.getRecyclerHelper();
                if (recyclerHelper != null) {
                    // Only a list in chat mode is switched. The holder and its adapter both get
                    // the game-mode flag, the adapter is set again on the RecyclerView, and it is
                    // then told its data changed so the rows rebind.
                    if (recyclerHelper.isChatMode()) {
                        recyclerHelper.isGameMode = true;
                        MicAdapter adapter = recyclerHelper.micAdapter;
                        if (adapter != null) {
                            adapter.isGameMode = true;
                        }

                        RecyclerView recyclerView = recyclerHelper.micList;
                        if (recyclerView != null) {
                            recyclerView.setAdapter(adapter);
                        }

                        RecyclerView.Adapter mAdapter = recyclerHelper.micAdapter;
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }

                // Exactly one BoolOptions is posted in this branch. Its first value is the inverse
                // of isNormalTheme when the room info carries game info, and false otherwise.
                boolean hastset = false;
                LiveRoomInfo roomInfo = host.viewModel.getRoomInfo().getValue();
                if (roomInfo != null) {
                    GameInfo gameInfo = roomInfo.getGameInfo();
                    if (gameInfo != null) {
                        hastset = true;
                        BoolOptions boolOptions = new BoolOptions(!gameInfo.isNormalTheme(), false, 6);
                        EventBus.post(boolOptions);
                    }
                }

                if (!hastset) {
                    BoolOptions boolOptions = new BoolOptions(false, false, 6);
                    EventBus.post(boolOptions);
                }
            }
        }
        // Returning true lets drawing proceed for this frame, including the frame in which the
        // listener is removed.
        return true;
    }
}
