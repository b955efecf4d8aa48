/*
 * Loads all stored music entries from the panel's DAO, switches to the main dispatcher to run
 * MusicSelectCoroutine on the loaded list, and finally clears the panel's isLoading flag.
 * invokeSuspend can be entered up to three times: label 0 starts the DAO query, label 1 receives
 * its list and starts the main-thread step, and label 2 resumes after that step. Exceptions from
 * the query or the main-thread step are printed and logged instead of thrown, and the flag is
 * still cleared.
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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.chatroom3.MusicInfoDao;
import utils.AppUtils;
import app.util3.Logger2;

/**
 * Coroutine that loads the stored music list and hands it to {@link MusicSelectCoroutine}.
 */
public final class MusicLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Next entry point of invokeSuspend: 0 before the query, 1 while the query is pending, 2 while
     * the main-thread step is pending.
     */
    public int label;
    public final LiveMusicPanel room;

    public MusicLoadCoroutine(LiveMusicPanel room, Continuation<? super MusicLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.room = room;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MusicLoadCoroutine(room, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MusicLoadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        LiveMusicPanel room = this.room;

        // Any label outside 0 to 2 throws here, before the loading flag is touched.
        if (label != 0 && label != 1 && label != 2) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        if (label == 0) {
            ResultKt.throwOnFailure(result);
        }

        // The loading flag is cleared when the work ends, but not while suspended
        try {
            try {
                if (label == 0) {
                    MusicInfoDao dao = room.musicDao;
                    if (dao == null) {
                        dao = null;
                    }
                    this.label = 1;
                    // If getAll returns without suspending, the list is already in result, and the
                    // same entry goes straight on to the main-thread step.
                    result = dao.getAll(this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                }
                // This block is skipped on the label 2 entry because the main-thread step has
                // already run, so control falls through to clearing the flag.
                if (label != 2) {
                    List<MusicInfo> musicList = (List<MusicInfo>) result;
                    Dispatchers ioContext = Dispatchers.INSTANCE;
                    // This is the main dispatcher, so numbering the entries and calling
                    // setMusicList happen on the UI thread.
                    MainCoroutineDispatcher ioDispatcher = MainDispatcherLoader.dispatcher;
                    MusicSelectCoroutine selectCoroutine = new MusicSelectCoroutine(room, musicList, null);
                    this.label = 2;
                    if (BuildersKt.withContext(ioDispatcher, selectCoroutine, this) == suspended) {
                        return suspended;
                    }
                }
            } catch (Exception e) {
                // Catching Exception keeps query and UI-step failures from reaching the caller;
                // the flag is then cleared on the normal path below.
                e.printStackTrace();
                Logger2.INSTANCE.error(AppUtils.unscramble("xosaolsMlneoPthiC-ylcrrumeoRr"), String.valueOf(e.getMessage()));
            }
        } catch (Throwable th) {
            // Throwables that are not Exceptions still clear the flag before they propagate.
            room.isLoading = false;
            throw th;
        }
        room.isLoading = false;
        return Unit.INSTANCE;
    }
}
