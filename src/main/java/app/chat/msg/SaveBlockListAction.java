/*
 * Stores a batch of block entries: it adds them to SessionManager.sessionCache, converts them to
 * database rows, and upserts them through the block DAO. Then it reloads sessions. Database errors
 * are logged and swallowed, so the reload runs whether or not the write succeeded.
 */
package app.chat.msg;

import app.chatroom3.EntityDao;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.lib_commons.database.DatingDataBase;
import com.normetra.app.live.lib_commons.model.BlockDBInfo;
import com.normetra.app.live.lib_commons.model.BlockInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Arrays;

public final class SaveBlockListAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;
    public final BlockInfo[] blocks;
    /**
     * Passed to reloadSessions as its third argument.
     */
    public final boolean notifyChanged;

    public SaveBlockListAction(BlockInfo[] blockInfoArr, boolean notifyChange, Continuation<? super SaveBlockListAction> continuation) {
        super(2, (Continuation) continuation);
        this.blocks = blockInfoArr;
        this.notifyChanged = notifyChange;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveBlockListAction(blocks, notifyChanged, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveBlockListAction) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                EntityDao blockDao = DatingDataBase.DatabaseHelper.getInstance().getBlockDao();
                // The in-memory cache is updated before the database write, so it holds these
                // blocks even if the upsert fails.
                CollectionsKt.addAll(SessionManager.sessionCache, blocks);
                ArrayList arrayList = new ArrayList(blocks.length);
                for (BlockInfo blockInfo : blocks) {
                    arrayList.add(blockInfo.toDBInfo());
                }
                // Passing a zero-length BlockDBInfo array makes toArray return an array of that
                // element type, sized to the list.
                BlockDBInfo[] blockDbInfoArr = (BlockDBInfo[]) arrayList.toArray(new BlockDBInfo[0]);
                try {
                    // A same-length copy is what gets passed as the DAO's array argument.
                    Object[] array2 = Arrays.copyOf(blockDbInfoArr, blockDbInfoArr.length);
                    // The label is set before the call so that a suspended upsert resumes into
                    // case 1.
                    label = 1;
                    if (blockDao.upsertAll(array2, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Exception e) {
                    Logger2 logger = Logger2.INSTANCE;
                    LiveEventHandler.appendAndLogError("itre:rnrseoI ertn nlra", new StringBuilder(), e, logger, AppUtils.unscramble("BRilpreyskcooot"));
                }
                break;
            case 1:
                try {
                    // A failed upsert that arrives on resume is logged here instead of
                    // propagating.
                    ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    Logger2 logger = Logger2.INSTANCE;
                    LiveEventHandler.appendAndLogError("itre:rnrseoI ertn nlra", new StringBuilder(), e, logger, AppUtils.unscramble("BRilpreyskcooot"));
                }
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // The second argument is true only for a non-empty batch: three blocks pass true, and an
        // empty array passes false.
        SessionManager.reloadSessions(AppUtils.unscramble(""), !(blocks.length == 0), notifyChanged, false, true);
        return Unit.INSTANCE;
    }
}
