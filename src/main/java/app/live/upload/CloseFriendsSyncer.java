/*
 * Coroutine body that loads the close-friend list for userId from the relation repository and
 * publishes it on viewModel.closeFriends. Each RelationGiftInfo is mapped to a CloseFriendInfo,
 * and the new list replaces the old value only when the fetch yields a Success. The label field
 * drives two states: 0 starts the fetch, and 1 resumes with its result.
 */
package app.live.upload;

import kotlin.collections.CollectionsKt;
import app.assets.AssetOpener;
import app.live.model.Result2;
import app.live.model.Success;
import app.relation.CloseFriendList;
import app.relation.RelationGiftInfo;
import repository.RelationRepository;
import app.repository.Repositories;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.user.CloseFriendInfo;
import com.normetra.app.live.lib_commons.model.user.CloseFriendInfoKt;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CloseFriendsSyncer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the fetch and 1 while it is suspended; any other value makes invokeSuspend throw.
     */
    public int label;
    public final long userId;
    public final UserStatusViewModel viewModel;

    public CloseFriendsSyncer(long j, UserStatusViewModel userStatusViewModel, Continuation<? super CloseFriendsSyncer> continuation) {
        super(2, (Continuation) continuation);
        this.userId = j;
        this.viewModel = userStatusViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CloseFriendsSyncer) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies userId and viewModel into a fresh instance, so each invocation starts at label 0
        // with its own state.
        return (Continuation<Unit>) (Continuation) new CloseFriendsSyncer(this.userId, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            RelationRepository repository = Repositories.relationRepository();
            // Set before the call so that, when the suspended fetch resumes, this method takes the
            // else branch and reads the result from obj.
            this.label = 1;
            obj = repository.fetchCloseFriends(this.userId, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        }
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            CloseFriendList value = (CloseFriendList) ((Success) result).value;
            Iterable<RelationGiftInfo> iterable = (Iterable) value.getCloseFriendList();
            // Sized to the source collection, or to 10 if the iterable is not a Collection; an
            // empty list still replaces closeFriends with an empty value.
            ArrayList<CloseFriendInfo> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (RelationGiftInfo giftInfo : iterable) {
                arrayList.add(CloseFriendInfoKt.toLocalModel(giftInfo));
            }
            // setValue, unlike postValue, must run on the main thread, so this coroutine has to be
            // launched on a main-thread dispatcher.
            this.viewModel.closeFriends.setValue(arrayList);
        }
        // Runs for every result, Success included, after any update above.
        AssetOpener.logFailure(result, AppUtils.unscramble("UnsoIrfMeV"), AppUtils.unscramble("llrsoCiesFrodt eirsnre"));
        return Unit.INSTANCE;
    }
}
