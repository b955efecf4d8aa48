/*
 * Runnable that runs UploadCallback's store-size check when a handler executes it.
 */
package com.netease.nimlib.apm.event;

public final class UploadRetryTask implements Runnable {

    @Override
    public final void run() {
        UploadCallback.runDelayedCheck();
    }
}
