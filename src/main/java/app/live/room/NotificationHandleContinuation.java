/*
 * Holds the suspended state of NotificationHandleActivity.handleNotificationIntent between
 * resumes. The saved intent, iterator, flag and activity keep that function's locals, and result
 * carries the value it is resumed with.
 */
package app.live.room;

import android.content.Intent;

import com.normetra.app.live.internal.activity.NotificationHandleActivity;

import kotlin.coroutines.Continuation;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link NotificationHandleActivity#handleNotificationIntent}.
 */
public final class NotificationHandleContinuation extends ContinuationImpl {
    public Intent savedIntent;
    public Iterator savedIterator;
    public boolean savedFlag;
    public NotificationHandleActivity savedActivity;
    public Object result;
    public final NotificationHandleActivity this$0;
    public int label;

    public NotificationHandleContinuation(NotificationHandleActivity notificationHandleActivity, Continuation<? super NotificationHandleContinuation> $completion) {
        super((Continuation) $completion);
        this.this$0 = notificationHandleActivity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit of label marks a resumption. handleNotificationIntent is then called
        // again with null and false, and the state it needs is held in this object's fields.
        this.label |= Integer.MIN_VALUE;
        return NotificationHandleActivity.handleNotificationIntent(this.this$0, null, false, this);
    }
}
