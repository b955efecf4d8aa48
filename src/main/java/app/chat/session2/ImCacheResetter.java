/*
 * Coroutine body that clears the gift-list cache entry for one key, then reloads gifts for that
 * key through GiftManager. State 0 clears the entry and calls loadGifts. If loadGifts suspends,
 * the body returns the suspended marker and is later resumed with state 1, which only rethrows a
 * failure and finishes.
 */
package app.chat.session2;

import app.chat.msg.GiftManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.AppUtils;

public final class ImCacheResetter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the loadGifts call, 1 after it; any other value throws.
     */
    public int state;

    public ImCacheResetter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored, and each new instance starts at state 0.
        return (Continuation<Unit>) (Continuation) new ImCacheResetter(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ImCacheResetter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        GiftManager giftManager;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            giftManager = GiftManager.instance;
            String strUnscramble = AppUtils.unscramble("im");
            giftManager.getClass();
            // The entry is set to null rather than removed before loadGifts runs.
            GiftManager.giftListCache.put(strUnscramble, null);
            String strUnscramble2 = AppUtils.unscramble("im");
            // State is advanced before the call, so a resume after suspension takes the second
            // branch instead of clearing and loading again.
            this.state = 1;
            // If loadGifts finishes without suspending, control falls through and returns Unit
            // directly.
            if (giftManager.loadGifts(false, strUnscramble2, true, AppUtils.unscramble(""), null, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
