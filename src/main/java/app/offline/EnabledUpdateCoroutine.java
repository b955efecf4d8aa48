package app.offline;

import app.callback6.StringErrorCallback;

// Coroutine body that passes the enabled flag and its callback to the resource store.
public final class EnabledUpdateCoroutine extends rHG.kO implements rQa.pw_2 {
    public final StringErrorCallback $callback;
    public final boolean $enabled;


    /**
     * The fields are copied into each new instance by create, so they must stay immutable.
     */
    public EnabledUpdateCoroutine(boolean $enabled, StringErrorCallback $callback, rEv.aZ_2 continuation) {
        super(2, continuation);
        this.$enabled = $enabled;
        this.$callback = $callback;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new EnabledUpdateCoroutine(this.$enabled, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((EnabledUpdateCoroutine) (Object) create(value, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB object = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        // This is a single synchronous call that hands the callback to the store; nothing here
        // suspends or reports back.
        ResourceManager.resourceStore.setEnabled(this.$enabled, this.$callback);
        return rCY.qI.y;
    }
}
