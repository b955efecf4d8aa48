/*
 * Coroutine body that asks the live API for the user's lucky free count and shows the owner's
 * lucky badge when the count is above zero, hiding it otherwise. It suspends at most once, on the
 * network call: state 0 issues the call and state 1 resumes with its result. Each failure in the
 * call, the result or the parsing is logged, and the coroutine then returns Unit normally. On
 * error the badge keeps its current visibility.
 */
package app.live.gift2;

import android.view.View;
import android.widget.ImageView;

import app.api.ApiResult;
import app.api.FormBodyHolder;

import com.google.gson.JsonObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.live2.LiveApi;
import app.network3.RemoteServiceFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.AppUtils;
import app.util3.Logger2;

public final class FetchRedDotVisibility extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the request, 1 after it has suspended; other values throw IllegalStateException.
     */
    public int state;
    public final LiveRoomGiftButton owner;

    public FetchRedDotVisibility(LiveRoomGiftButton liveRoomGiftButton, Continuation<? super FetchRedDotVisibility> continuation) {
        super(2, (Continuation) continuation);
        this.owner = liveRoomGiftButton;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchRedDotVisibility(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchRedDotVisibility) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            try {
                LiveApi liveApi = RemoteServiceFactory.getService(LiveApi.class, true, true);
                this.state = 1;
                // The state is set before the call so that a suspended call resumes into the state
                // 1 branch, with the ApiResult in obj.
                obj = liveApi.getUserLuckyFreeCount(FormBodyHolder.getEmptyFormBody(), (Continuation) this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } catch (Exception e) {
                Logger2.INSTANCE.d(AppUtils.unscramble("xolgs-h"), e.getMessage());
                return Unit.INSTANCE;
            }
        } else if (i == 1) {
            // A failed request arrives here as a failure result; throwOnFailure rethrows it, and
            // the catch logs the message and stops.
            try {
                ResultKt.throwOnFailure(obj);
            } catch (Exception e2) {
                Logger2.INSTANCE.d(AppUtils.unscramble("xolgs-h"), e2.getMessage());
                return Unit.INSTANCE;
            }
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte\'oietrn sb khulrenwolme t f\'iuvoeioo\'c\'r a e"));
        }
        try {
            ApiResult apiResult = (ApiResult) obj;
            // An unsuccessful result leaves the badge untouched. For a successful one, a count of
            // 3 shows the badge and 0 or a negative count hides it. Null data or a missing field
            // throws here, and the catch below logs it.
            if (apiResult.isSuccess()) {
                if (((JsonObject) apiResult.getData()).get(AppUtils.unscramble("ctn")).getAsInt() > 0) {
                    ImageView imageView = this.owner.getLuckyBadge();
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ImageView imageView2 = this.owner.getLuckyBadge();
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e3) {
            Logger2.INSTANCE.d(AppUtils.unscramble("xolgs-h"), e3.getMessage());
        }
        return Unit.INSTANCE;
    }
}
