package app.offline;

import app.callback6.DownloadCallback;
import app.util3.AppUtils;

// Coroutine body that writes state for the "n_"-prefixed key.
public final class NotifyStateCoroutine extends rHG.kO implements rQa.pw_2 {


    public final DownloadCallback $listener;
    public final String $replacement;
    public final boolean $force;
    public final long $timeoutMillis;


    public NotifyStateCoroutine(String $replacement, boolean $force, long $timeoutMillis, DownloadCallback $listener,
                                rEv.aZ_2 continuation) {
        super(2, continuation);
        this.$replacement = $replacement;
        this.$force = $force;
        this.$timeoutMillis = $timeoutMillis;
        this.$listener = $listener;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new NotifyStateCoroutine(this.$replacement, this.$force, this.$timeoutMillis, this.$listener, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((NotifyStateCoroutine) (Object) create(value, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB object = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        // The prefix here differs from the one in WriteStateCoroutine, so keys from the two
        // classes stay separate for the same value.
        String newKey = AppUtils.unscramble("n_") + $replacement;
        // The force flag, timeout and listener go to the store unchanged.
        ResourceManager.resourceStore.writeState(newKey, $force, $timeoutMillis, $listener);
        return rCY.qI.y;
    }
}
