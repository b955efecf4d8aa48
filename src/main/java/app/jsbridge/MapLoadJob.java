package app.jsbridge;

import app.util3.AppUtils;

import java.util.Map;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rHG.kO;

import rQa.pw_2;

import rYo.Ge_2;
import rYo.h1_2;

/**
 * Runs one registry dispatch for key and params. If no loader takes the key, it resumes
 * continuation with null.
 */
public final class MapLoadJob extends kO implements pw_2 {
    public int label;
    public final MapLoader registry;
    public final String key;
    public final Map<?, ?> params;
    public final h1_2<Map<?, ?>> continuation;

    public MapLoadJob(MapLoader registry, String key, Map<?, ?> params, h1_2<? super Map<?, ?>> continuation, aZ_2<? super MapLoadJob> completion) {
        super(2, (aZ_2) completion);
        this.registry = registry;
        this.key = key;
        this.params = params;
        this.continuation = (h1_2<Map<?, ?>>) (h1_2) continuation;
    }

    @Override
    public final aZ_2<qI> create(Object value, aZ_2<?> completion) {
        // Each call builds a fresh job that shares the same registry, key, params and
        // continuation.
        return (aZ_2<qI>) (aZ_2) (new MapLoadJob(this.registry, this.key, this.params, this.continuation, (aZ_2) completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MapLoadJob) (Object) this.create((Ge_2) p1, (aZ_2) p2)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        rFr.aB launchStatus = rFr.aB.COROUTINE_SUSPENDED;
        boolean dispatched;
        switch (this.label) {
            case 0:
                jp.y(value);
                ResultCallback cb = new ResultCallback(this.continuation);
                // Set before dispatch so that, if the call suspends, the resumed call takes case
                // 1.
                this.label = 1;
                value = this.registry.dispatch(this.key, this.params, cb, this);
                if (value == launchStatus) {
                    return launchStatus;
                }
                break;
            case 1:
                jp.y(value);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // dispatch returns false without calling the callback when no command is registered for
        // key. Resuming here with null is then the only thing that resumes the continuation.
        dispatched = (Boolean) value;
        if (!dispatched) {
            this.continuation.resumeWith(null);
        }
        return qI.y;
    }
}
