/*
 * Carries the state of WebViewBridge.openRoom across suspensions: label holds the resume point,
 * and activity, appId, token and lock keep the arguments and the held mutex.
 */
package app.chatroom2;

import android.app.Activity;

public final class JoinRoomContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Activity activity;

    public String appId;

    public int label;

    public kotlinx.coroutines.sync.Mutex lock;

    public Object result;

    public String token;

    public final WebViewBridge bridge;

    public JoinRoomContinuation(WebViewBridge bridge, kotlin.coroutines.Continuation<? super JoinRoomContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.bridge = bridge;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit tells openRoom to reuse this object instead of wrapping it, and
        // openRoom clears the bit again. The null arguments do no harm because openRoom works from
        // the saved fields.
        this.label |= Integer.MIN_VALUE;
        Object value = this.bridge.openRoom(null, null, null, this);
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }

        return value;
    }
}
