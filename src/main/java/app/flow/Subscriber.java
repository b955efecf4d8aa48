package app.flow;

import app.live.proto.NotifyMessage;

import notify.NotifyDispatcher;

import rQa.kg_2;

public final class Subscriber<IN, OUT> extends NotifyHub<NotifyMessage, IN, OUT> {

    public Subscriber(kg_2 transformIn, kg_2 transformOut) {
        super(0, transformIn, transformOut);
        // Every new instance adds itself to the shared subscriber list during construction.
        NotifyDispatcher.subscribers.add(this);
    }
}
