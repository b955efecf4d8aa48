/*
 * Suspend block that searches a task reply for the first rating task with status 0 and may show a
 * RatingDialog for it. The dialog needs a valid activity, the fragment's ratingEnabled flag, and a
 * last-shown time in KvStore that CommonUtils.isSameDay does not match with now. A stored boolean
 * flag set to true blocks the dialog and logs an error instead. There are no suspension points, so
 * the block runs straight through and returns Unit.
 */
package app.live.feature;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.normetra.app.live.internal.dialog.RatingDialog;
import com.normetra.app.live.lib_commons.model.task.DailyTask;
import com.normetra.app.live.lib_commons.model.task.UserTaskData;

import java.util.List;

import app.util3.AppUtils;
import app.util3.Logger2;

import app.events.CommonUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.api.ApiResult;

import app.storage.ActivityUtils;
import app.storage.KvStore;

public final class RatingTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Reply whose data holds the task lists; this block does not check its success flag.
     */
    public final ApiResult<UserTaskData> apiResult;
    public final FragmentActivity activity;
    public final MeFragment fragment;

    public RatingTaskCoroutine(ApiResult<UserTaskData> apiResult, FragmentActivity fragmentActivity, MeFragment meFragment, Continuation<? super RatingTaskCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.apiResult = apiResult;
        this.activity = fragmentActivity;
        this.fragment = meFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RatingTaskCoroutine(this.apiResult, this.activity, this.fragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RatingTaskCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null data or null basic task list leaves dailyTask null, and the block then does
        // nothing.
        UserTaskData data = this.apiResult.getData();
        DailyTask dailyTask = null;
        if (data != null) {
            List<DailyTask> basicTaskList = data.getBasicTaskList();
            if (basicTaskList != null) {
                // First rating task that has not been done yet.
                for (DailyTask dailyTask2 : basicTaskList) {
                    // Status 0 is the only value taken as pending. Example: for [rating task with
                    // status 1, rating task with status 0], the second is chosen.
                    if (dailyTask2.isRatingTask() && dailyTask2.getStatus() == 0) {
                        dailyTask = dailyTask2;
                        break;
                    }
                }
            }
        }
        DailyTask dailyTask3 = dailyTask;
        if (dailyTask3 != null) {
            Handler handler = ActivityUtils.mainHandler;
            FragmentActivity fragmentActivity = this.activity;
            // If isActivityInvalid reports true, the block ends without a dialog or a log.
            if (!ActivityUtils.isActivityInvalid(fragmentActivity)) {
                String taskId = dailyTask3.getTaskId();
                int i = MeFragment.POST_INDEX;
                MeFragment meFragment = this.fragment;
                meFragment.getClass();
                if (!ActivityUtils.isActivityInvalid(fragmentActivity)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    KvStore kvStore = KvStore.instance;
                    String unscramble2 = AppUtils.unscramble("ka_argenyg_d_yipt");
                    kvStore.getClass();
                    // Both conditions are required. Example: a stored time from earlier today
                    // blocks the dialog, while one from yesterday allows it if ratingEnabled is
                    // true. Otherwise an error is logged.
                    if (!CommonUtils.isSameDay(currentTimeMillis, KvStore.getLong(unscramble2)) && meFragment.ratingEnabled) {
                        // A true stored flag blocks the dialog; a missing value counts as false.
                        if (KvStore.getBooleanOrDefault(AppUtils.unscramble("ka_i_gdt_rhnyeipeg"), Boolean.FALSE)) {
                            Logger2.instance.error("nz", AppUtils.unscramble("rgkuiisletoa hadh ns td"));
                        } else {
                            RatingDialog.Companion companion = RatingDialog.Companion;
                            // requireActivity throws if the fragment is no longer attached to an
                            // activity.
                            FragmentManager supportFragmentManager = meFragment.requireActivity().getSupportFragmentManager();
                            companion.getClass();
                            RatingDialog.Companion.showTask(supportFragmentManager, taskId);
                            // Writes the show time under the same key read above, so a later
                            // attempt on the same day takes the logging branch.
                            KvStore.putValue(System.currentTimeMillis(), AppUtils.unscramble("ka_argenyg_d_yipt"));
                        }
                    } else {
                        Logger2.instance.error("nz", AppUtils.unscramble("rgkeataya nm as dist"));
                    }
                } else {
                    Logger2.instance.error("nz", AppUtils.unscramble("rgkeataya nm as dist"));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
