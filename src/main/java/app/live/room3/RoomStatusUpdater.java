/*
 * Coroutine body, run on the main dispatcher by RoomIdLoader, that shows or hides two of the
 * room's views based on the follow relation. It has no suspension points, so it keeps no state
 * field and finishes within one invokeSuspend call.
 */
package app.live.room3;

import app.currency2.UserFollowRelation;
import app.relation.FollowRelation;
import app.ui.click.ViewHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RoomStatusUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Relation fetched by RoomIdLoader; only its follow_relation value is read.
     */
    public final FollowRelation relation;
    public final AnchorInfoHolder room;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RoomStatusUpdater(this.relation, this.room, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RoomStatusUpdater) (Object) this.create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        UserFollowRelation followRelation = this.relation.getFollow_relation();
        AnchorInfoHolder room = this.room;
        // Ordinals 1 and 3 hide both actionView and tagView; every other ordinal, 0 and 2
        // included, shows them.
        switch (followRelation.ordinal()) {
            case 1:
            case 3:
                ViewHelper.hide(room.actionView);
                ViewHelper.hide(room.tagView);
                break;
            default:
                ViewHelper.show(room.actionView);
                ViewHelper.show(room.tagView);
                break;
        }

        return Unit.INSTANCE;
    }

    public RoomStatusUpdater(FollowRelation relation, AnchorInfoHolder room, Continuation<? super RoomStatusUpdater> completion) {
        super(2, (Continuation) completion);
        this.relation = relation;
        this.room = room;
    }
}
