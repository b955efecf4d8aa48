/*
 * Launched per connection by StatusCollector. It suspends in awaitOpen on the entry's
 * WebSocketConnection and, once a ConnectResult comes back, logs its connected flag, notifyControl
 * and error in one info line. Label 0 calls awaitOpen, and label 1 receives the result after a
 * suspension.
 */
package app.connection;

import app.camera.dispatch.FieldAppender;

import app.chat.protocol.Log2;

import app.util3.AppUtils;

import java.util.Map;

/*
 * Waits for a connection to open and logs the resulting ConnectResult.
 */
public final class StatusLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public int label;
    /**
     * An entry from the collector's snapshot. Only its value is used here.
     */
    public final Map.Entry<String, WebSocketConnection> entry;

    public StatusLogger(Map.Entry<String, WebSocketConnection> entry, kotlin.coroutines.Continuation<? super StatusLogger> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.entry = entry;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StatusLogger(entry, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StatusLogger) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label2 = this.label;
        if (label2 == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            WebSocketConnection webSocketConnection = entry.getValue();
            this.label = 1;
            // label is set to 1 first, so a suspended awaitOpen resumes into the logging step.
            obj = webSocketConnection.awaitOpen(this);
            if (obj == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else if (label2 != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        // Reached either directly after awaitOpen returns or on resume. In both cases obj holds
        // the ConnectResult.
        ConnectResult connectResult = (ConnectResult) obj;
        Log2 logTag = Log2.INSTANCE;
        String tag = AppUtils.unscramble("WcarkaSnoeMtgbee");
        StringBuilder append = new StringBuilder();
        append.append(AppUtils.unscramble("nvbeetlrcaenace  nlao:it"));
        // connected goes through FieldAppender.append, and notifyControl and error are appended
        // directly after it. A null error prints as the text null.
        FieldAppender.append(append, connectResult.connected, ",: tlc");
        Log2.info(tag, append
                .append(connectResult.notifyControl)
                .append(AppUtils.unscramble(",oer:ahtwl b"))
                .append(connectResult.error)
                .toString());
        return kotlin.Unit.INSTANCE;
    }
}
