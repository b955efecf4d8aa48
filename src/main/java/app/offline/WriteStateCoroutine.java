package app.offline;

import app.callback6.DownloadCallback;
import app.util3.AppUtils;

// Coroutine body that writes state for the "w_"-prefixed key.
public final class WriteStateCoroutine extends rHG.kO implements rQa.pw_2 {

    public final DownloadCallback $listener;
    public final String $replacement;
    public final boolean $force;
    public final long $timeoutMillis;


    public WriteStateCoroutine(String $replacement, boolean $force, long $timeoutMillis, DownloadCallback $listener,
                               rEv.aZ_2 continuation) {
        super(2, continuation);
        this.$replacement = $replacement;
        this.$force = $force;
        this.$timeoutMillis = $timeoutMillis;
        this.$listener = $listener;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new WriteStateCoroutine(this.$replacement, this.$force, this.$timeoutMillis, this.$listener, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((WriteStateCoroutine) (Object) create(value, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB object = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        // The key is the unscrambled prefix plus the value. This class differs from
        // NotifyStateCoroutine only in that prefix, so the same value maps to separate entries.
        String newKey = AppUtils.unscramble("w_") + $replacement;
        // The listener is passed through unchanged, and results reach the caller only through it.
        ResourceManager.resourceStore.writeState(newKey, $force, $timeoutMillis, $listener);
        return rCY.qI.y;
    }
}
