/*
 * Coroutine body that looks up the follow relation for a room's anchor and then updates the room's
 * views on the main thread. It reads the anchor uid from the room params, parses it as a long and
 * fetches the relation from the contact repository. On a Success result it runs RoomStatusUpdater
 * through withContext on the main dispatcher. A missing params object, a missing or non-numeric
 * uid, or a result that is not Success ends the run quietly.
 */
package app.live.room3;

import app.live.model.Result2;
import app.live.model.Success;
import app.relation.FollowRelation;
import app.util3.AppUtils;
import com.normetra.app.live.live.base_comm.BaseRoomParams;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import app.contact.ContactRepository;
import repository.RelationRepository;

public final class RoomIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    /**
     * Supplies the room params and owns the views that RoomStatusUpdater changes.
     */
    public final AnchorInfoHolder room;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RoomIdLoader(this.room, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RoomIdLoader) (Object) this.create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        AnchorInfoHolder room = this.room;
        // State 0 is the first run. State 1 resumes with the fetchFollowRelation result, and state 2 resumes
        // after the view update.
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            BaseRoomParams params = room.getRoomParams();
            if (params == null) {
                return Unit.INSTANCE;
            }

            String uid = params.getAnchorUid();
            if (uid == null) {
                return Unit.INSTANCE;
            }

            // Example: a uid of "12a" gives null and the run ends, while "1024" becomes 1024.
            Long userId = StringsKt.toLongOrNull(uid);
            if (userId == null) {
                return Unit.INSTANCE;
            }

            long id = userId;
            RelationRepository repository = ContactRepository.instance();
            // State is set before the call, so a resume carries the repository result into the
            // state-1 branch.
            this.state = 1;
            result = repository.fetchFollowRelation(id, this);
            if (result == suspended) {
                return suspended;
            }
        } else {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            ResultKt.throwOnFailure(result);
        }

        // Both a direct return and the state-1 resume arrive here with result holding the
        // repository's answer.
        Result2 user = (Result2) result;
        if (user instanceof Success) {
            FollowRelation relation = (FollowRelation) ((Success) user).value;
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            RoomStatusUpdater updater = new RoomStatusUpdater(relation, room, null);
            this.state = 2;
            // The updater changes views, so it runs on the main dispatcher; state 2 means the only
            // step left after the resume is to return Unit.
            if (BuildersKt.withContext(mainDispatcher, updater, this) == suspended) {
                return suspended;
            }
        }

        return Unit.INSTANCE;
    }

    public RoomIdLoader(AnchorInfoHolder room, Continuation<? super RoomIdLoader> completion) {
        super(2, (Continuation) completion);
        this.room = room;
    }
}
