package app.home.live.ui.pages.profile;

import app.util3.AppUtils;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rHG.kO;

import rQa.pw_2;

import rYo.Ge_2;
import rYo.Md;

/**
 * Two-state coroutine. Label 0 makes the call with 1000L, and label 1 resumes if it suspended.
 * Either way, owner.isFirstLoad ends up false.
 */
public final class DelayResetCoroutine extends kO implements pw_2 {
    public int label;
    public final UserProfileActivity owner;

    public DelayResetCoroutine(UserProfileActivity userProfileActivity, aZ_2<? super DelayResetCoroutine> continuation) {
        super(2, (aZ_2) continuation);
        this.owner = userProfileActivity;
    }

    @Override
    public final aZ_2<qI> create(Object obj, aZ_2<?> continuation) {
        return (aZ_2<qI>) (aZ_2) new DelayResetCoroutine(this.owner, (aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayResetCoroutine) (Object) create((Ge_2) obj, (aZ_2) obj2)).invokeSuspend(qI.y);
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

            // Set before the call so that resuming skips to the reset instead of repeating the
            // call.
            this.label = 1;
            if (Md.ab(1000L, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        this.owner.isFirstLoad = false;
        return qI.y;
    }
}
