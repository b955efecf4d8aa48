package app.chatroom2;

import app.codec.ByteEncoder;
import app.reward.GameNotification;
import app.util3.AppUtils;
import app.util3.Logger;

import java.util.HashMap;

import rYo.Ge_2;

/**
 * Two-argument coroutine that encodes a game notification and sends it to the session presenter as
 * one event.
 */
public final class EncodeAndSendCoroutine extends rHG.kO implements rQa.pw_2 {
    public final GameNotification request;
    public final GameSession session;

    public EncodeAndSendCoroutine(GameNotification request, GameSession session, rEv.aZ_2<? super
            EncodeAndSendCoroutine> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.request = request;
        this.session = session;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        // Each invocation gets a new instance holding the same request and session.
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new EncodeAndSendCoroutine(this.request, this.session, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EncodeAndSendCoroutine) (Object) create((Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rCY.jp.y(obj);
        byte[] encode = GameNotification.ADAPTER.encode(this.request);
        GameSession session = this.session;
        // The binary encoding is turned into text because the event map carries string values.
        String encoded = ByteEncoder.encodeToString(encode);
        Logger logger = Logger.INSTANCE;
        String tag = AppUtils.unscramble("SlCooatrmlarGenoliec");
        String msg = AppUtils.unscramble("Nyaeettcm6:Sa4olsi aG aiobafD");
        logger.d(tag, msg.concat(encoded));
        HashMap hashMap = new HashMap();
        String key = AppUtils.unscramble("mgs");
        hashMap.put(key, encoded);
        String event = AppUtils.unscramble("nyitcoefdeievR");
        // Returns unit without suspending, so the event is sent before this call returns.
        session.getPresenter().sendEvent(event, hashMap);
        return rCY.qI.y;
    }
}
