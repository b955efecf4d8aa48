/*
 * Looks up users for a list of uids in the user info store and returns the outcome boxed by
 * ResultBox.box. Any throwable is caught and wrapped with createFailure, so a failure is returned
 * as a value, not thrown. There is no suspension point, so one invokeSuspend call finishes the
 * work.
 */
package app.data;

import java.util.List;

public final class QueryUsersByIds extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private Object L$0;
    public final List<String> uid;

    public QueryUsersByIds(List<String> uid, kotlin.coroutines.Continuation<? super QueryUsersByIds> $completion) {
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.uid = uid;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> $completion) {
        QueryUsersByIds query = new QueryUsersByIds(uid, (kotlin.coroutines.Continuation) $completion);
        query.L$0 = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) query;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((QueryUsersByIds) (Object) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        List<String> uid = this.uid;
        Object outcome;
        try {
            // getValue and findUsersByUids are both inside the try, so a throw from either becomes
            // the failure value.
            outcome = UserInfoCache.userInfoStore.getValue().findUsersByUids(uid);
        } catch (Throwable e) {
            outcome = kotlin.ResultKt.createFailure(e);
        }
        return app.util3.ResultBox.box(outcome);
    }
}
