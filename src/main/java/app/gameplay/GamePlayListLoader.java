/*
 * Runs as a coroutine body that fetches a room's tag list for the names currently selected in the
 * parent GameRoomViewModel, then writes the result back into that parent. On first entry it joins
 * selectedUsers into a list, records state 1 and calls fetchRoomList. If that call suspends, the
 * same object is resumed later with the fetch result in obj. A Success replaces members, clears
 * the selection and, for a non-empty list, posts the first entry's tags to listState and reselects
 * that entry's names. A Failure is logged unless its cause is a cancellation.
 */
package app.gameplay;

import app.collections.ListJoiner;
import app.lazy.room.RoomServiceHolder;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import collections.MapAppender;
import model.PrivateRoomTagList;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GamePlayListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final String roomId;
    
    public final GameRoomViewModel parent;
    
    /**
     * Read only for the debug log line on success; it does not change how the list is applied.
     */
    public final boolean forced;

    /**
     * Resume point: 0 before the fetch, 1 once fetchRoomList has been called; any other value
     * throws.
     */
    public int state;

    public GamePlayListLoader(String roomId, GameRoomViewModel parent, boolean forced,
                              Continuation<? super GamePlayListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.roomId = roomId;
        this.parent = parent;
        this.forced = forced;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a fresh instance with the same roomId, parent and forced, so each launch starts
        // at state 0.
        return (Continuation<Unit>) (Continuation) new GamePlayListLoader(roomId, parent, forced, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GamePlayListLoader) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Result2 gamePlayListInfo;
        List gamePlayTagList;
        GameRoomViewModel parent1 = parent;
        int state = this.state;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // On resume, obj holds the fetch outcome, and a failure carried in it is rethrown here
            // before the Result2 cast.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // The names are read from selectedUsers before the fetch. That set is cleared and
            // refilled after the fetch returns.
            List tagNames = ListJoiner.join(parent1.selectedUsers);
            // Set before the call so that, if fetchRoomList suspends, the resumed call takes the
            // state-1 branch instead of fetching again.
            this.state = 1;
            obj = RoomServiceHolder.getInstance().fetchRoomList(this.roomId, tagNames, this);
            if (obj == suspended) {
                return suspended;
            }
        }

        gamePlayListInfo = (Result2) obj;
        boolean forced = this.forced;

        // Success and Failure are tested separately; a result of any other Result2 type passes
        // both checks and the coroutine simply finishes.
        if (gamePlayListInfo instanceof Success) {
            gamePlayTagList = (List) ((Success) gamePlayListInfo).value;
            Logger2.INSTANCE.d(AppUtils.unscramble("RcreMosawcoilsoieseVmdSGk"), AppUtils.unscramble("liQioneeeWun cpieooscnGulnrsst rStcs=aepru") +
                    forced + " " + gamePlayTagList);
            // A null list leaves members, listState and the selection as they were.
            if (gamePlayTagList != null) {
                parent1.members = gamePlayTagList;
                // The selection is cleared even when the new list is empty. In that case
                // listState keeps its previous value.
                parent1.selectedUsers.clear();
                if (!gamePlayTagList.isEmpty()) {
                    // Example: with three entries returned, only entry 0's tags and names are
                    // applied here; all three remain in members.
                    parent1.listState.setValue(((PrivateRoomTagList) gamePlayTagList.get(0)).tags);
                    parent1.selectedUsers.addAll(((PrivateRoomTagList) gamePlayTagList.get(0)).collectNames());
                }
            }
        }

        if (gamePlayListInfo instanceof Failure) {
            final Throwable cause = ((Failure) gamePlayListInfo).cause;
            // A cancellation cause is skipped, so a cancelled scope adds no failure entry to the
            // log.
            if (!(cause instanceof CancellationException)) {
                Logger2 logger = Logger2.INSTANCE;
                String tag = AppUtils.unscramble("RcreMosawcoilsoieseVmdSGk");
                MapAppender.append("liQionuinsrFeWeuisupreG:tarlnntoo  ", new StringBuilder(), cause, logger, tag);
            }
        }
        return Unit.INSTANCE;
    }
}
