package app.data;

import app.chatroom3.UserInfoStore;

import java.util.List;

public final class QueryUsersByIds extends rHG.kO implements rQa.pw_2 {
    private Object L$0;
    public final List<String> uid;

    public QueryUsersByIds(List<String> uid, rEv.aZ_2<? super QueryUsersByIds> $completion) {
        super(2, (rEv.aZ_2) $completion);
        this.uid = uid;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> $completion) {
        QueryUsersByIds query = new QueryUsersByIds(uid, (rEv.aZ_2) $completion);
        query.L$0 = value;
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) query;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((QueryUsersByIds) (Object) create(p1, (rEv.aZ_2) p2)).invokeSuspend(rCY.qI.y);
    }

    /**
     * There is no suspension point here. A throwable from getUserInfos is wrapped into the
     * returned value instead of being thrown, so callers must inspect it.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        rCY.jp.y($result);
        List<String> uid = this.uid;
        Object outcome;
        try {
            outcome = ((UserInfoStore) UserInfoCache.userInfoStore.getValue()).getUserInfos(uid);
        } catch (Throwable e) {
            outcome = new rCY.kg_2.de(e);
        }
        return new rCY.kg_2<>(outcome);
    }
}
