package app.live.room4;

import com.normetra.app.live.lib_commons.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine that follows a track's removal from the panel's list (MusicEventHandler, type 4):
 * the stored list is written again without it, through {@link MusicSubmitCoroutine}.
 */
public final class MusicEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /** Resume point: 0 before the write, 1 after it. */
    public int label;
    public final MusicInfo info;
    public final LiveMusicPanel room;

    public MusicEventJob(MusicInfo info, LiveMusicPanel room, Continuation<? super MusicEventJob> continuation) {
        super(2, (Continuation) continuation);
        this.info = info;
        this.room = room;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MusicEventJob(info, room, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MusicEventJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            List<MusicInfo> remaining = new ArrayList<>();
            for (MusicInfo music : new ArrayList<>(room.getAdapter().getMusicList())) {
                if (!music.commonInfo(info)) {
                    remaining.add(music);
                }
            }
            this.label = 1;
            if (BuildersKt.withContext(Dispatchers.getIO(), new MusicSubmitCoroutine(room, remaining, null), this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
