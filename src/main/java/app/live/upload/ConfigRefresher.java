/*
 * Sends one PopupMessage into the view model's eventChannel from a coroutine, then completes with
 * Unit. create copies the captured view model and message into a fresh instance for each launch,
 * and invoke runs that instance from label 0. In invokeSuspend, label 0 calls send and returns the
 * suspended marker if send has to wait. The resumed pass at label 1 only rethrows a failed send.
 */
package app.live.upload;

import kotlinx.coroutines.channels.Channel;
import app.protocol.PopupMessage;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConfigRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the send, 1 while waiting on eventChannel.send. Any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    public int label;
    public final PopupMessage config;
    public final LiveHomeViewModel viewModel;

    public ConfigRefresher(LiveHomeViewModel liveHomeViewModel, PopupMessage popupMessage, Continuation<? super ConfigRefresher> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = liveHomeViewModel;
        this.config = popupMessage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConfigRefresher(this.viewModel, this.config, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ConfigRefresher) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons colorList = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            Channel<Object> eventChannel = this.viewModel.eventChannel;
            // Set before send so that a resumption after suspension goes to the label 1 branch
            // instead of sending the message a second time.
            this.label = 1;
            if (eventChannel.send(this.config, this) == colorList) {
                return colorList;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            // Reached only when label holds something other than 0 or 1.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
