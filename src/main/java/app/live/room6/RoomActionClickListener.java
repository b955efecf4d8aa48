/*
 * Handles a tap on a room control of BaseLiveRoomActivity. The view is made unclickable until a
 * runnable posted 600 ms after the work runs. The layout flags depend only on isAutoSwitch at tap
 * time. When it is true, an event is reported with the room name and current user id and
 * applyLayout(false, false) is called; otherwise applyLayout(true, true) is called. Either way, an
 * analytics event with the click type, the anchor uid and the saved user uid is then built and
 * flushed through Logs.Defaults.
 */
package app.live.room6;

import android.view.View;

import com.normetra.app.live.live.base_comm.BaseRoomParams;

import app.util3.AppUtils;

import app.gift.send.LiveRoomViewModel;

import app.events4.EventReporter;
import app.log.Reporter;
import app.log.Logs;
import app.data.UserSession;
import app.analytics2.EventBuilder;
import com.normetra.app.live.diagnostics.MessageFilter;

public final class RoomActionClickListener implements View.OnClickListener {
    public final View view;
    public final BaseLiveRoomActivity host;

    public static final class ReenableClickRunnable implements Runnable {
        public final View owner;

        public ReenableClickRunnable(View view) {
            this.owner = view;
        }

        @Override // java.lang.Runnable
        public final void run() {
            this.owner.setClickable(true);
        }
    }

    public RoomActionClickListener(View view, BaseLiveRoomActivity baseLiveRoomActivity) {
        this.view = view;
        this.host = baseLiveRoomActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        View view = this.view;
        // Switched off for the whole handler. ReenableClickRunnable, posted as the last step,
        // switches it back on.
        view.setClickable(false);
        final BaseLiveRoomActivity baseLiveRoomActivity = this.host;
        // The view model is fetched again before each use instead of being cached, so every read
        // sees the activity's current instance.
        LiveRoomViewModel liveRoomViewModel = baseLiveRoomActivity.getViewModel();
        if (liveRoomViewModel == null) {
            liveRoomViewModel = null;
        }
        if (liveRoomViewModel.isAutoSwitch()) {
            String unscramble = AppUtils.unscramble("clseo");
            LiveRoomViewModel liveRoomViewModel2 = baseLiveRoomActivity.getViewModel();
            if (liveRoomViewModel2 == null) {
                liveRoomViewModel2 = null;
            }
            String roomName = liveRoomViewModel2.getRoomName();
            LiveRoomViewModel liveRoomViewModel3 = baseLiveRoomActivity.getViewModel();
            if (liveRoomViewModel3 == null) {
                liveRoomViewModel3 = null;
            }
            String str = liveRoomViewModel3.getCurrentUserId().getValue();
            // A null user id is replaced with the empty fallback so the reporter receives a
            // string.
            if (str == null) {
                str = AppUtils.unscramble("");
            }
            EventReporter.reportPlaybackDefaults(unscramble, roomName, str, 20);
            // Runs after the report, so the event records the room name and user id from before
            // the layout change.
            baseLiveRoomActivity.applyLayout(false, false);
        } else {
            baseLiveRoomActivity.applyLayout(true, true);
        }
        String clickType = AppUtils.unscramble("clcki");
        BaseRoomParams baseRoomParams = baseLiveRoomActivity.getRoomParams();
        if (baseRoomParams == null) {
            baseRoomParams = null;
        }
        String str2 = baseRoomParams.getAnchorUid();
        // A missing anchor uid falls back to the empty value, so the event always carries that
        // parameter.
        if (str2 == null) {
            str2 = AppUtils.unscramble("");
        }
        UserSession.INSTANCE.getClass();
        // Passed through without a fallback, unlike the anchor uid.
        String savedUid = UserSession.getSavedUid();
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("lc__iovmsr_eloiloeev"));
        MessageFilter.putTwoEntries("e_otncneaivt", eventBuilder, clickType, "arnuoh_dci", str2);
        eventBuilder.putParam(AppUtils.unscramble("uure_dsi"), savedUid);
        Logs.Defaults.flush(eventBuilder, false, 3);
        // Posted last, so the 600 ms delay counts from after the event has been flushed.
        view.postDelayed(new ReenableClickRunnable(view), 600L);
    }
}
