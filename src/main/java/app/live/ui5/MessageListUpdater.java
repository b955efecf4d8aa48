/*
 * Serves as the onEach action: for every emission, create builds a new instance that stores the
 * emitted message in emittedValue, and invokeSuspend reads it back and hands it to the fragment's
 * adapter. There is no suspension point, so each run finishes in a single call.
 */
package app.live.ui5;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import adapter.ChatMessage;
import app.ui.list.ItemListAdapter;

// Passes each new chat message to the fragment's adapter.
public final class MessageListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object emittedValue;
    public final LiveRoomChatFragment fragment;
    public MessageListUpdater(LiveRoomChatFragment fragment, Continuation<? super MessageListUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MessageListUpdater updater = new MessageListUpdater(fragment, (Continuation) continuation);
        // The emitted message has to travel through this field, because invokeSuspend only
        // receives the previous result, not the emitted value.
        updater.emittedValue = obj;
        return (Continuation<Unit>) (Continuation) updater;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to ChatMessage; any other emitted type throws ClassCastException here.
        return ((MessageListUpdater) (Object) create((ChatMessage) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChatMessage message = (ChatMessage) emittedValue;
        ItemListAdapter adapter = fragment.getAdapter();
        // isScrolling is read at insertion time, so the adapter receives the scroll state as it is
        // when each message arrives, not when sampling later passes it on.
        adapter.addMessage(fragment.isScrolling, message);
        return Unit.INSTANCE;
    }
}
