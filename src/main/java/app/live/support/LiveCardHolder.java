/*
 * Reacts to the lifecycle callbacks of a card view tied to a RoomSession. On start it asks the
 * shared live engine, if one exists, to start the anchor. For sessions of source type 2 it also
 * shrinks one view to 70dp square, wires a debounced report click, and loads the room's cover
 * image. Every start then reports a heartbeat with false, and a retry reports one with true. Stop,
 * click and finish do nothing.
 */
package app.live.support;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.normetra.app.live.R;
import com.normetra.app.live.live.data.PartyProfileInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import app.core.App;
import app.image.ImageLoader;
import app.live.room3.LiveRtcPresenter;
import app.monitor.Analytics;
import app.storage.UiUtils;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ViewClicks;
import app.view.callbacks.ViewCallbacks;

public final class LiveCardHolder implements ViewCallbacks {

    public final RoomSession session;

    public final View rootView;

    public LiveCardHolder(View view, RoomSession roomSession) {
        this.rootView = view;
        this.session = roomSession;
    }

    @Override
    public final void onStart() {
        Logger2.INSTANCE.d(AppUtils.decode("xglt-FiotAUashralo"), AppUtils.decode("ahtact"));
        // The engine reference is static and shared, and RoomExitTask sets it to null, so the
        // anchor call is skipped when no engine is held.
        LiveRtcPresenter liveRtcPresenter = LiveRoomService.liveEngine;
        if (liveRtcPresenter != null) {
            liveRtcPresenter.tryStartAnchor();
        }
        RoomSession roomSession = this.session;
        if (roomSession.getSourceType() == 2) {
            View view = this.rootView;
            View viewEnsureMatchLayout = view.findViewById(R.id.kag);
            ViewGroup.LayoutParams layoutParams = viewEnsureMatchLayout.getLayoutParams();
            // A view without layout parameters cannot be resized, so this throws with a decoded
            // message instead of failing on the width assignment.
            if (layoutParams == null) {
                throw new NullPointerException(AppUtils.decode("nctctnlervVrLtm  snl iwGaalot-yo.uuubo di.an pips u.yaodoeaoaelnnwtner P"));
            }
            // The float pixel size from the dp conversion is truncated to whole pixels by the int
            // cast.
            layoutParams.width = (int) UiUtils.dpToPxFloat(70);
            layoutParams.height = (int) UiUtils.dpToPxFloat(70);
            viewEnsureMatchLayout.setLayoutParams(layoutParams);
            ViewClicks.setDebouncedClick(view.findViewById(R.id.i4q), RoomReportAction.INSTANCE);
            // The cover stays null when the session has no room info or the info has no profile,
            // and it is passed to the loader as is.
            String cover = null;
            LiveRoomInfo liveRoomInfo = roomSession.getRoomInfo();
            if (liveRoomInfo != null) {
                PartyProfileInfo partyInfo = liveRoomInfo.getProfileInfo();
                cover = partyInfo != null ? partyInfo.getCover() : null;
            }
            Application app = App.instance;
            ImageLoader.loadImage(app, (ImageView) view.findViewById(R.id.i7q), cover, R.mipmap.mcv);
        }
        // Start reports with false, while onRetry reports with true.
        Analytics.reportHeartbeat(false);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onViewClick(View view) {
    }

    @Override
    public final void onRetry() {
        Logger2.INSTANCE.d(AppUtils.decode("xglt-FiotAUashralo"), AppUtils.decode("dhatcdee"));
        Analytics.reportHeartbeat(true);
    }

    @Override
    public final void onFinish() {
    }
}
