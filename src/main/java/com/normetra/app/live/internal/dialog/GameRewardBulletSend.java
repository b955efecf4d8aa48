/*
 * Runs a coroutine that turns one round's bullet chats into a single GameRewardBulletToWeb message
 * and sends it over the given channel. Each BulletChat becomes a GameRewardMsgToWeb holding its
 * name, avatar and count, in iteration order. The message also carries the round id, the round
 * timestamp and the game id. Label 0 builds and sends the message, and label 1 resumes after a
 * suspended send. With a null channel nothing is built or sent.
 */
package com.normetra.app.live.internal.dialog;

import com.normetra.app.live.lib_commons.web.notification.model.GameRewardBulletToWeb;
import com.normetra.app.live.lib_commons.web.notification.model.GameRewardMsgToWeb;

import apputil.StringsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import game.BulletChat;
import app.game.DelayedCheckTask;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import service.Channel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Iterator;

public final class GameRewardBulletSend extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Channel<GameRewardBulletToWeb, Object> channel;
    public final DelayedCheckTask bulletChats;

    public GameRewardBulletSend(Channel<GameRewardBulletToWeb, Object> channel, DelayedCheckTask roundBulletChats, Continuation<? super GameRewardBulletSend> continuation2) {
        super(2, (Continuation) continuation2);
        this.channel = channel;
        this.bulletChats = roundBulletChats;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new GameRewardBulletSend(this.channel, this.bulletChats, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameRewardBulletSend) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Any label other than 0 or 1 throws, because no other resume point is ever set.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringsKt.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            Channel<GameRewardBulletToWeb, Object> channel = this.channel;
            // A null channel skips all the work and goes straight to returning Unit.
            if (channel != null) {
                DelayedCheckTask roundBulletChats = this.bulletChats;
                String roundId = roundBulletChats.getRoundId();
                long roundTs = roundBulletChats.getRoundTs();
                String gameId = roundBulletChats.getGameId();
                Iterable iterable = (Iterable) roundBulletChats.getBulletChats();
                // The list is pre-sized to the collection's size, or to 10 when the iterable is
                // not a Collection.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    BulletChat bulletChat = (BulletChat) it.next();
                    arrayList.add(new GameRewardMsgToWeb(bulletChat.getName(), bulletChat.getAvatar(), bulletChat.getCount()));
                }
                GameRewardBulletToWeb gameRewardBulletToWeb = new GameRewardBulletToWeb(roundId, arrayList, roundTs, gameId);
                // The label is set before send so that, if send suspends, the resume goes to the
                // label 1 branch, which only checks for failure and returns Unit.
                this.label = 1;
                if (channel.send(gameRewardBulletToWeb, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        // Reached for a null channel, a send that completed without suspending, or a resumed send.
        return Unit.INSTANCE;
    }
}
