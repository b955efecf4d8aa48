/*
 * Collects Flow values as SeatSlot objects: each one is logged at debug level and published on the
 * view model's mutableState as SessionState.Loaded, without suspending. A value of any other type
 * fails the cast with ClassCastException.
 */
package app.chat2;

import android.util.Log;

import app.live.seat.SeatSlot;

import app.live.state.SessionState;

import app.util3.AppUtils;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class StateEmitter<T> implements FlowCollector {
    public final SessionViewModel viewModel;

    public StateEmitter(SessionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        SeatSlot seatSlot = (SeatSlot) obj;
        Log.d(AppUtils.unscramble("GCiduVehMpotorawle"), AppUtils.unscramble("GIcephro  ugnofan") + seatSlot);
        viewModel.mutableState.setValue(new SessionState.Loaded(seatSlot));
        return Unit.INSTANCE;
    }
}
