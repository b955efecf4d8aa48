/*
 * Runnable that, when executed, passes its stored manager and force flag to
 * PolicyManager.updateConfigState.
 */
package com.netease.nimlib.net.policy;

public final class ConfigTask implements Runnable {

    public final PolicyManager syncer;

    public final boolean force;

    public ConfigTask(PolicyManager syncer, boolean forceRefresh) {
        this.syncer = syncer;
        this.force = forceRefresh;
    }

    @Override
    public final void run() {
        PolicyManager.updateConfigState(syncer, force);
    }
}
