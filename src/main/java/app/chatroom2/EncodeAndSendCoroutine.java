/*
 * A coroutine body that serialises a GameNotification through its ADAPTER and turns the bytes into
 * a string with kg_2.hW. It logs that string and sends it to the host presenter as an event
 * carrying a one-entry map. create copies the request and session into a fresh instance. invoke
 * builds one and runs it to completion, because invokeSuspend never suspends.
 */
package app.chatroom2;

import app.reward.GameNotification;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.HashMap;

import kotlin.jvm.internal.kg_2;
import kotlinx.coroutines.CoroutineScope;

public final class EncodeAndSendCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GameNotification request;
    public final GameWebHost session;

    public EncodeAndSendCoroutine(GameNotification request, GameWebHost session, kotlin.coroutines.Continuation<? super
            EncodeAndSendCoroutine> continuation) {
        // The arity 2 matches the Function2 it implements: a scope and a continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.request = request;
        this.session = session;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new EncodeAndSendCoroutine(this.request, this.session, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EncodeAndSendCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was started with a failed result, so nothing is encoded or
        // sent.
        kotlin.ResultKt.throwOnFailure(obj);
        byte[] encode = GameNotification.ADAPTER.encode(this.request);
        GameWebHost session = this.session;
        String encoded = kg_2.hW(encode);
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("SlCooatrmlarGenoliec");
        String msg = AppUtils.unscramble("Nyaeettcm6:Sa4olsi aG aiobafD");
        logger.d(tag, msg.concat(encoded));
        HashMap hashMap = new HashMap();
        String key = AppUtils.unscramble("mgs");
        // The encoded string is the map's only entry, and the map is passed as is to sendEvent.
        hashMap.put(key, encoded);
        String event = AppUtils.unscramble("nyitcoefdeievR");
        session.getPresenter().sendEvent(event, hashMap);
        return kotlin.Unit.INSTANCE;
    }
}
