/*
 * Suspend block, used by LoadUserInfoCoroutine on the IO dispatcher, that copies the display video
 * call price from loaded user info into the MeFragment's own UserInfo. It then refreshes the item
 * subtitle for R.mipmap.mww. It has no suspension points.
 */
package app.live.feature;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateCallPriceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeFragment fragment;
    /**
     * Source of the price. It is dereferenced without a null check, so it must be non-null.
     */
    public final UserInfo userInfo;

    public UpdateCallPriceCoroutine(MeFragment meFragment, UserInfo userInfo, Continuation<? super UpdateCallPriceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = meFragment;
        this.userInfo = userInfo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateCallPriceCoroutine(this.fragment, this.userInfo, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateCallPriceCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MeFragment meFragment = this.fragment;
        UserInfo userProperties = meFragment.userInfo;
        // If the fragment has no UserInfo yet, the price is dropped, but the subtitle refresh
        // below still runs.
        if (userProperties != null) {
            userProperties.setDisplayVideoCallPrice(this.userInfo.getDisplayVideoCallPrice());
        }
        meFragment.refreshItemSubtitle(R.mipmap.mww);
        return Unit.INSTANCE;
    }
}
