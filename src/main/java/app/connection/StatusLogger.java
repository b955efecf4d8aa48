package app.connection;

import app.camera.dispatch.FieldAppender;

import app.chat.protocol.Log2;

import app.util3.AppUtils;

import java.util.Map;

/*
 * Waits for a connection to open and logs the resulting ConnectResult.
 */
public final class StatusLogger extends rHG.kO implements rQa.pw_2 {

    public int label;
    public final Map.Entry<String, WebSocketConnection> entry;

    public StatusLogger(Map.Entry<String, WebSocketConnection> entry, rEv.aZ_2<? super StatusLogger> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.entry = entry;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new StatusLogger(entry, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StatusLogger) (Object) create(obj, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = rFr.aB.COROUTINE_SUSPENDED;
        int label2 = this.label;
        if (label2 == 0) {
            rCY.jp.y(obj);
            // The entry comes from StatusCollector's snapshot, so a connection the owner drops
            // later is still awaited here.
            WebSocketConnection webSocketConnection = entry.getValue();
            this.label = 1;
            // The log is written only after awaitOpen yields a ConnectResult.
            obj = webSocketConnection.awaitOpen(this);
            if (obj == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else if (label2 != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            rCY.jp.y(obj);
        }
        ConnectResult connectResult = (ConnectResult) obj;
        rCY.iu logTag = Log2.TAG;
        String tag = AppUtils.unscramble("WcarkaSnoeMtgbee");
        StringBuilder append = new StringBuilder();
        append.append(AppUtils.unscramble("nvbeetlrcaenace  nlao:it"));
        // notifyControl and error are appended after connected, and either may be null, which
        // prints as "null".
        FieldAppender.append(append, connectResult.connected, ",: tlc");
        Log2.info(tag, append
                .append(connectResult.notifyControl)
                .append(AppUtils.unscramble(",oer:ahtwl b"))
                .append(connectResult.error)
                .toString());
        return rCY.qI.y;
    }
}
