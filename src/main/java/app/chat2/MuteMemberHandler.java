package app.chat2;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rHG.kO;

import rQa.nz;

public final class MuteMemberHandler extends kO implements nz {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a fresh instance on the third argument as continuation and ignores the
        // first two.
        MuteMemberHandler muteMemberHandler = new MuteMemberHandler(3, (aZ_2) obj3);
        return muteMemberHandler.invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // No suspension point here, so the body always completes at once and returns the unit
        // value.
        aB coroutineSingletons = aB.COROUTINE_SUSPENDED;
        jp.y(obj);
        return qI.y;
    }

    public MuteMemberHandler(int i, aZ_2 continuation) {
        super(i, continuation);
    }
}
