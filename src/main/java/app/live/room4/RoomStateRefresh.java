/*
 * Runs after RoomStateSync gets a successful answer, without suspending. It first stores the
 * TriState's third flag in DefaultConfig under a fixed key. It then updates the toolbox item whose
 * title matches string s7x, using CameraIconUpdater. Finally it notifies the panel's adapter so
 * the list is redrawn. The order matters: the value is stored before the item is updated, so
 * anything the update reads from the store sees the new state.
 */
package app.live.room4;

import androidx.recyclerview.widget.RecyclerView;
import com.normetra.app.live.R;
import app.config3.DefaultConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.prefs2.MmkvStore;
import state.TriState;
import app.util3.AppResources;
import app.util3.AppUtils;

// Stores the new switch state and refreshes the toolbox list.
public final class RoomStateRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TriState triState;
    public final LiveToolboxPanel panel;

    public RoomStateRefresh(TriState state, LiveToolboxPanel room, Continuation<? super RoomStateRefresh> cont) {
        super(2, (Continuation) cont);
        this.triState = state;
        this.panel = room;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MmkvStore store = DefaultConfig.INSTANCE;
        // Only the boolean third component is persisted; the first two parts of the TriState are
        // not read here.
        store.putValue(triState.third,
                AppUtils.unscramble("tlnltno_htlr_iicaascwas"));
        LiveToolboxPanel room = panel;
        // The item is found by its title text, taken from resources at call time.
        room.updateItemByTitle(AppResources.getAppString(R.string.s7x),
                CameraIconUpdater.INSTANCE);
        RecyclerView.Adapter adapter = room.adapter;
        // A null adapter skips the redraw, but the value above has already been stored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> cont) {
        // A fresh instance copies the TriState and panel; the scope argument is ignored.
        return (Continuation<Unit>) (Continuation) new RoomStateRefresh(triState, panel, (Continuation) cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RoomStateRefresh) (Object) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
