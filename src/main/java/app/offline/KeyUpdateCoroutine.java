package app.offline;

import app.callback6.DownloadCallback;
import app.imageload.AppUtils;

// Coroutine body that writes state for the key derived from the given value.
public final class KeyUpdateCoroutine extends rHG.kO implements rQa.pw_2 {

    public final DownloadCallback $listener;
    public final String $mapped;
    public final boolean $force;
    public final long $timeoutMillis;


    public KeyUpdateCoroutine(String $mapped, boolean $force, long $timeoutMillis, DownloadCallback $listener,
                              rEv.aZ_2 continuation) {
        super(2, continuation);
        this.$mapped = $mapped;
        this.$force = $force;
        this.$timeoutMillis = $timeoutMillis;
        this.$listener = $listener;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new KeyUpdateCoroutine(this.$mapped, this.$force, this.$timeoutMillis, this.$listener, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((KeyUpdateCoroutine) (Object) create(value, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB object = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        // The key is the value after stripTrailingSlash, with no prefix. AppUtils here comes from
        // app.imageload, not app.util3.
        String str = AppUtils.stripTrailingSlash($mapped);
        // The same store call as the prefixed coroutines, so keys from this class can overlap
        // theirs only if the values match.
        ResourceManager.resourceStore.writeState(str, $force, $timeoutMillis, $listener);
        return rCY.qI.y;
    }
}
