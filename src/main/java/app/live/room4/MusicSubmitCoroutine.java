/*
 * Replaces the panel's stored music with the given list by calling the DAO's deleteAll and then
 * insertAll, and logs once both finish. Either DAO call may suspend. label tells invokeSuspend
 * which call it is returning from, and a call that returns without suspending lets the same entry
 * go on to the next step. insertAll is only reached after deleteAll has completed.
 */
package app.live.room4;

import com.normetra.app.live.lib_commons.model.MusicInfo;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.chatroom3.MusicInfoDao;
import utils.AppUtils;
import app.util3.Logger2;

/**
 * Coroutine that clears the stored music and then inserts the given list.
 */
public final class MusicSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds 0 before deleteAll, 1 while deleteAll is pending, and 2 while insertAll is pending.
     */
    public int label;
    public final LiveMusicPanel room;
    public final List<MusicInfo> musicList;

    public MusicSubmitCoroutine(LiveMusicPanel room, List<MusicInfo> musicList, Continuation<? super MusicSubmitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.room = room;
        this.musicList = musicList;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MusicSubmitCoroutine(room, musicList, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MusicSubmitCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        MusicInfoDao musicDao = null;
        LiveMusicPanel room = this.room;

        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                // Resumed after insertAll, so only the success log remains.
                ResultKt.throwOnFailure(result);
                Logger2.INSTANCE.debug(AppUtils.unscramble("xosaolsMlneoPthiC-ylcrrumeoRr"), AppUtils.unscramble("itners"));
                return Unit.INSTANCE;
            }
            // Resumed after deleteAll; a failure rethrows here, so insertAll is not attempted.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            MusicInfoDao dao = room.musicDao;
            MusicInfoDao currentDao = dao == null ? null : dao;

            final int tag = 1;
            this.label = tag;
            if (currentDao.deleteAll(this) == suspended) {
                return suspended;
            }

        }

        // The DAO is read again from the panel because locals from an earlier entry do not survive
        // a suspension.
        MusicInfoDao dao = room.musicDao;
        MusicInfoDao currentDao = dao != null ? dao : musicDao;

        final int tag2 = 2;
        this.label = tag2;
        // musicList is inserted as given; an empty list still goes through both DAO calls.
        if (currentDao.insertAll(musicList, this) == suspended) {
            return suspended;
        }

        // Reached only when insertAll returns without suspending; in the suspended case, the label
        // 2 branch logs instead.
        Logger2.INSTANCE.debug(AppUtils.unscramble("xosaolsMlneoPthiC-ylcrrumeoRr"), AppUtils.unscramble("itners"));
        return Unit.INSTANCE;
    }
}
