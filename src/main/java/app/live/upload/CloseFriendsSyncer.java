package app.live.upload;

import app.assets.AssetOpener;
import app.live.model.Result2;
import app.live.model.Success;
import app.relation.CloseFriendList;
import app.relation.RelationGiftInfo;
import app.repository.RelationRepository;
import app.repository.Repositories;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.user.CloseFriendInfo;
import com.normetra.app.live.lib_commons.model.user.CloseFriendInfoKt;

import java.util.ArrayList;

/**
 * Loads the close friends of userId and replaces viewModel.closeFriends with them converted to
 * local models.
 */
public final class CloseFriendsSyncer extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final long userId;
    public final UserStatusViewModel viewModel;

    public CloseFriendsSyncer(long j, UserStatusViewModel userStatusViewModel, rEv.aZ_2<? super CloseFriendsSyncer> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.userId = j;
        this.viewModel = userStatusViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CloseFriendsSyncer) (Object) create((rYo.Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new CloseFriendsSyncer(this.userId, this.viewModel, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            rCY.jp.y(obj);
            RelationRepository repository = Repositories.relationRepository();
            this.label = 1;
            obj = repository.getCloseFriends(this.userId, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            rCY.jp.y(obj);
        }
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            CloseFriendList value = (CloseFriendList) ((Success) result).value;
            // The new list keeps the iteration order of getCloseFriendList.
            Iterable<RelationGiftInfo> iterable = (Iterable) value.getCloseFriendList();
            ArrayList<CloseFriendInfo> arrayList = new ArrayList<>(rFU.qI.v3(iterable));
            for (RelationGiftInfo giftInfo : iterable) {
                arrayList.add(CloseFriendInfoKt.toLocalModel(giftInfo));
            }
            // Only a Success replaces the list, and an empty server list sets an empty list. On
            // any other result, closeFriends keeps its previous value.
            this.viewModel.closeFriends.setValue(arrayList);
        }
        // logFailure is given the result whether or not it was a Success.
        AssetOpener.logFailure(result, AppUtils.unscramble("UnsoIrfMeV"), AppUtils.unscramble("llrsoCiesFrodt eirsnre"));
        return rCY.qI.y;
    }
}
