/*
 * Runs on the main dispatcher from MusicLoadCoroutine with the list read from storage. It marks
 * each entry as selected, gives it the next running number from the panel's musicNumber counter,
 * and passes the list to setMusicList with false. It never suspends, so it finishes in a single
 * invokeSuspend call.
 */
package app.live.room4;

import com.normetra.app.live.lib_commons.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import utils.AppUtils;
import app.util3.Logger2;

/**
 * Coroutine that marks the loaded music items as selected, numbers them and passes them to the panel.
 */
public final class MusicSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List<MusicInfo> musicList;
    public final LiveMusicPanel room;

    public MusicSelectCoroutine(LiveMusicPanel room, List list, Continuation continuation) {
        super(2, continuation);
        this.musicList = list;
        this.room = room;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The new instance shares the same list reference and panel as this one.
        List<MusicInfo> list = this.musicList;
        return (Continuation<Unit>) (Continuation) new MusicSelectCoroutine(this.room, list, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MusicSelectCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LiveMusicPanel room = this.room;
        List<MusicInfo> list = this.musicList;
        // When the list is null, nothing is numbered, but setMusicList still receives null.
        if (list != null) {
            Iterable<MusicInfo> musicItems = list;
            ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(musicItems, 10));
            for (MusicInfo musicInfo : musicItems) {
                musicInfo.setSelect(true);
                // The counter is pre-incremented. With musicNumber at 5 and three entries, they
                // get 6, 7 and 8, and the counter is left at 8, so numbers keep rising across
                // loads.
                musicInfo.setNumber(++room.musicNumber);
                destination.add(Unit.INSTANCE);
            }
        }

        // The same entry objects, now changed in place, are passed on.
        room.setMusicList(list, false);
        Logger2.INSTANCE.debug(AppUtils.unscramble("xosaolsMlneoPthiC-ylcrrumeoRr"), AppUtils.unscramble("lFaaDlalltcio"));
        return Unit.INSTANCE;
    }
}
