package app.offline.sync;

import rCY.qI;

/**
 * Work run inside TaskLauncher's block. It may return COROUTINE_SUSPENDED to pause that block.
 */
public interface SuspendAction {
    Object run(rEv.aZ_2<? super qI> continuation);
}
