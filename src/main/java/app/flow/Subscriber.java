/*
 * A NotifyHub over NotifyMessage, built with 0 and the two transforms, that adds itself to
 * NotifyDispatcher's listener list when constructed.
 */
package app.flow;

import app.live.proto.NotifyMessage;

import notify.NotifyDispatcher;

import kotlin.jvm.functions.Function1;

public final class Subscriber<IN, OUT> extends NotifyHub<NotifyMessage, IN, OUT> {

    public Subscriber(Function1<NotifyMessage, IN> transformIn, Function1<IN, OUT> transformOut) {
        super(0, transformIn, transformOut);
        ((java.util.List) NotifyDispatcher.INSTANCE.getListeners()).add(this);
    }
}
