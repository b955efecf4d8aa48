/*
 * Runs in one step on a coroutine, without suspending, after MelraRaInfoLoader has fetched the
 * pick-me info. It gathers four values: a duration in minutes from that info, the status code and
 * room mode from the panel's view model, and the room id. If the host activity is alive, it then
 * shows the dialog fragment stored under a fixed tag. If no such fragment exists, it adds a new
 * InfoDialogFragment with those four values as arguments. Event 4143 is posted through
 * MessageFilter on every run, whether or not a dialog appeared.
 */
package app.live.room4;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.normetra.app.live.data.model.melrara.MelraRaInfo;
import com.normetra.app.live.data.model.melrara.MelraRaTimeInfo;
import com.normetra.app.live.diagnostics.MessageFilter;
import app.live.dialogs.InfoDialogFragment;
import app.events5.EventBus;
import app.storage.ActivityUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util3.AppUtils;
import app.gift.send.LiveRoomViewModel;

// Shows the pick-me dialog fragment, or shows the existing one again.
public final class MelraRaDialogShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveToolboxPanel panel;
    public final String roomId;
    public final MelraRaInfo info;

    public MelraRaDialogShower(LiveToolboxPanel room, String roomId, MelraRaInfo info,
            Continuation<? super MelraRaDialogShower> cont) {
        super(2, (Continuation) cont);
        this.panel = room;
        this.roomId = roomId;
        this.info = info;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LiveToolboxPanel room = this.panel;
        FragmentActivity host = room.activity;
        MelraRaInfo info = this.info;
        // The duration defaults to 0 when the info or its time info is null. Otherwise it is whole
        // minutes by integer division, for example 150 s / 60 = 2.
        int durationMin = 0;
        if (info != null) {
            MelraRaTimeInfo timeInfo = info.getTimeInfo();
            if (timeInfo != null) {
                durationMin = (int) (timeInfo.getTotalDurationSec() / 60);
            }
        }
        LiveRoomViewModel vm = room.viewModel;
        // This is null if the status LiveData has no value yet; the Bundle step stores 0 in that
        // case.
        Integer code = vm.getStatusCode().getValue();
        LiveRoomViewModel vm2 = room.viewModel;
        String modeVal = String.valueOf(vm2.getRoomModeValue());
        // A destroyed or null activity skips all fragment work, but the event below is still
        // posted.
        if (!ActivityUtils.isDestroyed(host) && host != null) {
            FragmentManager fragmentManager = host.getSupportFragmentManager();
            if (fragmentManager != null) {
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                String dialogTag = AppUtils.unscramble("SPeotDtkgMrlaacii");
                // Looking up the fragment by tag keeps a single dialog: a repeat call shows the
                // existing fragment instead of adding a second one.
                Fragment existing = fragmentManager.findFragmentByTag(dialogTag);
                if (existing != null) {
                    transaction.show(existing);
                } else {
                    Fragment newDialog = new InfoDialogFragment();
                    Bundle args = new Bundle();
                    args.putString(AppUtils.unscramble("kidvyi_ele_"), this.roomId);
                    args.putInt(AppUtils.unscramble("meiutn"), durationMin);
                    args.putInt(AppUtils.unscramble("rtoepo_ym"),
                            code != null ? code : 0);
                    args.putString(AppUtils.unscramble("mtdepo_ye"), modeVal);
                    newDialog.setArguments(args);
                    transaction.add(newDialog, dialogTag);
                }
                // commitAllowingStateLoss does not throw after the activity has saved its state;
                // in that case the change can be lost if the state is restored.
                transaction.commitAllowingStateLoss();
            }
        }
        EventBus bus = EventBus.INSTANCE;
        // This is posted on every run, including when no activity or fragment manager was
        // available.
        MessageFilter.postEvent(4143, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> cont) {
        // A new instance copies the panel, room id and info; the scope argument is ignored.
        return (Continuation<Unit>) (Continuation) new MelraRaDialogShower(panel, roomId, info, (Continuation) cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // This casts the arguments, creates a fresh instance and runs its body once.
        return ((MelraRaDialogShower) (Object) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
