/*
 * A coroutine that counts time spent in a live room toward a daily task and reports it each
 * minute. Starting from the task's collect and target, it wakes once per second and counts a tick
 * only while RoomStateHelper reports a live room, advancing the progress bar. After every sixtieth
 * counted second it calls reportDailyMinute; on success it takes the returned collect and target,
 * updating the task model and progress text. When collect reaches target, it posts event 4127,
 * shows the completed state and sets the user task status to 2, which ends the coroutine.
 */
package app.live.room3;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.app.live.lib_commons.model.DailyTaskModel;
import com.normetra.app.live.lib_commons.model.UserDailyTaskModel;
import com.normetra.app.live.lib_commons.widget.CustomProgressView;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.live.api.UserApi2;
import app.live.room6.RoomStateHelper;
import app.network3.RemoteServiceFactory;
import app.util3.AppResources;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class TaskProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 for a fresh start, 1 after resuming from the one-second delay, 2 after resuming from the
     * minute report; other values throw.
     */
    public int label;
    /**
     * Counters are copied here before each suspension and restored on resume. seconds is not saved
     * before the report, because every path after a report resets it to 0.
     */
    public int collect;
    public int target;
    public int seconds;
    public final DailyTaskModel task;
    public final TaskPanelHolder holder;

    public TaskProgressCoroutine(DailyTaskModel dailyTaskModel, TaskPanelHolder taskPanelHolder, Continuation<? super TaskProgressCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.task = dailyTaskModel;
        this.holder = taskPanelHolder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TaskProgressCoroutine(this.task, this.holder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TaskProgressCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Locals mirror the fields. savedTarget and savedCollect hold the pre-report values to
        // fall back on when a report fails.
        int label = this.label;
        int savedTarget = 0;
        int savedCollect = 0;
        Throwable error = null;
        int target = 0;
        int seconds = 0;
        int collect = 0;
        int step;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                // Resuming from the report: a failed call rethrows from throwOnFailure and is
                // routed to the error step, which keeps the old counters.
                savedTarget = this.target;
                savedCollect = this.collect;
                try {
                    ResultKt.throwOnFailure(result);
                    step = 2;
                } catch (Exception e) {
                    error = e;
                    step = 3;
                }
            } else {
                // Resuming from the delay restores all three counters and goes on to count the
                // tick.
                seconds = this.seconds;
                target = this.target;
                collect = this.collect;
                ResultKt.throwOnFailure(result);
                step = 1;
            }
        } else {
            ResultKt.throwOnFailure(result);
            DailyTaskModel task = this.task;
            // Fresh start: counters come from the task model, seconds starts at 0 and the first
            // step is the delay.
            collect = task.getCollect();
            target = task.getTarget();
            seconds = 0;
            step = 0;
        }
        // step is a small dispatcher: 0 waits, 1 counts a tick, 2 handles a report response, and
        // any other value handles an error. A break from steps 1, 2 or the error step runs the
        // completion test, then sets step back to 0.
        while (true) {
            switch (step) {
                case 0:
                    // Wait one second before counting the next tick
                    this.collect = collect;
                    this.target = target;
                    this.seconds = seconds;
                    this.label = 1;
                    if (DelayKt.delay(1000L, this) == suspended) {
                        return suspended;
                    }
                    step = 1;
                    continue;
                case 1: {
                    // Outside a live room the second is not counted and the completion test is
                    // skipped; the loop just waits again.
                    if (!RoomStateHelper.isInLiveRoom()) {
                        step = 0;
                        continue;
                    }
                    seconds++;
                    // Whole collected minutes plus this minute's seconds, over the target in
                    // seconds: collect 3, target 10 and seconds 30 give (180 + 30) / 600 = 0.35.
                    float progress = (collect * 60.0F + seconds) / (target * 60);
                    CustomProgressView progressView = this.holder.progressView;
                    if (progressView != null) {
                        progressView.setProgress(progress);
                    }
                    // Report every full minute
                    if (seconds % 60 == 0) {
                        try {
                            // Counters are stored before the call, since it may suspend;
                            // resumption then enters through label 2 above.
                            UserApi2 userApi = RemoteServiceFactory.getService(UserApi2.class, true, true);
                            this.collect = collect;
                            this.target = target;
                            this.label = 2;
                            Object response = userApi.reportDailyMinute(FormBodyHolder.getEmptyFormBody(), this);
                            if (response == suspended) {
                                return suspended;
                            }
                            // When the call returns without suspending, its response is handled by
                            // step 2 just as after a resume.
                            savedTarget = target;
                            result = response;
                            savedCollect = collect;
                            step = 2;
                            continue;
                        } catch (Exception e) {
                            // A call that throws falls back to the counters from before the
                            // report.
                            savedTarget = target;
                            error = e;
                            savedCollect = collect;
                            step = 3;
                            continue;
                        }
                    }
                    break;
                }
                case 2: {
                    int newTarget;
                    try {
                        ApiResult apiResult = (ApiResult) result;
                        // An unsuccessful result keeps the old collect and target and starts a new
                        // minute without logging anything.
                        if (!apiResult.isSuccess()) {
                            target = savedTarget;
                            collect = savedCollect;
                            seconds = 0;
                            break;
                        }
                        // Both values are read from the JSON data under unscrambled keys; a
                        // missing key or non-numeric value throws and leads to the error step.
                        newTarget = ((JsonObject) apiResult.getData()).get(AppUtils.unscramble("ttager")).getAsInt();
                        savedCollect = ((JsonObject) apiResult.getData()).get(AppUtils.unscramble("ccetllo")).getAsInt();
                    } catch (Exception e) {
                        error = e;
                        step = 3;
                        continue;
                    }
                    try {
                        // The server's values replace the local ones, so collect can jump and
                        // target can change; a response of collect 4 and target 10 shows "4/10 "
                        // plus the unit string.
                        this.task.setCollect(savedCollect);
                        this.task.setTarget(newTarget);
                        this.task.setTarget(newTarget);
                        TextView textView = this.holder.progressText;
                        if (textView != null) {
                            textView.setText(savedCollect + "/" + newTarget + " " + AppResources.getAppString(R.string.sb4));
                        }
                        savedTarget = newTarget;
                        target = savedTarget;
                        collect = savedCollect;
                        seconds = 0;
                        break;
                    } catch (Exception e) {
                        error = e;
                        savedTarget = newTarget;
                        step = 3;
                        continue;
                    }
                }
                default:
                    // Prints the trace, restores the pre-report counters and restarts the minute;
                    // the loop carries on rather than ending.
                    error.printStackTrace();
                    target = savedTarget;
                    collect = savedCollect;
                    seconds = 0;
                    break;
            }
            // Runs after each counted tick and each report outcome, but only a report changes
            // collect or target. With collect 9 and target 10, finishing needs a report that
            // returns collect of at least 10, or a lowered target.
            if (collect >= target) {
                MessageFilter.postEvent(4127, null);
                TaskPanelHolder holder = this.holder;
                holder.showCompleted();
                UserDailyTaskModel userDailyTaskModel = holder.userTask;
                if (userDailyTaskModel != null) {
                    // Status 2 makes TaskCollectClickListener post its collect event on the next
                    // click.
                    userDailyTaskModel.setStatus(2);
                }
                return Unit.INSTANCE;
            }
            step = 0;
        }
    }
}
