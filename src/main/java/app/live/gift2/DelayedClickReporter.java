/*
 * Coroutine body that waits one second and then, for the owner GameWinSharePresenter, reports an
 * analytics event, dismisses its dialog and sends a gift-event report. The game id put into the
 * report depends on the view model's status code. For 1 it comes from the room info's game info,
 * and for 2 from the default game id. Any other value uses an unscrambled constant.
 */
package app.live.gift2;

import android.app.Dialog;

import com.normetra.app.live.lib_commons.model.live.GameInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.events4.EventReporter;
import util.AppUtils;
import app.gift.send.LiveRoomViewModel;

public final class DelayedClickReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 before the delay, 1 after it; any other value throws
     * IllegalStateException.
     */
    public int state;
    public final GameWinSharePresenter owner;

    public DelayedClickReporter(GameWinSharePresenter presenter, Continuation<? super DelayedClickReporter> continuation) {
        super(2, (Continuation) continuation);
        this.owner = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedClickReporter(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedClickReporter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        String str2;
        String str3;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            this.state = 1;
            // The state is already 1 if delay suspends, so the next invokeSuspend call resumes
            // past the delay.
            if (DelayKt.delay(1000L, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            // Resumed after the delay; throwOnFailure rethrows if the delay ended in failure, for
            // example through cancellation.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte\'oietrn sb khulrenwolme t f\'iuvoeioo\'c\'r a e"));
        }
        GameWinSharePresenter gameWinSharePresenter = this.owner;
        LiveRoomViewModel liveRoomViewModel = gameWinSharePresenter.viewModel;
        GameInfo gameInfo = null;
        // For status 1 the id comes from the current room info, and a missing room info or game
        // info yields a null id. For status 2 it is the default game id. A null status or any
        // other value falls to the constant.
        Integer num = (liveRoomViewModel != null ? liveRoomViewModel : null).getStatusCode().getValue();
        if (num == null || num.intValue() != 1) {
            if (num == null || num.intValue() != 2) {
                str2 = AppUtils.unscramble("");
            } else {
                LiveRoomViewModel liveRoomViewModel2 = gameWinSharePresenter.viewModel;
                str2 = (liveRoomViewModel2 != null ? liveRoomViewModel2 : null).getDefaultGameId().getValue();
            }
        } else {
            LiveRoomViewModel liveRoomViewModel3 = gameWinSharePresenter.viewModel;
            LiveRoomInfo liveRoomInfo2 = (liveRoomViewModel3 != null ? liveRoomViewModel3 : null).getRoomInfo().getValue();
            if (liveRoomInfo2 != null) {
                gameInfo = liveRoomInfo2.getGameInfo();
            }
            str2 = gameInfo != null ? gameInfo.getGameId() : null;
        }
        String unscramble = AppUtils.unscramble("clcki");
        String unscramble2 = AppUtils.unscramble("clseo");
        // A null id from either branch is replaced by the unscrambled constant before it goes into
        // the report.
        if (str2 == null) {
            str3 = AppUtils.unscramble("");
        } else {
            str3 = str2;
        }
        LiveRoomViewModel liveRoomViewModel4 = gameWinSharePresenter.viewModel;
        String roomName = (liveRoomViewModel4 != null ? liveRoomViewModel4 : null).getRoomName();
        LiveRoomViewModel liveRoomViewModel5 = gameWinSharePresenter.viewModel;
        Object statusValue = (liveRoomViewModel5 != null ? liveRoomViewModel5 : null).getStatusCode().getValue();
        LiveRoomViewModel liveRoomViewModel6 = gameWinSharePresenter.viewModel;
        // String.valueOf turns a null status code into the text null instead of throwing.
        EventReporter.reportSyncDefaults(unscramble, unscramble2, null, null, null, str3, roomName, String.valueOf(statusValue), String.valueOf((liveRoomViewModel6 != null ? liveRoomViewModel6 : null).getRoomModeValue()), 284);
        // The dialog is dismissed only after the report, and only if the presenter still has one.
        Dialog dialog = gameWinSharePresenter.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Sent with zeros for both numeric arguments, whether or not a dialog was dismissed.
        gameWinSharePresenter.reportGiftEvent(AppUtils.unscramble("clseo"), 0, 0);
        return Unit.INSTANCE;
    }
}
