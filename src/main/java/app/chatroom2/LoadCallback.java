/*
 * Turns a game load's progress, failure and completion into host updates and analytics. Progress
 * goes to GameWebHost.updateProgress. Failure and completion each build an EventBuilder under the
 * same event name and flush it through Reporter, then react according to the host's dark mode.
 * Only completion measures the load time from the host's start time and starts the offline
 * resource sync.
 */
package app.chatroom2;

import app.analytics2.EventBuilder;
import app.live.dispatch.DispatchRunnable2;
import app.dispatch2.TaskRunnable;
import app.game.callback.ProgressListener;
import app.live.room6.RoomStateHelper;
import app.offline.support.OfflineResourceUtils;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;
import flags.BoolParam;
import app.analytics2.ListAppender;
import collections.MapAppender;
import trackparams.StringParam;
import app.log.Reporter;

/**
 * Reports game loading progress, failure and completion for one GameWebHost. Each is logged, and
 * failure and completion are also tracked as analytics events.
 */
public final class LoadCallback implements ProgressListener {

    public final GameWebHost owner;

    public LoadCallback(GameWebHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(float progress) {
        // Forwards the raw value, with no clamping or rounding.
        owner.updateProgress(progress);
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("SlCooatrmlarGenoliec");
        String message = AppUtils.unscramble("ogUeg rs enspsrt=presaoPdo r");
        logger.d(tag, message + progress);
    }

    @Override
    public final void onError(Throwable throwable) {
        Logger2 logger1 = Logger2.INSTANCE;
        String tag2 = AppUtils.unscramble("SlCooatrmlarGenoliec");
        MapAppender.append("oorEr=nr", new StringBuilder(), throwable, logger1, tag2);

        GameWebHost session = owner;
        String roomId = session.getRoomId();
        // String.valueOf turns a null throwable into the text "null" instead of throwing.
        String throwMsg = String.valueOf(throwable);
        boolean dark = session.getDarkMode();

        String eventName = AppUtils.unscramble("sle_cmaoagi");
        EventBuilder event = new EventBuilder(eventName);

        // Each helper receives the event together with extra strings, and its return value is used
        // as the key for this putParam call.
        event.putParam(ListAppender.append("lfdaaelo_id", event, AppUtils.unscramble("type"), "gi_dmea"), roomId);
        event.putParam(StringParam.put("erorr", event, throwMsg, "ri_domo"), RoomStateHelper.getCachedTitle());
        event.putParam(AppUtils.unscramble("li_dvei"), RoomStateHelper.getCachedName());
        event.putParam(AppUtils.unscramble("mtdepo_ye"), RoomConfig.getSessionTag());
        event.putParam(BoolParam.put(dark, event, AppUtils.unscramble("itg_es_aemnvai"), "e_nyyrtetp"),
                String.valueOf(RoomConfig.VERSION));

        // Flushed before the UI reaction below, so the event is submitted on both mode paths.
        Reporter.Defaults.flush(event, false, 3);
        // Outside dark mode, a TaskRunnable for the host is posted to its handler to run later. In
        // dark mode, a short toast is shown straight away instead.
        if (!session.getDarkMode()) {
            TaskRunnable h = new TaskRunnable(session, 3);
            session.handler.post(h);
        } else {
            String str2 = AppUtils.unscramble("lgraom dei faeseld a");
            ToastUtils.showShort(str2);
        }
    }

    @Override
    public final void onComplete() {
        GameWebHost owner = this.owner;
        // Only dark mode posts a UI task on completion (it hides the loading overlay, which only
        // dark mode shows). The duration is logged and tracked in both modes.
        if (owner.getDarkMode()) {
            DispatchRunnable2 uiTask = new DispatchRunnable2(owner, 5);
            owner.handler.post(uiTask);
        }
        // Elapsed time since the host's recorded start, in System.currentTimeMillis units; a start
        // recorded 3500 ms earlier gives 3500.
        long currentTime = System.currentTimeMillis() - owner.getStartTime();
        String tag = AppUtils.unscramble("SlCooatrmlarGenoliec");
        String message2 = AppUtils.unscramble("odrnaand=ueoiR ty");
        Logger2.i(tag, message2 + currentTime);

        String roomId = owner.getRoomId();
        String eventName = AppUtils.unscramble("sle_cmaoagi");
        EventBuilder event = new EventBuilder(eventName);

        event.putParam(ListAppender.append("graa_eeymd", event, AppUtils.unscramble("type"), "gi_dmea"), roomId);
        event.putParam(AppUtils.unscramble("ri_domo"), RoomStateHelper.getCachedTitle());
        event.putParam(AppUtils.unscramble("li_dvei"), RoomStateHelper.getCachedName());
        // The duration is passed to the helper together with the event, and the return value is
        // used as the key.
        event.putParam(app.live.dispatch.DiagnosticsInitializer.putLongAndDecode(currentTime, event, AppUtils.unscramble("diartnuo"), "mtdepo_ye"),
                RoomConfig.getSessionTag());
        event.putParam(AppUtils.unscramble("e_nyyrtetp"), String.valueOf(RoomConfig.VERSION));

        Reporter.Defaults.flush(event, false, 3);
        // Offline resource sync starts only after a completed load, never from onError.
        OfflineResourceUtils.startSync();
    }
}
