/*
 * Fetches the mall task reward popup from the config source for a HomeActivity. On success it
 * shows a RewardListDialog when the popup carries rewards, and it stores the next allowed popup
 * time. invokeSuspend suspends at most once, on fetchPopup, and label 1 marks the resume. The time
 * is written on every Success, whether or not a dialog was shown. A Failure leaves nothing shown
 * and nothing stored.
 */
package app.live.flow;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.config4.ConfigHolder;
import config.ConfigSource;
import app.home.HomeActivity;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.protocol.PopupMessage;
import app.protocol.PopupType;
import app.config6.PopupInterval;
import app.storage.KvStore;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import com.normetra.app.live.internal.dialog.RewardListDialog;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Collection;
import java.util.concurrent.CancellationException;

public final class RewardPopupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before fetchPopup and 1 while waiting for it. Any other value throws
     * IllegalStateException.
     */
    public int label;
    /**
     * Supplies the FragmentManager that the dialog is shown on. create passes it into every new
     * instance.
     */
    public final HomeActivity activity;

    public RewardPopupCoroutine(HomeActivity homeActivity, Continuation<? super RewardPopupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RewardPopupCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardPopupCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                ConfigSource configReader = ConfigHolder.getConfig();
                PopupType popupType = PopupType.POPUP_TYPE_MALL_TASK_REWARD_RECEIVE;
                this.label = 1;
                // obj is reused for the fetch result. This lets the immediate-return path and the
                // resume path (case 1) both reach the code below the switch with the result in
                // obj.
                obj = configReader.fetchPopup(popupType, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Only Success and Failure are acted on. For any other value, the method just returns
        // Unit.
        Result2 it = (Result2) obj;
        if (it instanceof Success) {
            PopupInterval popupInterval = (PopupInterval) ((Success) it).value;
            PopupMessage popupData = popupInterval.getPopupData();
            // A null popup or an empty reward list skips the dialog, but the time is still written
            // below.
            if (popupData != null && !((Collection) popupData.getRewardList()).isEmpty()) {
                int dialogInit = RewardListDialog.STATIC_INIT;
                FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                String tag = AppUtils.unscramble("GteDgoalSraRoweaimedr");
                // The dialog is not shown once the manager's state is saved, because committing
                // then would throw IllegalStateException. It is also not shown when a fragment
                // with this tag already exists, so repeated runs do not stack dialogs.
                if (!supportFragmentManager.isStateSaved() && supportFragmentManager.findFragmentByTag(tag) == null) {
                    Bundle bundle = new Bundle();
                    // The popup message is passed as a Serializable argument so the dialog can
                    // read it back from its arguments.
                    bundle.putSerializable(AppUtils.unscramble("p_oapudapt"), popupData);
                    RewardListDialog dialog = new RewardListDialog();
                    dialog.setArguments(bundle);
                    dialog.show(supportFragmentManager, tag);
                }
            }
            KvStore kvStore = KvStore.instance;
            String key = AppUtils.unscramble("ceteaei_s_d_n_exagrme_rrewuttqmna");
            // The time is kept in seconds: milliseconds are divided by 1000 and getInterval() is
            // added unchanged. For example, 1,700,000,000,500 ms becomes 1,700,000,000 s; with an
            // interval of 3600 the stored value is 1,700,003,600.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            long dateInterval = currentTimeMillis + popupInterval.getInterval();
            Long value = new Long(dateInterval);
            kvStore.getClass();
            KvStore.putValue(value, key);
        }
        if (it instanceof Failure) {
            boolean z = ((Failure) it).cause instanceof CancellationException;
        }
        return Unit.INSTANCE;
    }
}
