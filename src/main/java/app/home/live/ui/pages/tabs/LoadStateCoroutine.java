package app.home.live.ui.pages.tabs;

import app.chatroom3.AccountDao;
import app.data.UserSession;
import app.util3.AppUtils;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rHG.kO;

import rQa.pw_2;

import rYo.Ge_2;

/**
 * Two-state coroutine. Label 0 starts deleting the account of the saved uid, and label 1 is the
 * resume after that call suspended. Any other label is illegal.
 */
public final class LoadStateCoroutine extends kO implements pw_2 {
    public int label;
    public final AccountSettingsFragment viewModel;

    public LoadStateCoroutine(AccountSettingsFragment accountSettingsFragment, aZ_2<? super LoadStateCoroutine> continuation) {
        super(2, (aZ_2) continuation);
        this.viewModel = accountSettingsFragment;
    }

    @Override
    public final aZ_2<qI> create(Object obj, aZ_2<?> continuation) {
        return (aZ_2<qI>) (aZ_2) new LoadStateCoroutine(this.viewModel, (aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadStateCoroutine) (Object) create((Ge_2) obj, (aZ_2) obj2)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = aB.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            jp.y(obj);
        } else {
            jp.y(obj);
            AccountDao accountRepository = (AccountDao) this.viewModel.accountRepositoryLazy.getValue();
            String savedUid = UserSession.getSavedUid();
            // The label is set before the call, so a resume lands in state 1 and never starts the
            // deletion a second time.
            this.label = 1;
            if (accountRepository.deleteAccount(savedUid, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return qI.y;
    }
}
