/*
 * Creates, once at class initialization, the coroutine scope that TaskScheduler uses as its
 * context. It combines the context from PictureUtils.createEmptyConfig with the Default
 * dispatcher, so work in it runs on the shared background pool.
 */
package app.queue;

import app.chat.compose.ChatUtils;

import app.picture.PictureUtils;

import app.session3.SessionConfig;

import kotlin.coroutines.CoroutineContext;


public final class DispatchScope {

    public final static kotlinx.coroutines.CoroutineScope scope;

    static {
        CoroutineContext emptyConfig = PictureUtils.createEmptyConfig();
        SessionConfig sessionConfig = ChatUtils.mediaListener;
        if (sessionConfig == null) {
            sessionConfig = null;
        }
        sessionConfig.getClass();
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(emptyConfig.plus(kotlinx.coroutines.Dispatchers.getDefault()));
    }
}
